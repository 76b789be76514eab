/*
 * Compiles a shader program for either a 2D or an external OES texture and draws a textured
 * triangle strip with it. The constructor picks the texture target and fragment shader together
 * and caches the attribute and uniform locations; draw binds the texture, sets both matrices,
 * feeds the caller's client-side vertex and texture-coordinate buffers, draws, then unbinds the
 * texture and program. getTextureId makes a texture of the same target.
 */
package com.v6.core.sdk;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a 2D or external (OES) texture with an MVP and a texture matrix.
 */
public class FrameRenderer {
    public static final String TAG = "FrameRenderer";

    public enum TextureTarget {
        TEXTURE_2D,
        TEXTURE_EXT
    }

    /**
     * Positions go through uMVPMatrix; texture coordinates go through uTexMatrix and only their xy
     * is kept.
     */
    public static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "uniform mat4 uTexMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * aPosition;\n" +
                    "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                    "}\n";
    public static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";
    /**
     * Sampling an external texture needs the OES_EGL_image_external extension and a
     * samplerExternalOES.
     */
    public static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";

    public final TextureTarget target;
    /**
     * The GL enum matching target, used for every bind in this class.
     */
    public final int textureTarget;
    public final GLProgram program;
    public final int uMVPMatrixLoc;
    public final int uTexMatrixLoc;
    public final int aPositionLoc;
    public final int aTextureCoordLoc;

    /**
     * Needs a current GL context.
     */
    public FrameRenderer(TextureTarget target) {
        this.target = target;
        if (target == TextureTarget.TEXTURE_EXT) {
            textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            program = new GLProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        } else {
            textureTarget = GLES20.GL_TEXTURE_2D;
            program = new GLProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        }
        // Locations are looked up once here; GL returns -1 for any name the linked program lacks.
        int id = program.getProgram();
        aPositionLoc = GLES20.glGetAttribLocation(id, "aPosition");
        aTextureCoordLoc = GLES20.glGetAttribLocation(id, "aTextureCoord");
        uMVPMatrixLoc = GLES20.glGetUniformLocation(id, "uMVPMatrix");
        uTexMatrixLoc = GLES20.glGetUniformLocation(id, "uTexMatrix");
    }

    public void release() {
        program.release();
    }

    /**
     * A new texture object of this renderer's target.
     */
    public int getTextureId() {
        if (target == TextureTarget.TEXTURE_EXT) {
            return GlUtil.createExternalTexture();
        }
        // A 2D texture gets linear filtering and edge clamping but no storage, and is left bound
        // to the 2D target.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(textureTarget, textures[0]);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                     int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        program.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, mvpMatrix, 0);
        // A null texture matrix draws with untransformed coordinates through the shared identity
        // matrix.
        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, texMatrix == null ? GlUtil.IDENTITY_MATRIX : texMatrix, 0);
        GLES20.glEnableVertexAttribArray(aPositionLoc);
        // Strides are in bytes; for tightly packed xy floats pass 8, or 0.
        GLES20.glVertexAttribPointer(aPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(aTextureCoordLoc);
        // Texture coordinates are always read as two floats per vertex.
        GLES20.glVertexAttribPointer(aTextureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        GLES20.glDisableVertexAttribArray(aPositionLoc);
        GLES20.glDisableVertexAttribArray(aTextureCoordLoc);
        // Unbinding texture and program leaves no state from this draw for later GL calls.
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }
}
