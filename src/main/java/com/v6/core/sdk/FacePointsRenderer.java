/*
 * Draws the base texture through the filter, then blends the points texture over the same output
 * with premultiplied-alpha blending and returns the output texture id.
 */
package com.v6.core.sdk;

import android.opengl.GLES20;

/**
 * Blends a texture of drawn face points over a base texture.
 */
public class FacePointsRenderer extends BaseGlFilter {

    public FacePointsRenderer() {
        super(false);
    }

    public int blendFacePointsToTexture(int baseTextureId, int pointsTextureId, int width, int height, float[] matrix) {
        int output = draw(baseTextureId, width, height, matrix);
        // A failed base draw or a missing points texture returns the base result without blending.
        if (output <= 0 || pointsTextureId <= 0) {
            return output;
        }
        bindFramebuffer(width, height);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        drawQuad(pointsTextureId, matrix);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return output;
    }
}
