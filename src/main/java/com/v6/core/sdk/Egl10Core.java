/*
 * Owns one EGL10 display, rendering context and config, all set up in the constructor. It tries an
 * OpenGL ES 3 context when FLAG_TRY_GLES3 is set, falls back to ES 2, and throws if no config is
 * found. Window and pbuffer surfaces are then created on that display, bound with makeCurrent or
 * makeCurrentWithRead, and presented with swapBuffers. release unbinds and destroys the context,
 * terminates the display and resets the fields, so a later release or finalize skips the EGL
 * teardown. eglMakeCurrent binds the context to the calling thread, so binding and drawing belong
 * on one thread.
 */
package com.v6.core.sdk;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@SuppressLint("NewApi")
public final class Egl10Core {
    public static final String TAG = "EglCore";
    public static final int FLAG_TRY_GLES3 = 0x02;

    public EGL10 egl;
    public EGLDisplay display;
    public EGLContext context;
    public EGLConfig config;
    public EGLConfig pbufferConfig;
    /**
     * Stays -1 until a context is made, then holds 3 or 2 for the version that succeeded.
     */
    public int glVersion = -1;
    /**
     * Kept so choosePbufferConfig can apply the same depth-buffer choice later.
     */
    public int flags;

    public static final int FLAG_RECORDABLE = 0x04;
    public static final int FLAG_DEPTH_BUFFER = 0x08;

    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public Egl10Core() {
        this(null, 0);
    }

    public Egl10Core(EGLContext sharedContext, int flags) {
        this.display = EGL10.EGL_NO_DISPLAY;
        this.context = EGL10.EGL_NO_CONTEXT;
        this.config = null;
        this.pbufferConfig = null;
        this.glVersion = -1;
        this.egl = null;

        // Treating null as EGL_NO_CONTEXT means the new context shares no objects with another.
        if (sharedContext == null) {
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }
        this.flags = flags;
        egl = (EGL10) EGLContext.getEGL();
        this.display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL10 display");
        }

        // eglInitialize writes the EGL major and minor version here; the values are not read
        // afterwards.
        final int[] version = new int[2];
        if (!egl.eglInitialize(display, version)){
            display = null;
            throw new RuntimeException("unable to initialize EGL10");
        }

        if ((flags & FLAG_TRY_GLES3) != 0) {
            EGLConfig config = chooseConfig(flags, 3);
            if (config != null) {
                int[] contextAttribs = { EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE };
                EGLContext ctx = egl.eglCreateContext(display,config,sharedContext,contextAttribs);
                // Success is judged from eglGetError rather than from ctx. On failure, context
                // stays EGL_NO_CONTEXT and the ES 2 branch below runs.
                if (egl.eglGetError() == EGL10.EGL_SUCCESS) {
                    this.config = config;
                    this.context = ctx;
                    this.glVersion = 3;
                }
            }
        }

        // Reached when GLES3 was not requested or any step of that attempt failed.
        if (context == EGL10.EGL_NO_CONTEXT) {
            EGLConfig config = chooseConfig(flags,2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }

            final int contextAttribs[] = { EGL_CONTEXT_CLIENT_VERSION, 2,EGL10.EGL_NONE};
            EGLContext ctx = egl.eglCreateContext(display,config,sharedContext,contextAttribs);
            // Throws with the hex error code if context creation raised an EGL error.
            checkEglError("eglCreateContext");
            this.config = config;
            this.context = ctx;
            this.glVersion = 2;
        }


