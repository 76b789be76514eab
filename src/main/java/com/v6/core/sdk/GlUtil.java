/*
 * Static GL helpers for textures, vertex data, error logging and viewport fitting. The texture and
 * buffer creators each generate one GL name, configure it and return the id, so they need a
 * current GL context; some leave the new object bound and some unbind it. calculateFitViewport is
 * plain arithmetic and needs no context.
 */
package com.v6.core.sdk;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers: textures, vertex buffers, error checks and viewport fitting.
 */
public final class GlUtil {
    public static final String TAG = "GlUtil";
    /**
     * Filled with the identity once by the static block and shared by callers such as
     * FrameRenderer.draw.
     */
    public static final float[] IDENTITY_MATRIX = new float[16];
    public static final int SIZEOF_FLOAT = 4;

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * Logs a pending GL error with the operation name; it does not throw.
     */
    public static void checkGlError(String op) {
        // glGetError returns one pending error per call, so only one is logged per check.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LeveledLog.logError(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        // Rewound so a reader starts at the first float.
        fb.position(0);
        return fb;
    }

    /**
     * Uploads the floats into a new GL buffer object bound to target and returns its id.
     */
    public static int createVertexBuffer(int target, float[] data) {
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        GLES20.glBindBuffer(target, buffers[0]);
        // Size is in bytes, so 12 floats take 48; the buffer stays bound to target on return.
        GLES20.glBufferData(target, data.length * SIZEOF_FLOAT, createFloatBuffer(data), GLES20.GL_STATIC_DRAW);
        checkGlError("createVertexBuffer");
        return buffers[0];
    }

    /**
     * Feeds the attribute from the buffer object, size floats per vertex.
     */
    public static void bindVertexBuffer(int location, int size, int buffer) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
        GLES20.glEnableVertexAttribArray(location);
        // The zero offset is read while the buffer is bound, so the attribute keeps using that
        // buffer after the unbind below.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public static int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The external texture is left bound on return.
        checkGlError("createExternalTexture");
        return textures[0];
    }

    public static int createTexture2D(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Allocates uninitialised RGBA storage of width x height, 4 bytes per pixel.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textures[0];
    }

    /**
     * Uploads the bitmap into a new 2D texture; -1 for a null or recycled bitmap.
     */
    public static int loadBitmapTexture(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Format and size are taken from the bitmap.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("loadBitmapTexture");
        return textures[0];
    }

    public static void deleteTextures(int[] textures) {
        // Null or empty arrays are skipped with no GL call.
        if (textures != null && textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
    }

    /**
     * The largest rectangle of the source's aspect ratio inside the target (fit), or the smallest
     * covering it (fill = false crops nothing, true letterboxes), centred.
     */
    public static ViewportRect calculateFitViewport(int srcWidth, int srcHeight, int dstWidth, int dstHeight, boolean fit) {
        // A source with no positive size gets the whole target.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ViewportRect(0, 0, dstWidth, dstHeight);
        }
        float scaleX = dstWidth * 1f / srcWidth;
        float scaleY = dstHeight * 1f / srcHeight;
        // fit true takes the smaller scale so the whole source lies inside with bars; false takes
        // the larger so it covers the target and overflows. For 1280x720 into 720x1280, fit gives
        // 720x405 at (0, 437); otherwise scale 1.778 gives 2276x1280 at (-778, 0).
        float scale = fit ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        int w = Math.round(srcWidth * scale);
        int h = Math.round(srcHeight * scale);
        // Centring uses integer division, so an odd leftover puts the extra pixel after the
        // rectangle; offsets go negative when it overflows.
        return new ViewportRect((dstWidth - w) / 2, (dstHeight - h) / 2, w, h);
    }
}
