package com.v6.core.sdk.bean;

import android.opengl.EGLContext;

import com.v6.core.sdk.constants.V6FrameType;

import java.nio.ByteBuffer;

/**
 * A remote user's frame for mixing: a texture, or planes with their strides.
 */
public class V6ExternalMixVideoFrame {
    public String uid;
    public V6FrameType format;
    public int textureID;
    public EGLContext eglContext14;
    public int width;
    public int height;
    public ByteBuffer[] dataBuffers;
    public int[] bufferStrides;
}
