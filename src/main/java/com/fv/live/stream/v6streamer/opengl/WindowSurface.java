package com.fv.live.stream.v6streamer.opengl;

import android.view.Surface;

import com.v6.core.sdk.SurfaceRenderer;

/**
 * The EGL window surface on the encoder's input Surface.
 */
public class WindowSurface extends SurfaceRenderer {

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore, surface, releaseSurface);
    }
}
