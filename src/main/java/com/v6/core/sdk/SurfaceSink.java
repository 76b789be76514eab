/*
 * Ties an EGL surface from EglSurfaceBase to an Android Surface or SurfaceTexture. Only the
 * Surface path keeps a reference, which setOwner needs to rebuild the surface under another
 * EglCore and which release may free.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 绑定到一个Surface或SurfaceTexture
 */
public class SurfaceSink extends EglSurfaceBase {

    public Surface surface;
    /**
     * release()时是否同时释放Surface
     */
    public boolean releaseOnClose;

    public SurfaceSink(final EglCore owner, final Surface surface, final boolean releaseOnClose) {
        super(owner);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseOnClose = releaseOnClose;
    }
    /**
     * surface stays null here, so setOwner throws and release touches only the EGL surface.
     */
    public SurfaceSink(final EglCore owner, final SurfaceTexture surfaceTexture) {
        super(owner);
        createTextureSurface(surfaceTexture);
    }
    @Override
    public void setOwner(final EglCore owner) {
        if (surface == null)
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        this.owner = owner;
        createWindowSurface(surface);
    }

    public void release() {
        // The EGL surface is released first, before the Surface it was built on.
        releaseEglSurface();
        if (surface != null) {
            if (releaseOnClose)
                surface.release();
            surface = null;
        }
    }

}
