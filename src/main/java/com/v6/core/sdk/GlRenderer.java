/*
 * Base for GLES 2.0 renderers. The constructor builds a shader program from vertex and fragment
 * source, and only when its id is non-negative does it create a blend config and call the
 * subclass's initialize hook. Setters hold visibility, texture, rotation and size for subclasses
 * to read. draw applies the blend settings to GL state and then binds the program through endDraw.
 */
package com.v6.core.sdk;

import android.opengl.GLES20;

public abstract class GlRenderer {
    /**
     * Full-screen quad in normalized device coordinates, two floats per corner. TEXTURE_COORDS
     * gives the matching texture corner for each entry, in the same order.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
            -1.0f, 1.0f,
    };
    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    public GLProgram program;

    public int width;
    public int height;
    public boolean visible;
    public int textureId;
    public int rotation;
    public int size[];
    public BlendConfig blendState;

    public abstract void initialize();

    public GlRenderer(String vs, String fs) {
        program = new GLProgram(vs, fs);

        // On a negative program id, blendState stays null and initialize never runs, so draw later
        // skips every blend call.
        if (program.getProgram() < 0) {
            return;
        }

        blendState = new BlendConfig();
        initialize();
    }

    public void release() {
        if (program != null) {
            program.release();
        }
    }

    public int getProgramId() {
        return program.getProgram();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Writes only the size array; width and height are separate fields with their own setters.
     */
    public void setSize(int width, int height) {
        this.size = new int[]{width, height};
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void onViewportChanged(int viewport) {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw() {
        if (blendState != null) {
            if (blendState.blendEnabled) {
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(blendState.srcFactor, blendState.dstFactor);
            } else {
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
        // Runs after blending is configured, so an overriding endDraw sees that state already
        // applied.
        endDraw();
    }

    public void endDraw() {
        this.program.use();
    }
}
