package com.v6.core.sdk.encoder;

import java.nio.ByteBuffer;

/**
 * One encoded video frame on its way from the hardware encoder to the stream: the data, its
 * size, timestamp, whether it is a key frame, and its running id.
 */
public class V6DeliverFrame {
    public ByteBuffer buffer;
    public int width;
    public int height;
    public long timeStamp;
    public boolean isKey;
    public long videoFrameId;

    public V6DeliverFrame() {
    }

    public V6DeliverFrame(ByteBuffer buffer, int width, int height, long timeStamp, boolean isKey) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.timeStamp = timeStamp;
        this.isKey = isKey;
    }
}
