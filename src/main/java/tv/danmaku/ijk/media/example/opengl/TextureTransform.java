package tv.danmaku.ijk.media.example.opengl;

import android.opengl.Matrix;

/**
 * Texture transforms of the record module.
 */
public class TextureTransform {

    /**
     * A 4x4 matrix that starts as identity; setters change it in place and can be chained.
     */
    public static class Transition {
        public final float[] matrix = new float[16];

        public Transition() {
            Matrix.setIdentityM(matrix, 0);
        }

        public float[] getMatrix() {
            return matrix;
        }

        public Transition reset() {
            Matrix.setIdentityM(matrix, 0);
            return this;
        }

        public Transition rotate(int degrees) {
            Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f);
            return this;
        }

        public Transition flip(boolean horizontal, boolean vertical) {
            Matrix.scaleM(matrix, 0, horizontal ? -1f : 1f, vertical ? -1f : 1f, 1f);
            return this;
        }
    }
}
