/*
 * Runs a drain loop over a MediaCodec encoder's output: each pass waits up to 10 ms for a buffer,
 * records size changes, keeps codec config bytes and wraps every other non-empty buffer as a
 * V6DeliverFrame for the listener. Config data is stored rather than delivered, and is copied in
 * front of each later key frame. The loop ends when running is cleared, dequeue throws
 * IllegalStateException, or an end-of-stream buffer arrives.
 */
package com.v6.core.sdk;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.encoder.V6DeliverFrame;

import java.nio.ByteBuffer;

/**
 * Drains a video MediaCodec's output while running and hands each encoded frame (codec config
 * data in front of key frames) to the listener.
 */
@RequiresApi(api = 21)
public class EncodeThread extends BaseRenderThread {
    public interface EncodeListener {
        void feedFrame(V6DeliverFrame frame);

        /**
         * The encoder (re)started its stream: receivers need a new key frame.
         */
        void requestKeyFrame();

        void onEndOfStream();
    }

    public final MediaCodec codec;
    public final String encoderType;
    public final EncodeListener listener;
    public byte[] configData;
    public int width;
    public int height;

    public EncodeThread(V6AppController controller, MediaCodec codec, String encoderType, EncodeListener listener) {
        super(controller);
        this.codec = codec;
        this.encoderType = encoderType;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        controller.message("Encode thread start. %s", encoderType);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            int index;
            try {
                // The 10000 microsecond timeout lets the loop recheck running about every 10 ms
                // when no output is ready.
                index = codec.dequeueOutputBuffer(info, 10000);
            } catch (IllegalStateException e) {
                controller.message("Encode thread dequeue faild:%s", e.getMessage());
                break;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                width = codec.getOutputFormat().getInteger("width");
                height = codec.getOutputFormat().getInteger("height");
                controller.message("Encode output format:%s", codec.getOutputFormat().toString());
                // A new output format starts a new stream, so the listener is asked for a key
                // frame.
                listener.requestKeyFrame();
                continue;
            }
            // Other negative codes, such as try-again-later, hold no buffer and so are not
            // released.
            if (index < 0) {
                continue;
            }
            ByteBuffer output = codec.getOutputBuffer(index);
            if (output != null && info.size > 0) {
                output.position(info.offset);
                output.limit(info.offset + info.size);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    configData = new byte[info.size];
                    output.get(configData);
                } else {
                    boolean isKey = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                    // For example, 30 config bytes and a 5000 byte key frame give a 5030 byte
                    // direct buffer with the config first.
                    int prefix = isKey && configData != null ? configData.length : 0;
                    ByteBuffer frameData = ByteBuffer.allocateDirect(prefix + info.size);
                    if (prefix > 0) {
                        frameData.put(configData);
                    }
                    frameData.put(output);
                    // Flip sets the limit to the bytes written and rewinds to 0 so the receiver
                    // reads the whole frame.
                    frameData.flip();
                    // Presentation time is converted from microseconds to milliseconds by integer
                    // division.
                    listener.feedFrame(new V6DeliverFrame(frameData, width, height, info.presentationTimeUs / 1000, isKey));
                }
            }
            codec.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                listener.onEndOfStream();
                break;
            }
        }
        controller.message("Encode thread done. %s", encoderType);
    }
}
