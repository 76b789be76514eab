/*
 * Uploads a drawable resource into a GL 2D texture once and returns its id for blending into the
 * frame. draw() decodes and uploads only while textureId is 0, so the first call does the work and
 * later calls return the cached id. release() deletes the texture and resets textureId, so a later
 * draw() uploads it again. setMirror only records the two camera flags.
 */
package com.fv.live.stream.v6streamer.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;

/**
 * The watermark: the drawable uploaded once into a 2D texture, mirrored with the camera when
 * asked. draw() returns that texture for GL_Codec_Draw to blend.
 */
public class GL_Mark_Draw {
    public final Context context;
    public final int drawableRes;
    public final boolean isMp4;
    public boolean isFrontCamera;
    public boolean mirror;
    /**
     * 0 marks "not uploaded yet": glGenTextures never hands out 0, so 0 can't clash with a real
     * texture.
     */
    public int textureId;

    public GL_Mark_Draw(Context context, int drawableRes, boolean isFrontCamera, boolean isMp4) {
        this.context = context;
        this.drawableRes = drawableRes;
        this.isFrontCamera = isFrontCamera;
        this.isMp4 = isMp4;
    }

    public void setMirror(boolean isFrontCamera, boolean mirror) {
        this.isFrontCamera = isFrontCamera;
        this.mirror = mirror;
    }

    /**
     * Returns the watermark texture, 0 when the drawable cannot be decoded.
     */
    public int draw(FloatBuffer matrix, int viewWidth, int viewHeight) {
        if (textureId == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
            // A failed decode creates no texture and leaves textureId at 0, so the next call tries
            // again.
            if (bitmap == null) {
                return 0;
            }
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // Unbinding stops this upload from leaving the texture bound for the caller's next
            // draw.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // texImage2D has already copied the pixels into GL, so the bitmap can be freed at
            // once.
            bitmap.recycle();
            textureId = textures[0];
        }
        return textureId;
    }

    public void release() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
