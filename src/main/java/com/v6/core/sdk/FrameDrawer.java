/*
 * Holds full-rectangle geometry and a swappable FrameRenderer. drawFrame passes the rectangle's
 * vertex and texture-coordinate arrays, counts and strides to the renderer, together with an
 * identity MVP matrix and the caller's texture matrix and texture id. It then checks for a GL
 * error.
 */
package com.v6.core.sdk;

/**
 * Draws a texture over a full rectangle through a replaceable renderer.
 */
public class FrameDrawer {
    public final TextureRect rectDrawer = new TextureRect(TextureRect.RectShape.FULL_RECTANGLE);
    public FrameRenderer renderer;

    /**
     * When uninitialize is false, the renderer is dropped without being released, so its cleanup
     * is left to whoever else holds it.
     */
    public void releaseRenderer(boolean uninitialize) {
        if (renderer != null) {
            if (uninitialize) {
                renderer.release();
            }
            renderer = null;
        }
    }

    public void setRenderer(FrameRenderer newRenderer) {
        // The old renderer, if any, is released before being replaced.
        if (renderer != null) {
            renderer.release();
        }
        this.renderer = newRenderer;
    }

    public FrameDrawer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public FrameRenderer getRenderer() {
        return this.renderer;
    }

    public void setTextureMatrix(float[] textureMatrix) {
        rectDrawer.setTextureMatrix(textureMatrix);
    }

    public int getTextureId() {
        // getTextureId and drawFrame use renderer directly. After releaseRenderer they throw
        // NullPointerException until setRenderer or the constructor supplies a renderer again.
        return renderer.getTextureId();
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        this.renderer.draw(
                GlUtil.IDENTITY_MATRIX,
                rectDrawer.getVertexArray(),
                0,
                rectDrawer.getVertexCount(),
                rectDrawer.getCoordsPerVertex(),
                rectDrawer.getVertexStride(),
                texMatrix,
                rectDrawer.getTexCoordArray(),
                textureId,
                rectDrawer.getTexCoordStride());
        GlUtil.checkGlError("drawFrame end");
    }

}
