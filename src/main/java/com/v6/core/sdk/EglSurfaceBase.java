/*
 * Holds one EGL surface handle made through an owning EglCore and routes make-current, swap,
 * timestamp and release calls for that handle back to the owner. The handle starts as
 * EGL_NO_SURFACE and returns to it on release; width and height are recorded only for offscreen
 * surfaces and reset to -1 on release.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * One EGL surface of an EglCore: offscreen of a given size, or on a Surface/SurfaceTexture.
 */
public class EglSurfaceBase {
    public EglCore owner;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * Stays -1 for window and texture surfaces, which set no size.
     */
    public int width = -1;
    public int height = -1;

    public EglSurfaceBase(EglCore owner) {
        this.owner = owner;
    }

    public void setOwner(EglCore owner) {
        this.owner = owner;
    }

    public void createSurface(int width, int height) {
        eglSurface = owner.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public void createWindowSurface(Surface surface) {
        eglSurface = owner.createWindowSurface(surface);
    }

    public void createTextureSurface(SurfaceTexture surfaceTexture) {
        eglSurface = owner.createWindowSurface(surfaceTexture);
    }

    /**
     * Makes this surface current on the calling thread.
     */
    public void prepare() {
        owner.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return owner.swapBuffers(eglSurface);
    }

    public void setPresentationTime(long nsecs) {
        owner.setPresentationTime(eglSurface, nsecs);
    }

    public void releaseSurface() {
        releaseEglSurface();
    }

    public void releaseEglSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            owner.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        // Runs even when no surface was held, so the sizes always read -1 afterwards.
        width = height = -1;
    }
}
