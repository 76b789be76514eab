/*
 * Carries one video frame between engine parts, either as a texture in a shared EGL context or as
 * buffer data. The format field says which, and it defaults to a 2D texture, so OES or buffer
 * frames must set it explicitly. Every field is public, and most also have a getter and setter.
 * transform has no accessor and is only reached through the field.
 */
package com.v6.core.sdk.bean;

import android.opengl.EGLContext;

import com.v6.core.sdk.constants.V6FrameType;

/**
 * A video frame handed between the engine parts: a texture in a shared EGL context, or buffers.
 */
public class V6ExternalVideoFrame {
    /**
     * Defaults to V6_FORMAT_TEXTURE_2D, so a frame whose format is never set is read as a 2D
     * texture.
     */
    public V6FrameType format = V6FrameType.V6_FORMAT_TEXTURE_2D;
    public int textureID;
    /**
     * The context that owns textureID; a reader in another context can sample the texture only if
     * that context shares with this one.
     */
    public EGLContext eglContext14;
    public float[] transform;
    public int width;
    public int height;
    public int stride;
    public long timeStamp;

    public V6FrameType getFormat() {
        return format;
    }

    public void setFormat(V6FrameType format) {
        this.format = format;
    }

    public int getTextureID() {
        return textureID;
    }

    public void setTextureID(int textureID) {
        this.textureID = textureID;
    }

    public EGLContext getEglContext14() {
        return eglContext14;
    }

    public void setEglContext14(EGLContext eglContext14) {
        this.eglContext14 = eglContext14;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
