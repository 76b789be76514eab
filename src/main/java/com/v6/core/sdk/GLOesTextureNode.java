/*
 * Draws an external OES texture, such as a SurfaceTexture camera frame, as a full-screen quad
 * through a GlRenderer shader program. initialize() looks up the attribute and uniform locations
 * and uploads two vertex buffers, then draw() binds the texture to unit 0 and renders four
 * vertices as a triangle fan. release() frees the base program and both buffers.
 */
package com.v6.core.sdk;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Texture2d实现（OES类型）
 */
public class GLOesTextureNode extends GlRenderer {

    /**
     * texcoordClip scales texture coordinates about the centre 0.5. With (1, -1), x is unchanged
     * and y is flipped: t = 0 becomes (0 - 0.5) * -1 + 0.5 = 1.
     */
    public final static String VERTEX_SHADER = "" +
            "attribute vec2 aPosition;\n" +
            "attribute vec2 aTextureCoordinate;\n" +
            "varying vec2 vTextureCoordinate;\n" +
            " uniform vec2 texcoordClip;\n" +
            "void main() {\n" +
            "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
            "vTextureCoordinate = (aTextureCoordinate - 0.5)*texcoordClip + 0.5;\n" +
            "}\n";
    /**
     * samplerExternalOES and the extension line are needed to sample a GL_TEXTURE_EXTERNAL_OES
     * texture.
     */
    public final static String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main() {\n" +
            "lowp vec4 color = texture2D(inputImageTexture, vTextureCoordinate);" +
            "gl_FragColor = color;\n" +
            "}\n";

    /**
     * These defaults apply only until initialize() replaces them with the program's real
     * locations.
     */
    public int positionHandle = 0;
    public int textureCoordHandle = 1;
    /**
     * The buffer names are crossed: texCoordBuffer holds VERTEX_COORDS and feeds aPosition, and
     * vertexBuffer holds TEXTURE_COORDS and feeds aTextureCoordinate.
     */
    public int texCoordBuffer;
    public int vertexBuffer;
    public int texcoordClipLocation;
    public int inputTextureLocation;

    public GLOesTextureNode() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void initialize() {
        endDraw();
        // Turns blending on for this node.
        blendState.blendEnabled = true;
        positionHandle = GLES20.glGetAttribLocation(getProgramId(), "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(getProgramId(), "aTextureCoordinate");
        vertexBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, TEXTURE_COORDS);
        texCoordBuffer = GlUtil.createVertexBuffer(GLES20.GL_ARRAY_BUFFER, VERTEX_COORDS);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Sets the clip uniform to (1, -1), vertically flipping the sampled image.
        setSize(1, -1);
        texcoordClipLocation = GLES20.glGetUniformLocation(getProgramId(), "texcoordClip");
        inputTextureLocation = GLES20.glGetUniformLocation(getProgramId(), "inputImageTexture");
    }

    @Override
    public void release() {
        super.release();
        // Both buffer ids are deleted in one call after the base class has released its resources.
        GLES20.glDeleteBuffers(2, new int[]{texCoordBuffer, vertexBuffer}, 0);
    }

    @Override
    public void draw() {
        // With no texture assigned (id 0 or negative), nothing is drawn.
        if (textureId <= 0) {
            return;
        }
        super.draw();
        GLES20.glUniform2f(texcoordClipLocation, size[0], size[1]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Sampler unit 0 matches the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(inputTextureLocation, 0);
        GlUtil.bindVertexBuffer(positionHandle, 2, texCoordBuffer);
        GlUtil.bindVertexBuffer(textureCoordHandle, 2, vertexBuffer);
        // Four vertices as a fan make the two triangles of the quad; the array buffer is then
        // unbound so later draws do not inherit it.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError("GLTextureNormalNode render()");
    }
}
