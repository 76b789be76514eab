/*
 * Wraps one RenderContext and turns its exceptions and boolean results into the return values that
 * callers test.
 */
package com.v6.core.sdk;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

/**
 * The EGL14 side of EglCoreProxy: surface calls answer with NO_SURFACE or an error code instead of
 * throwing.
 */
public class Egl14Helper {
    public final RenderContext core;

    public Egl14Helper(EGLContext sharedContext, int flags) {
        // Construction is not wrapped, so a failure in RenderContext reaches the caller as an
        // exception.
        core = new RenderContext(sharedContext, flags);
    }

    public EGLSurface createWindowSurface(Object surface) {
        try {
            return core.createWindowSurface(surface);
        } catch (RuntimeException e) {
            // The error is logged and converted, so callers test for EGL_NO_SURFACE instead of
            // catching.
            LeveledLog.logError(RenderContext.TAG, e.getMessage());
            return EGL14.EGL_NO_SURFACE;
        }
    }

    public EGLSurface createPbufferSurface(int width, int height) {
        try {
            return core.createOffscreenSurface(width, height);
        } catch (RuntimeException e) {
            LeveledLog.logError(RenderContext.TAG, e.getMessage());
            return EGL14.EGL_NO_SURFACE;
        }
    }

    /**
     * 0 on success, otherwise the EGL error.
     */
    public int makeCurrent(EGLSurface surface) {
        // The error is read straight after the failed call, so it belongs to this call; success is
        // 0, which is not the value of EGL_SUCCESS.
        if (core.makeCurrent(surface)) {
            return 0;
        }
        return EGL14.eglGetError();
    }

    public void makeNothingCurrent() {
        core.makeNothingCurrent();
    }

    /**
     * False when the swap failed because the context was lost.
     */
    public boolean swapAndGetError(EGLSurface surface) {
        if (core.swapBuffers(surface)) {
            return true;
        }
        // Reading the error also clears it. Any failure other than context loss returns true, so
        // only a lost context shows as false.
        return EGL14.eglGetError() != EGL14.EGL_CONTEXT_LOST;
    }

    public void destroySurface(EGLSurface surface) {
        core.releaseSurface(surface);
    }

    public void setPresentationTime(EGLSurface surface, long nsecs) {
        core.setPresentationTime(surface, nsecs);
    }

    public EGLContext getContext() {
        return core.getContext();
    }

    public void release() {
        core.release();
    }
}
