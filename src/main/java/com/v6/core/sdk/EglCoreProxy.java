/*
 * Wraps one EGL context so callers need not choose between the EGL10 and EGL14 APIs. Each method
 * checks sdkVersion and uses egl10Core below JELLY_BEAN_MR2, egl14Core otherwise. The constructor
 * builds the EGL14 helper from a shared context and flags, then a 1x1 pbuffer that makeCurrent and
 * swap use when given no surface. Surfaces are passed as Object and cast to the matching API's
 * EGLSurface, so they must come from this same proxy. release detaches the context, frees the
 * dummy surface and nulls the core, so no further calls are possible.
 */
package com.v6.core.sdk;

import android.annotation.SuppressLint;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * EGL wrapper that dispatches to an EGL10 or EGL14 implementation depending on the SDK version.
 */
public final class EglCoreProxy implements EglProxy {
    public static final String TAG = "EglCoreProc";

    /**
     * Bit values that can be combined with OR; they are passed unchanged to the Egl14Helper
     * constructor.
     */
    public static final int FLAG_RECORDABLE = 0x01;
    public static final int FLAG_TRY_GLES3 = 0x02;
    public static final int FLAG_TRY_GLES2 = 0x04;


    public Egl10Core egl10Core = null;
    public Egl14Helper egl14Core = null;
    public Object dummySurface = null;
    /**
     * Every dispatch decision reads this field, so its value picks which core each method uses.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Creates the EGL14 helper and a 1x1 dummy offscreen surface.
     */
    public EglCoreProxy(Object sharedContext, int flags) {
        // The shared context must be an android.opengl.EGLContext, or the cast throws
        // ClassCastException.
        egl14Core = new Egl14Helper((EGLContext) sharedContext, flags);

        try {
            // On failure this returns null rather than throwing, so dummySurface can end up null
            // without reaching the catch; a RuntimeException releases the cores that exist and is
            // rethrown.
            dummySurface = createOffscreenSurface(1, 1);
        } catch (RuntimeException e) {
            if (egl10Core != null) {
                egl10Core.release();
            }
            if (egl14Core != null) {
                egl14Core.release();
            }
            throw e;
        }
    }

    /**
     * Probes the context by swapping the dummy surface: 0 when it works, -1 when the context is
     * lost, otherwise the raw EGL10 error.
     */
    public int checkCurrentSurface() {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int swapResult = egl10Core.swapAndGetError((EGLSurface) dummySurface);
            if (swapResult != EGL10.EGL_SUCCESS) {
                if (swapResult == javax.microedition.khronos.egl.EGL11.EGL_CONTEXT_LOST) {
                    return -1;
                }
                return swapResult;
            }
        } else {
            if (!egl14Core.swapAndGetError((android.opengl.EGLSurface) dummySurface)) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Tests whether an EGL14 or EGL10 context is current on this thread.
     */
    public static boolean isCurrentContextValid() {
        // EGL14 is checked first; the EGL10 query runs only when no EGL14 context is current.
        EGLContext android14Context = EGL14.eglGetCurrentContext();
        if (android14Context != null && !android14Context.equals(EGL14.EGL_NO_CONTEXT)) {
            return true;
        }
        javax.microedition.khronos.egl.EGLContext android10Context = ((EGL10) javax.microedition.khronos.egl.EGLContext.getEGL()).eglGetCurrentContext();
        return android10Context != null && !android10Context.equals(EGL10.EGL_NO_CONTEXT);
    }

    /**
     * Swaps the given surface (or the dummy surface when null). Returns 0 on success,
     * -1 when the context is lost, otherwise the EGL error code.
     */
    @Override
    public int swap(Object object) {

        if (object == null) {
            // A null surface makes swap act as a context check on the dummy surface.
            return checkCurrentSurface();
        } else {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                int swapResult = egl10Core.swapAndGetError((EGLSurface) object);
                if (swapResult != EGL10.EGL_SUCCESS) {
                    switch (swapResult) {
                        case javax.microedition.khronos.egl.EGL11.EGL_CONTEXT_LOST:
                            return -1;
                        default:
                            return swapResult;
                    }
                }
            } else {
                // The EGL14 helper reports only success or failure, so any failure on this path
                // becomes -1, not a specific error code.
                if (!egl14Core.swapAndGetError((android.opengl.EGLSurface) object)) {
                    return -1;
                }
            }

            return 0;
        }
    }

    @Override
    public int makeCurrent(Object object) {
            if (object == null) {
                // A null surface binds the 1x1 dummy, which makes the context current without a
                // window.
                object = dummySurface;
            }
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return egl10Core.makeCurrent((EGLSurface) object);
            } else {
                return egl14Core.makeCurrent((android.opengl.EGLSurface) object);
            }
    }

    /**
     * On failure this returns null instead of the NO_SURFACE sentinel, so callers test for null.
     */
    public final Object createOffscreenSurface(int width, int height) {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            EGLSurface eglSurface = egl10Core.createPbufferSurface(width, height);
            if (eglSurface != EGL10.EGL_NO_SURFACE) {
                return eglSurface;
            }
        } else {
            android.opengl.EGLSurface surface14 = egl14Core.createPbufferSurface(width, height);
            if (surface14 != EGL14.EGL_NO_SURFACE) {
                return surface14;
            }
        }
        return null;
    }


    @Override
    public int makeNothingCurrent() {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                egl10Core.makeNothingCurrent();
            } else {
                egl14Core.makeNothingCurrent();
            }
        // Always 0; no result from the core is passed on.
        return 0;
    }

    /**
     * Always 0. This class keeps no native context handle.
     */
    @Override
    public long getNativeContext() {
        return 0;
    }

    @Override
    public Object getEGLContext() {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return egl10Core.getContext();
            } else {
                return egl14Core.getContext();
            }
    }

    @Override
    public void releaseSurface(Object object) {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            egl10Core.destroySurface((EGLSurface) object);
        } else {
            egl14Core.destroySurface((android.opengl.EGLSurface) object);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public Object createWindowSurface(Object object) {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            EGLSurface eglSurface = egl10Core.createWindowSurface(object);
            if (eglSurface != EGL10.EGL_NO_SURFACE) {
                return eglSurface;
            }
        } else {
            android.opengl.EGLSurface surface14 = egl14Core.createWindowSurface(object);
            if (surface14 != EGL14.EGL_NO_SURFACE) {
                return surface14;
            }
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isValid(Object object) {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Compares by reference with the NO_SURFACE sentinel, so a null object also counts as
            // valid.
            if (((EGLSurface)object) != EGL10.EGL_NO_SURFACE) {
                return true;
            }
        } else {
            if (((android.opengl.EGLSurface)object) != EGL14.EGL_NO_SURFACE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresentationTime(Object object, long nsecs) {
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            egl10Core.setPresentationTime((EGLSurface) object, nsecs); 
        } else {
            egl14Core.setPresentationTime((android.opengl.EGLSurface) object, nsecs);
        }
    }

    @Override
    public void release() {
        // The surface is freed before the core, because releaseSurface calls through the core that
        // is nulled below.
        if (dummySurface != null) {
            // Detach the context and destroy the dummy offscreen surface.
            makeNothingCurrent();
            releaseSurface(dummySurface);
            dummySurface = null;
        }
        // Only the core chosen by sdkVersion is released and set to null.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            egl10Core.release();
            egl10Core = null;
        } else {
            egl14Core.release();
            egl14Core = null;
        }
    }
}
