/*
 * A record-module frame holding a texture in a shared EGL context with its stride, height and
 * timestamp. All fields are private and reached only through their getters and setters. format
 * defaults to a 2D texture, so a caller passing any other kind must call setFormat.
 */
package tv.danmaku.ijk.media.example.record;

import android.opengl.EGLContext;

/**
 * 录制用的一帧：共享 EGL 上下文中的纹理及其尺寸、时间戳
 */
public class V6ExternalVideoFrame {
    private V6FrameType format = V6FrameType.V6_FORMAT_TEXTURE_2D;
    private int textureID;
    /**
     * Identifies the context that owns textureID; the record side must share with it to sample the
     * texture.
     */
    private EGLContext eglContext14;
    /**
     * Stride and height are the only size fields.
     */
    private int stride;
    private int height;
    private long timeStamp;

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

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
