/*
 * Every call needs a current GL context on the rendering thread. draw goes through bindFramebuffer
 * and then drawQuad, which builds the program the first time through ensureProgram. The program,
 * attribute locations and output framebuffer are kept across frames and reused until the size
 * changes or release is called. After release, the next draw rebuilds them lazily because their
 * fields are null again.
 */
package com.v6.core.sdk;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Draws an input texture (2D or OES) over a full quad, the given matrix applied to the vertex
 * positions. It draws either into its own framebuffer texture, sized on demand, whose id it
 * returns, or into a viewport of the current surface. GL objects are made lazily on the GL thread.
 */
public class BaseGlFilter {
    /**
     * The matrix moves only the vertex positions; texture coordinates pass through unchanged as
     * their xy.
     */
    public static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * aPosition;\n" +
                    "    vTextureCoord = aTextureCoord.xy;\n" +
                    "}\n";

    /**
     * Fixed at construction; chooses both the fragment shader and the texture target bound in
     * drawQuad.
     */
    public final boolean oesInput;
    public final TextureRect rect = new TextureRect(TextureRect.RectShape.FULL_RECTANGLE);
    public GLProgram program;
    public int mvpLoc;
    public int positionLoc;
    public int texCoordLoc;
    public int samplerLoc;
    /**
     * Single-element arrays, as the GLES20 gen and delete calls expect; null until the first draw
     * into a texture.
     */
    public int[] framebuffer;
    public int[] outputTexture;
    public int outputWidth;
    public int outputHeight;

    public BaseGlFilter(boolean oesInput) {
        this.oesInput = oesInput;
    }

    public BaseGlFilter() {
        this(false);
    }

    /**
     * External (OES) textures need the extension directive and a samplerExternalOES; ordinary 2D
     * input uses sampler2D.
     */
    public String getFragmentShader() {
        if (oesInput) {
            return "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";
        }
        return "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                "}\n";
    }

    /**
     * Compiled once; the uniform and attribute locations are looked up once and cached for every
     * later draw.
     */
    public void ensureProgram() {
        if (program == null) {
            program = new GLProgram(VERTEX_SHADER, getFragmentShader());
            int id = program.getProgram();
            mvpLoc = GLES20.glGetUniformLocation(id, "uMVPMatrix");
            positionLoc = GLES20.glGetAttribLocation(id, "aPosition");
            texCoordLoc = GLES20.glGetAttribLocation(id, "aTextureCoord");
            samplerLoc = GLES20.glGetUniformLocation(id, "sTexture");
        }
    }

    /**
     * Makes (or remakes, on a size change) the output texture and binds its framebuffer.
     */
    public void bindFramebuffer(int width, int height) {
        // The target is rebuilt only when none exists or the size differs, e.g. 720×1280 followed
        // by 1080×1920; same-size frames just rebind it.
        if (framebuffer == null || outputWidth != width || outputHeight != height) {
            // The old framebuffer and texture are deleted before new ones are made, so resizing
            // does not pile up GL objects.
            releaseFramebuffer();
            outputTexture = new int[]{GlUtil.createTexture2D(width, height)};
            framebuffer = new int[1];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            // The new texture becomes color attachment 0, so whatever is drawn while this
            // framebuffer is bound lands in outputTexture.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, outputTexture[0], 0);
            outputWidth = width;
            outputHeight = height;
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        }
    }

    public void releaseFramebuffer() {
        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer = null;
        }
        if (outputTexture != null) {
            GLES20.glDeleteTextures(1, outputTexture, 0);
            outputTexture = null;
        }
    }

    /**
     * Draws the texture with the matrix into the quad of the current viewport.
     */
    public void drawQuad(int textureId, float[] matrix) {
        ensureProgram();
        program.use();
        // The bind target has to match the kind of input texture the shader samples.
        int target = oesInput ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        // Sampler unit 0 matches the GL_TEXTURE0 unit activated two lines up.
        GLES20.glUniform1i(samplerLoc, 0);
        // A null matrix draws with the identity matrix, i.e. no transform.
        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, matrix == null ? GlUtil.IDENTITY_MATRIX : matrix, 0);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glVertexAttribPointer(positionLoc, rect.getCoordsPerVertex(), GLES20.GL_FLOAT, false,
                rect.getVertexStride(), rect.getVertexArray());
        GLES20.glEnableVertexAttribArray(texCoordLoc);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, rect.getTexCoordStride(), rect.getTexCoordArray());
        // The quad is drawn as one triangle strip over the rectangle's vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, rect.getVertexCount());
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(texCoordLoc);
        // The attributes and the texture are unbound afterwards so later GL code starts from a
        // neutral state.
        GLES20.glBindTexture(target, 0);
    }

    /**
     * Draws into this filter's width x height texture and returns its id.
     */
    public int draw(int textureId, int width, int height, float[] matrix) {
        // Bad input returns -1 without touching GL state; 0 is GL's reserved no-texture name, so
        // it counts as invalid too.
        if (textureId <= 0 || width <= 0 || height <= 0) {
            return -1;
        }
        bindFramebuffer(width, height);
        GLES20.glViewport(0, 0, width, height);
        // Cleared to transparent black so pixels from the previous frame don't show through.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawQuad(textureId, matrix);
        // Rebinds the default framebuffer so later drawing goes to the surface again, not into
        // this texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError("BaseGlFilter.draw");
        // The same texture id comes back each frame until the size changes, so the next draw
        // overwrites this result.
        return outputTexture[0];
    }

    public int renderToTexture(int textureId, int width, int height, float[] matrix) {
        return draw(textureId, width, height, matrix);
    }

    /**
     * Draws onto the current surface, in a width x height viewport at (x, y).
     */
    public void drawToViewport(int textureId, int width, int height, float[] matrix, int x, int y) {
        // Binding framebuffer 0 here makes the draw land on the current surface whatever was bound
        // before.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(x, y, width, height);
        drawQuad(textureId, matrix);
    }

    /**
     * Only the extra x, y arguments tell this overload apart from the one that renders into a
     * texture.
     */
    public void draw(int textureId, int width, int height, float[] matrix, int x, int y) {
        drawToViewport(textureId, width, height, matrix, x, y);
    }

    /**
     * Frees the framebuffer, its texture and the program; it must run on the GL thread while the
     * context is still current.
     */
    public void release() {
        releaseFramebuffer();
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
