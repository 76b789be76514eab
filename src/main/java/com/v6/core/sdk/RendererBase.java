package com.v6.core.sdk;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * One EGL surface (window or pbuffer) of a RenderContext.
 */
public class RendererBase {
    public RenderContext renderContext;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public int width = -1;
    public int height = -1;

    public RendererBase(RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    /**
     * The target is a Surface or a SurfaceTexture.
     */
    public void createSurface(Object surface) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = renderContext.createWindowSurface(surface);
    }

    public void createOffscreenSurface(int width, int height) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = renderContext.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width < 0 ? renderContext.querySurface(eglSurface, EGL14.EGL_WIDTH) : width;
    }

    public int getHeight() {
        return height < 0 ? renderContext.querySurface(eglSurface, EGL14.EGL_HEIGHT) : height;
    }

    public void destroySurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            renderContext.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        width = height = -1;
    }

    public void makeCurrent() {
        renderContext.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        boolean result = renderContext.swapBuffers(eglSurface);
        if (!result) {
            LeveledLog.logDebug(RenderContext.TAG, "WARNING: swapBuffers() failed");
        }
        return result;
    }

    public void setPresentationTime(long nsecs) {
        renderContext.setPresentationTime(eglSurface, nsecs);
    }

    public void release() {
        destroySurface();
    }
}
