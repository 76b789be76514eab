/*
 * Draws one encoder frame on the GL thread whose EGL context is current. The constructor compiles
 * a program that samples the camera's external OES texture through the camera's texture matrix.
 * draw clears the default framebuffer to black, copies the matrix, fills the viewport with a quad,
 * flipping x when mirror is set, and, if a watermark texture is given, blends it through
 * markFilter at a quarter of the width. release deletes the program and the filter, which also
 * needs the same context.
 */
package com.fv.live.stream.v6streamer.opengl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.v6.core.sdk.BaseGlFilter;

import java.nio.FloatBuffer;

/**
 * Draws the camera (OES) texture into the encoder surface with the camera's texture matrix,
 * mirrored when asked, then blends the watermark texture over its top-left corner.
 */
public class GL_Codec_Draw {
    /**
     * uMirror is 1 or -1; multiplying the position's x by it flips the picture horizontally. The
     * camera matrix maps the quad's texture coordinates into the camera frame.
     */
    public static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
                    "uniform float uMirror;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "    gl_Position = vec4(aPosition.x * uMirror, aPosition.y, aPosition.z, 1.0);\n" +
                    "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                    "}\n";
    /**
     * Samples an external OES texture, which needs the EGL image external extension.
     */
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";
    /**
     * Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right. TEX gives
     * the matching 0..1 texture coordinates.
     */
    public static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * Share of the encoded width that the watermark takes.
     */
    public static final float MARK_WIDTH_RATIO = 0.25f;

    public final boolean isFrontCamera;
    public final boolean isMp4;
    public boolean mirror;
    /**
     * glVertexAttribPointer needs direct buffers in native byte order.
     */
    public final FloatBuffer quadBuffer = createBuffer(QUAD);
    public final FloatBuffer texBuffer = createBuffer(TEX);
    /**
     * Reused on every frame to avoid allocating a new array each time.
     */
    public final float[] texMatrix = new float[16];
    public final BaseGlFilter markFilter = new BaseGlFilter(false);
    public int program;
    public int positionLoc;
    public int texCoordLoc;
    public int texMatrixLoc;
    public int mirrorLoc;
    public int samplerLoc;

    /**
     * Needs the encoder's EGL context current.
     */
    public GL_Codec_Draw(boolean isFrontCamera, boolean isMp4) {
        this.isFrontCamera = isFrontCamera;
        this.isMp4 = isMp4;
        // Runs GL calls, so the object must be built on a thread with the encoder's context
        // current.
        program = buildProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
        texMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
        mirrorLoc = GLES20.glGetUniformLocation(program, "uMirror");
        samplerLoc = GLES20.glGetUniformLocation(program, "sTexture");
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * @param matrix    the camera texture's 4x4 transform (16 floats)
     * @param textureId the camera OES texture
     * @param markTextureId the watermark texture, or 0 for none
     */
    public void draw(FloatBuffer matrix, int width, int height, int textureId, int markTextureId) {
        // Binds framebuffer 0, so drawing goes to the current surface rather than an offscreen
        // target left bound by other code.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // A null or too-short matrix falls back to identity, which shows the texture unchanged.
        // The buffer is rewound to 0 after reading.
        if (matrix != null && matrix.capacity() >= 16) {
            matrix.position(0);
            matrix.get(texMatrix, 0, 16);
            matrix.position(0);
        } else {
            android.opengl.Matrix.setIdentityM(texMatrix, 0);
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(samplerLoc, 0);
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        // -1 flips the picture horizontally, and 1 leaves it as it is.
        GLES20.glUniform1f(mirrorLoc, mirror ? -1f : 1f);
        GLES20.glEnableVertexAttribArray(positionLoc);
        // Stride 8 means two floats of 4 bytes per vertex.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, quadBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLoc);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
        // Four vertices in a strip make two triangles covering the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(texCoordLoc);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        // Ids of 0 or less skip the watermark.
        if (markTextureId > 0) {
            // For example, a 720 px wide frame gives a 180 × 90 watermark, since the height is
            // half the width.
            int markWidth = Math.round(width * MARK_WIDTH_RATIO);
            int markHeight = markWidth / 2;
            GLES20.glEnable(GLES20.GL_BLEND);
            // Source colour is added at full weight and the destination is scaled by 1 - alpha,
            // which is premultiplied-alpha blending.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            markFilter.drawToViewport(markTextureId, markWidth, markHeight, null, 0, height - markHeight);
            // Blending is turned off again, so the next frame's camera draw writes opaque pixels.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public void release() {
        // The check lets release be called more than once for the program.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        markFilter.release();
    }

    public static FloatBuffer createBuffer(float[] data) {
        // 4 bytes per float.
        FloatBuffer buffer = java.nio.ByteBuffer.allocateDirect(data.length * 4)
                .order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    /**
     * Shaders are deleted after linking. GL frees them only once the program that holds them is
     * deleted.
     */
    public static int buildProgram(String vertex, String fragment) {
        int vs = loadShader(GLES20.GL_VERTEX_SHADER, vertex);
        int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragment);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
