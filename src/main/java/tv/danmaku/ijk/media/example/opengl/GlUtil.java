/*
 * GL helpers for the record module. They compute an aspect-fill viewport, log GL errors, create
 * and delete textures and framebuffers, and dump a texture to a PNG file. Every GL call here needs
 * a current GL context on the calling thread.
 */
package tv.danmaku.ijk.media.example.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * GL helpers of the record module.
 */
public final class GlUtil {
    public static final String TAG = "GlUtil";

    /**
     * The viewport that covers the view with the frame's aspect ratio, centred (the overflow is
     * cut off).
     */
    public static GLViewPort calculateRenderViewPortAspectFill(int frameWidth, int frameHeight, int viewWidth, int viewHeight) {
        // Takes the larger ratio so the frame covers both view dimensions. For a 720x1280 frame in
        // a 1080x1080 view, the ratios are 1.5 and 0.84375, so the scale is 1.5.
        float scale = Math.max(viewWidth * 1f / frameWidth, viewHeight * 1f / frameHeight);
        int w = Math.round(frameWidth * scale);
        int h = Math.round(frameHeight * scale);
        // Halving the size difference centres the frame, and a negative offset pushes the overflow
        // outside the view. In that example w=1080 and h=1920, giving the viewport (0, -420, 1080,
        // 1920).
        return new GLViewPort((viewWidth - w) / 2, (viewHeight - h) / 2, w, h);
    }

    /**
     * Only logs the error flag that glGetError returns; it never throws, so the caller goes on
     * after a failure.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Allocates width x height storage with no pixel data, so the contents are undefined until
     * something draws into it.
     */
    public static int createTexture(int width, int height, int format) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // format is used as both internal and external format, since GLES 2.0 requires the two to
        // match.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamp-to-edge wrapping with no mipmaps keeps non-power-of-two sizes complete under GLES
        // 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinds the texture so later texture calls cannot change it by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("createTexture");
        return textures[0];
    }

    /**
     * Zero is skipped because it is never a generated texture name.
     */
    public static void deleteTextureId(int textureId) {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }

    public static void deleteFrameBuffers(int framebufferId) {
        if (framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        }
    }

    /**
     * Reads the 2D texture back through a temporary framebuffer and writes it as a PNG (debugging).
     */
    public static void saveTexture(int textureId, int width, int height, String path) {
        // A temporary framebuffer with the texture attached lets glReadPixels read the texture
        // directly.
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // Allocates 4 bytes per RGBA pixel; a 720x1280 texture needs 3,686,400 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Leaves framebuffer 0 bound afterwards, not whatever was bound before the call.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fbo, 0);
        // Rewinds so that copyPixelsFromBuffer reads from the first pixel.
        buffer.rewind();
        Bitmap raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        raw.copyPixelsFromBuffer(buffer);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // glReadPixels returns the bottom row first, so a vertical flip puts the image upright.
        flip.preScale(1f, -1f);
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, width, height, flip, false);
        raw.recycle();
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "saveTexture failed: " + e.getMessage());
        } finally {
            bitmap.recycle();
        }
    }
}
