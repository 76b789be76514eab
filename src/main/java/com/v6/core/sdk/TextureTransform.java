/*
 * Renders an input texture into a 2D texture through a lazily created TextureProvider, applying
 * the 4x4 matrix carried by TransformParams, and draws textures the same way. TransformParams
 * starts that matrix as identity and changes it with rotation, flips, translate and scale-type
 * fitting, recording the rotation and the fitted size. Every method issues GL calls, so it needs a
 * current GL context on the calling thread.
 */
package com.v6.core.sdk;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.widget.ImageView;

public class TextureTransform {
    public static final String TAG = "TextureTransform";
    public TextureProvider program;
    public int textureCount = 1;
    public int[] textures;
    public int[] framebuffers;

    public static class TransformParams {
        public Size size;
        public float[] matrix;
        /**
         * Raw degrees as passed to setRotation; for example 450 is stored and getRotation reads it
         * back as 90.
         */
        public int rotation ;

        public TransformParams(){
            this.matrix = new float[16];
            this.rotation = 0;
            Matrix.setIdentityM(matrix, 0);
        }

        public Size getSize() {
            return size;
        }

        public float[] getMatrix() {
            return matrix;
        }

        public TransformParams reset(){
            Matrix.setIdentityM(matrix, 0);
            return this;
        }

        public TransformParams setRotation(int rotation) {
            this.rotation = rotation;
            GlUtil2.rotateMatrix(matrix, rotation);
            return this;
        }

        public int getRotation() {
            // Java's % keeps the sign, so -90 stays -90; callers test Math.abs(x % 180) == 90 to
            // catch both signs.
            return rotation % 360;
        }

        public TransformParams flip(boolean hflip, boolean vflip) {
            GlUtil2.flipMatrix(matrix, hflip, vflip);
            return this;
        }

        public TransformParams translate(float dx,float dy) {
            GlUtil2.scaleMatrix(matrix, dx,dy);
            return this;
        }

        public TransformParams applyScale(ImageView.ScaleType scaleType, int angle,int videoWidth,int videoHeight,int targetWidth, int targetHeight) {
            // At 90 or 270 degrees the video's width and height are swapped before fitting:
            // 1280x720 at angle 90 is fitted as 720x1280 into the target.
            if (Math.abs(angle % 180) == 90) {
                size = GlUtil2.computeScaleMatrix(matrix,scaleType,videoHeight,videoWidth,targetWidth,targetHeight);
            }else {
                size = GlUtil2.computeScaleMatrix(matrix,scaleType,videoWidth,videoHeight,targetWidth,targetHeight);
            }
            return this;
        }

    }



    public int transformTexture(int inputTexture, TextureTarget inputTextureFormat, TextureTarget outputTextureFormat, int width, int height, TransformParams params) {
        // Only 2D output is produced; any other target logs an error and returns -1.
        if (outputTextureFormat != TextureTarget.Texture_2D) {
            LeveledLog.logError(TAG, "the inputTexture is not supported,please use Texure2D as output texture format");
            return -1;
        }

        if (program == null) {
            program = new TextureProvider();
        }

        // a rotation of 90 or 270 degrees swaps width and height
        boolean sameWidthHeight = Math.abs(params.getRotation() % 180) == 90;

        // For example, a rotation of 270 with 1280x720 input renders into a 720x1280 output.
        int w = sameWidthHeight ? height : width;
        int h = sameWidthHeight ? width : height;
        int outputTexture = program.getTexture(inputTextureFormat).renderToTexture(inputTexture, w, h,  params.getMatrix());
        return outputTexture;
    }

    public final void releaseGlObjects() {
        // Deletes textureCount entries from each array, then nulls the array so a repeat call does
        // nothing.
        if (textures != null) {
            GLES20.glDeleteTextures(textureCount, textures, 0);
            textures = null;
        }
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(textureCount,framebuffers,0);
            framebuffers = null;
        }
    }

    /**
     * draw image to screen
     * @param textureId the new generated texture
     * @param targetWidth
     * @param targetHeight
     */
    public void drawTexture(int textureId, TextureTarget targetFormat, int targetWidth, int targetHeight, float[] matrix) {
        if (program == null) {
            program = new TextureProvider();
        }
        program.getTexture(targetFormat).draw(textureId, targetWidth, targetHeight, matrix, 0, 0);
    }

    public void release() {
        // Textures and framebuffers are freed before the provider's own release.
        releaseGlObjects();
        if (program != null) {
            program.release();
        }
    }
}