        int []values = new int[1];
        egl.eglQueryContext(display, context, EGL_CONTEXT_CLIENT_VERSION, values);
    }

    public EGLSurface createWindowSurface(Object surface) {
        // Only Surface, SurfaceTexture and SurfaceHolder are accepted; anything else throws before
        // EGL is called.
        if ( !(surface instanceof Surface) && !(surface instanceof SurfaceTexture) && !(surface instanceof SurfaceHolder)) {
            throw new RuntimeException("invalid surface: " + surface);
        }

        int[] attribs = {EGL10.EGL_NONE};
        // Uses the context's config, so the window surface matches the color and depth layout the
        // context was made for.
        EGLSurface egl_surface = egl.eglCreateWindowSurface(display, config, surface, attribs);
        checkEglError("eglCreateWindowSurface");
        if (egl_surface == null) {
            throw new RuntimeException("surface was null");
        }
        return egl_surface;
    }
    public EGLSurface createPbufferSurface(int width, int height) {
        // The pbuffer config is chosen on first use and cached until release clears it; it is
        // selected separately from the context's config.
        if (pbufferConfig == null) {
            pbufferConfig = choosePbufferConfig();
        }

        // Width and height become the pbuffer's fixed pixel size.
        int[] attribs = {EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE};

        EGLSurface egl_surface = egl.eglCreatePbufferSurface(display, pbufferConfig, attribs);
        checkEglError("eglCreatePbufferSurface");
        if (egl_surface == null) {
            throw new RuntimeException("surface was null");
        }
        return egl_surface;

    }


    public void destroySurface(EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }

    public void release() {
        if (display != EGL10.EGL_NO_DISPLAY) {
            // The context is unbound first so it is no longer current on this thread when it is
            // destroyed.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(display,context);
            egl.eglTerminate(display);
        }

        // Reset even when the display was already EGL_NO_DISPLAY, so release can be called more
        // than once.
        this.display = EGL10.EGL_NO_DISPLAY;
        this.context = EGL10.EGL_NO_CONTEXT;
        this.config = null;
        this.pbufferConfig = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Tears down only if release has not already run.
            if (display != EGL10.EGL_NO_DISPLAY) {
                release();
            }
        } finally {
            super.finalize();
        }
    }

    public boolean swapBuffers(EGLSurface surface) {
        return egl.eglSwapBuffers(display, surface);
    }

    public static boolean hasCurrentContext() {
        // Static and independent of any instance: it reports whatever context is current on the
        // calling thread.
        EGLContext context = ( (EGL10)EGLContext.getEGL()).eglGetCurrentContext();
        return context != null && !context.equals(EGL10.EGL_NO_CONTEXT);
    }
    public int makeCurrent(EGLSurface surface) {
        // Returns -1 after release instead of calling EGL on a terminated display.
        if (display == EGL10.EGL_NO_DISPLAY) {
            return -1;
        }

        // The same surface serves as both draw and read target.
        if (!egl.eglMakeCurrent(display, surface, surface, context)) {
            return -1;
        }
        return 0;
    }
    public int makeCurrentWithRead(EGLSurface writeSurface, EGLSurface readSurface) {

        if (!egl.eglMakeCurrent(display, writeSurface, readSurface, context)) {
            return -1;
        }
        return 0;
    }

    public int makeNothingCurrent() {
        if (!egl.eglMakeCurrent(display,EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT) ) {
            return -1;
        }
        return 0;
    }
    public EGLContext getContext() {

        return context;

    }

    public boolean isCurrent(EGLSurface surface) {
        // True only when this context and the given surface are the calling thread's current
        // context and draw surface.
        return context.equals(egl.eglGetCurrentContext())
              && surface.equals((egl.eglGetCurrentSurface(EGL10.EGL_DRAW))) ;

    }

    public void setPresentationTime(EGLSurface surface, long ns) {
    }

    public final EGLConfig chooseConfig(int flags,int reqGlVersion) {
        // EGL_OPENGL_ES3_BIT_KHR | EGL_OPENGL_ES2_BIT, or EGL_OPENGL_ES2_BIT alone
        int renderableType = reqGlVersion >= 3 ? 68 : 4;

        int attribList[] = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE
        };

        int attribListDepth[] = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE
        };

        // FLAG_DEPTH_BUFFER adds a 16-bit depth buffer to the 8-bit RGBA request.
        int [] chosenAttrib = (flags & FLAG_DEPTH_BUFFER) != 0 ? attribListDepth : attribList;
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];

        // At most one config is requested. Null comes back only when eglChooseConfig itself fails,
        // and the constructor treats null as no usable config.
        if (!egl.eglChooseConfig(display, chosenAttrib, configs, 1, numConfigs)) {
            return null;
        }
        return configs[0];
    }

    public final EGLConfig choosePbufferConfig() {
        // Asks for pbuffer support instead of a renderable type, reusing the stored flags for the
        // depth choice.
        int attribList[] = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };

        int attribListDepth[] = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };

        int [] chosenAttrib = (flags & FLAG_DEPTH_BUFFER) != 0 ? attribListDepth : attribList;
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];

        if (!egl.eglChooseConfig(display, chosenAttrib, configs, 1, numConfigs)) {
            return null;
        }
        return configs[0];

    }

    public int getGlVersion() {
        return glVersion;
    }

    public String queryString(int what) {
        return egl.eglQueryString(display, what);
    }

    public int querySurface(EGLSurface surface, int what) {
        // The array starts at 0, so 0 is returned if EGL writes no value.
        int[] value = new int[1];
        egl.eglQuerySurface(display, surface, what, value);
        return value[0];
    }

    public final void checkEglError(String message) {
          int error = egl.eglGetError();
          if (error != EGL10.EGL_SUCCESS) {
              // Integer.toHexString gives lowercase hex without padding, appended after the
              // caller's message.
              throw new RuntimeException( message + ": EGL error: 0x" + Integer.toHexString(error));
          }
    }


    public int swapAndGetError(EGLSurface surface) {
        // Yields EGL_SUCCESS on a good swap, otherwise the pending EGL error code, without
        // throwing.
        if (swapBuffers(surface)) {
            return EGL10.EGL_SUCCESS;
        }else {
            return egl.eglGetError();
        }
    }
}
