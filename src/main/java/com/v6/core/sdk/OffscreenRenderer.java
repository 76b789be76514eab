package com.v6.core.sdk;

/**
 * A pbuffer surface of a fixed size.
 */
public class OffscreenRenderer extends RendererBase {

    public OffscreenRenderer(RenderContext renderContext, int width, int height) {
        super(renderContext);
        createOffscreenSurface(width, height);
    }
}
