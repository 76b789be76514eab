// Stand-in for ZEGO LiveRoom's rendered video frame (legacy zegoavkit2): a plain data holder.
package com.zego.zegoavkit2.entities;

import java.nio.ByteBuffer;

public class VideoFrame {
    public int width;
    public int height;
    public ByteBuffer[] byteBuffers = new ByteBuffer[4];
    public int[] strides = new int[4];
}
