/*
 * Draws an external OES texture, such as one fed by a SurfaceTexture, onto a quad through a vertex
 * matrix and a texture matrix. initialize creates the vertex and texture-coordinate buffers, looks
 * up the shader locations and sets both matrices to identity, so it must run before
 * setVertexMatrix or setTextureMatrix, which copy into those arrays. draw binds the texture whose
 * name is held in the inherited rotation field, sets the uniforms and draws a four-vertex fan.
 * release frees the two buffers after the base release.
 */
package com.v6.core.sdk;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import static android.opengl.GLES20.*;

/**
 * 外部OES纹理绘制滤镜，带顶点矩阵和纹理矩阵
 */
public class ExternalOesFilter extends GlRenderer {
    /**
     * aPosition is transformed by vertexMatrix, and the texture coordinate by textureMatrix, of
     * which only xy is kept.
     */
    public static final String VERTEX_SHADER =
            "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * aPosition;\n" +
                    "    textureCoordinate = (textureMatrix * aTextureCoordinate).xy;\n" +
                    "}\n";
    /**
     * samplerExternalOES needs the GL_OES_EGL_image_external extension directive on the first
     * line.
     */
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";

    /**
     * Spans -0.5 to 0.5, so with an identity vertex matrix the quad covers the central half of
     * each clip-space axis. The corner order must match the inherited TEXTURE_COORDS pairs.
     */
    public static final float[] QUAD_VERTICES = new float[]{
            -0.5F,  -0.5F,
            0.5F,  -0.5F,
            0.5F,   0.5F,
            -0.5F,   0.5F,
    };

    /**
     * Defaults are replaced by the real locations in initialize.
     */
    public int positionLocation = 0;
    public int texCoordLocation = 1;
    public int vertexBuffer;
    public int textureCoordBuffer;
    public int vertexMatrixLocation;
    public int textureMatrixLocation;
    public int textureLocation;
    public float[] vertexMatrix;
    public float[] textureMatrix;
    public boolean ready;

    public ExternalOesFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Null or non-16-element input is ignored; otherwise the values are copied into this filter's
     * own array, which exists only after initialize.
     */
    public void setTextureMatrix(float[] matrix) {
        if (matrix == null || matrix.length != 16) {
            return;
        }
        System.arraycopy(matrix, 0, textureMatrix, 0, 16);
    }

    public void setVertexMatrix(float[] matrix) {
        if (matrix == null || matrix.length != 16) {
            return;
        }
        System.arraycopy(matrix, 0, vertexMatrix, 0, 16);
    }

    @Override
    public void initialize() {
        endDraw();
        textureCoordBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, TEXTURE_COORDS);
        vertexBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, QUAD_VERTICES);
        // Unbinds the array buffer so later GL calls cannot change the new buffers by accident.
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        ready = true;
        positionLocation = glGetAttribLocation(getProgramId(), "aPosition");
        texCoordLocation = glGetAttribLocation(getProgramId(), "aTextureCoordinate");
        vertexMatrixLocation = glGetUniformLocation(getProgramId(), "vertexMatrix");
        textureMatrixLocation = glGetUniformLocation(getProgramId(), "textureMatrix");
        textureLocation = glGetUniformLocation(getProgramId(), "inputImageTexture");
        vertexMatrix = new float[16];
        textureMatrix = new float[16];
        // With identity matrices, positions and texture coordinates pass through unchanged until a
        // caller sets other matrices.
        Matrix.setIdentityM(vertexMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);
    }

    @Override
    public void release() {
        super.release();
        final int[] buffers = {vertexBuffer, textureCoordBuffer};
        // Deletes both buffer names in one call.
        glDeleteBuffers(2, buffers, 0);
    }

    @Override
    public void draw() {
        // rotation holds the external texture name bound below; zero or a negative value skips the
        // whole draw, including super.draw.
        if (rotation <= 0) {
            return;
        }
        super.draw();
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, rotation);
        // Points the sampler at texture unit 0, the unit activated just above.
        glUniform1i(textureLocation, 0);
        glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrix, 0);
        glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0);

        GlUtil.bindVertexBuffer(positionLocation, 2, vertexBuffer);
        GlUtil.bindVertexBuffer(texCoordLocation, 2, textureCoordBuffer);
        // Four vertices drawn as a fan form two triangles covering the quad.
        glDrawArrays(GL_TRIANGLE_FAN, 0, 4);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }
}
