package com.v6.core.sdk;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.v6.core.sdk.bean.V6IconParam;

import java.util.Collection;

/**
 * Copies a 2D texture into its own texture and blends icons (stickers, watermarks) over it.
 */
public class IconDrawer extends BaseGlFilter {

    /**
     * One uploaded icon. The param's location is normalised (0..1, top-left of the icon), its size
     * is in pixels of the view it was laid out in (convert view size).
     */
    public static class IconItem {
        public int textureId;
        public V6IconParam param;
        public float x;
        public float y;
        public boolean selected;
        public boolean enabled = true;

        public IconItem(int textureId, V6IconParam param) {
            this.textureId = textureId;
            this.param = param;
            this.x = (float) param.getDefX();
            this.y = (float) param.getDefY();
        }

        /**
         * Moves the icon to the normalised position.
         */
        public void move(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public final float[] iconMatrix = new float[16];

    public IconDrawer() {
        super(false);
    }

    public int drawIcons(int textureId, Collection<IconItem> icons, int width, int height, float[] matrix) {
        int output = draw(textureId, width, height, matrix);
        if (output <= 0 || icons == null || icons.isEmpty()) {
            return output;
        }
        bindFramebuffer(width, height);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (IconItem item : icons) {
            if (item == null || item.textureId <= 0) {
                continue;
            }
            V6IconParam param = item.param;
            float viewW = param.getConvertViewWidth() > 0 ? param.getConvertViewWidth() : width;
            float viewH = param.getConvertViewHeight() > 0 ? param.getConvertViewHeight() : height;
            int w = Math.max(1, Math.round(param.getWidth() / viewW * width));
            int h = Math.max(1, Math.round(param.getHeight() / viewH * height));
            int left = Math.round(item.x * width);
            int top = Math.round(item.y * height);
            GLES20.glViewport(left, height - top - h, w, h);
            Matrix.setIdentityM(iconMatrix, 0);
            drawQuad(item.textureId, iconMatrix);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return output;
    }
}
