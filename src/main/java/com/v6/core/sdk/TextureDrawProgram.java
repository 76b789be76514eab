/*
 * An OpenGL ES 3.0 program that draws the texture named by textureId as a four-vertex triangle
 * fan, with texture coordinates scaled about their centre by the texcoordClip uniform. initialize
 * must run first, to look up locations and create the two vertex buffers. draw does nothing until
 * textureId is positive, and release deletes both buffers after the base release.
 */
package com.v6.core.sdk;

import android.opengl.GLES20;

public class TextureDrawProgram extends GlRenderer {
    /**
     * Scales texture coordinates about 0.5. A clip of 1 leaves them unchanged; a clip of 0.5 would
     * map 0 to 0.25 and 1 to 0.75, sampling only the middle.
     */
    public static final String VERTEX_SHADER = "" +
            "#version 300 es\n" +
            "layout(location = 0) in vec2 aPosition;\n" +
            "layout(location = 1) in vec2 aTexcoord0;\n" +
            "uniform vec2 texcoordClip;\n" +
            "out vec2 v_texCoord;\n" +
            "void main()\n" +
            "{\n" +
            "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
            "    v_texCoord = (aTexcoord0 - 0.5)*texcoordClip + 0.5;\n" +
            "}";

    public static final String FRAGMENT_SHADER = "" +
            "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 v_texCoord;\n" +
            "layout(location = 0) out vec4 outColor;\n" +
            "uniform sampler2D utexture0;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "        outColor = texture(utexture0, v_texCoord);\n" +
            "}";

    public int textureLocation;
    public int texCoordClipLocation;

    public int positionLocation = 0;
    public int texCoordLocation = 1;

    public int positionBuffer;
    public int texCoordBuffer;

    public TextureDrawProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void initialize() {
        endDraw();
        // Blending is turned off in the inherited blend state, so drawn texels are written as they
        // are.
        blendState.blendEnabled = false;

        positionLocation = GLES20.glGetAttribLocation(getProgramId(), "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(getProgramId(), "aTexcoord0");
        // The buffer names are crossed: positionBuffer holds TEXTURE_COORDS and texCoordBuffer
        // holds VERTEX_COORDS. draw binds them crosswise as well, so aPosition reads
        // VERTEX_COORDS.
        positionBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, TEXTURE_COORDS);
        texCoordBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, VERTEX_COORDS);
        // Unbinds the array buffer so later GL calls do not write into the last buffer created.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // A size of 1 by 1 makes the clip (1, 1), so the whole texture is sampled.
        setSize(1, 1);

        texCoordClipLocation = GLES20.glGetUniformLocation(getProgramId(), "texcoordClip");
        textureLocation = GLES20.glGetUniformLocation(getProgramId(), "utexture0");
    }

    @Override
    public void release() {
        super.release();
        int[] buffers = new int[2];
        buffers[0] = texCoordBuffer;
        buffers[1] = positionBuffer;
        GLES20.glDeleteBuffers(2, buffers, 0);
    }

    @Override
    public void draw() {
        // GL uses 0 for "no texture", so nothing is drawn until a real texture is set.
        if (textureId > 0) {
            super.draw();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // The sampler reads texture unit 0, which is the unit just bound.
            GLES20.glUniform1i(textureLocation, 0);

            GlUtil.bindVertexBuffer(positionLocation, 2, texCoordBuffer);
            GlUtil.bindVertexBuffer(texCoordLocation, 2, positionBuffer);

            int[] size = this.size;
            if (size != null) {
                GLES20.glUniform2f(texCoordClipLocation, size[0], size[1]);
            } else {
                // With no size, the clip falls back to (1, 1), the whole texture.
                GLES20.glUniform2f(texCoordClipLocation, 1.0F, 1.0F);
            }

            // Four vertices in a fan form two triangles covering one quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        }
    }
}
