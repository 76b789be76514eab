/*
 * Renders to a caller-supplied Surface or SurfaceTexture through the base class, calling
 * createSurface when constructed or given a new context, and destroySurface on release.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceRenderer extends RendererBase {
    public Surface surface;
    /**
     * When true, release also releases the Surface; when false, the caller keeps ownership of it.
     */
    public boolean ownsSurface;

    public SurfaceRenderer(RenderContext renderContext, Surface surface, boolean ownsSurface) {
        super(renderContext);
        createSurface(surface);
        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    /**
     * This path leaves the surface field null, so setContext throws for renderers built from a
     * SurfaceTexture.
     */
    public SurfaceRenderer(RenderContext renderContext, SurfaceTexture surfaceTexture) {
        super(renderContext);
        createSurface(surfaceTexture);
    }

    public void setContext(RenderContext renderContext) {
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        this.renderContext = renderContext;
        createSurface(surface);
    }

    @Override
    public void release() {
        destroySurface();
        // The field is nulled after the first release, so a repeated call only runs destroySurface
        // again and never releases the Surface twice.
        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
