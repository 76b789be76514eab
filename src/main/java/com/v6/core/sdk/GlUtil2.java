/*
 * Static helpers for GL texture drawing: rotate, flip or scale a 4x4 float matrix; fit a video's
 * aspect ratio into a target; delete textures; and read a texture back into a JPEG file. The
 * matrix helpers go through android.opengl.Matrix.rotateM and scaleM, which multiply the transform
 * onto the matrix in place, so the order of calls sets the order of transforms. The texture
 * methods make GL calls and so need a current GL context on the calling thread.
 */
package com.v6.core.sdk;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Matrix helpers for texture transforms, and texture saving.
 */
public final class GlUtil2 {
    public static final String TAG = "GlUtil2";

    /**
     * The angle is in degrees, about the z axis, so the texture turns within its own plane.
     */
    public static void rotateMatrix(float[] matrix, int rotation) {
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f);
    }

    public static void flipMatrix(float[] matrix, boolean hflip, boolean vflip) {
        // A factor of -1 mirrors that axis; with both flags false the matrix is unchanged.
        Matrix.scaleM(matrix, 0, hflip ? -1f : 1f, vflip ? -1f : 1f, 1f);
    }

    public static void scaleMatrix(float[] matrix, float sx, float sy) {
        Matrix.scaleM(matrix, 0, sx, sy, 1f);
    }

    /**
     * Scales the matrix so a video of the given size shows in the target by the scale type
     * (CENTER_CROP fills and crops, FIT_* fit whole, FIT_XY stretches); returns the drawn size.
     */
    public static Size computeScaleMatrix(float[] matrix, ImageView.ScaleType scaleType, int videoWidth, int videoHeight, int targetWidth, int targetHeight) {
        // If any size is zero or negative, the matrix is left as it is and the target size is
        // returned unchanged.
        if (videoWidth <= 0 || videoHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return new Size(targetWidth, targetHeight);
        }
        float videoRatio = videoWidth * 1f / videoHeight;
        float targetRatio = targetWidth * 1f / targetHeight;
        float sx = 1f;
        float sy = 1f;
        // Example with a 1000x1000 target and a 2000x1000 video (video ratio 2, target ratio 1):
        // CENTER_CROP gives sx = 2, so the quad overflows horizontally and the returned size is
        // 2000x1000.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (videoRatio > targetRatio) {
                sx = videoRatio / targetRatio;
            } else {
                sy = targetRatio / videoRatio;
            }
        } else if (scaleType != ImageView.ScaleType.FIT_XY) {
            if (videoRatio > targetRatio) {
                sy = targetRatio / videoRatio;
            } else {
                sx = videoRatio / targetRatio;
            }
        }
        Matrix.scaleM(matrix, 0, sx, sy, 1f);
        // The returned size is the target scaled by sx and sy, so with CENTER_CROP it can be
        // larger than the target.
        return new Size(Math.round(targetWidth * sx), Math.round(targetHeight * sy));
    }

    public static void deleteTexture(int textureId) {
        // Ids of zero or below are skipped, so an unset id of 0 or -1 causes no GL call.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }

    /**
     * Reads the 2D texture back through a temporary framebuffer and writes it as a JPEG.
     */
    public static void saveTextureAsJpeg(int textureId, int width, int height, String path) {
        // Invalid arguments return before any GL object is created.
        if (textureId <= 0 || width <= 0 || height <= 0 || path == null) {
            return;
        }
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        // Attaching the texture as the colour attachment makes glReadPixels read from the texture;
        // pixels are read from the origin, width by height.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // The buffer holds 4 bytes per pixel for GL_RGBA with GL_UNSIGNED_BYTE.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // The default framebuffer is rebound and the temporary one deleted before any bitmap work.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fbo, 0);
        buffer.rewind();
        Bitmap raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bytes are copied unchanged into the ARGB_8888 bitmap.
        raw.copyPixelsFromBuffer(buffer);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // GL rows start at the bottom, so a vertical flip makes the saved image upright.
        flip.preScale(1f, -1f);
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, width, height, flip, false);
        raw.recycle();
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            // JPEG quality is 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // Failures are only logged; the finally block recycles the bitmap in every case.
            LeveledLog.logError(TAG, "saveTextureAsJpeg failed: " + e.getMessage());
        } finally {
            bitmap.recycle();
        }
    }
}
