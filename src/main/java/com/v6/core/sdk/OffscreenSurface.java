/*
 * An offscreen EGL surface whose size is fixed at construction; reset releases the surface.
 */
package com.v6.core.sdk;

public class OffscreenSurface extends EglSurfaceBase {

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        createSurface(width, height);
    }

    public void reset(){
        releaseSurface();
    }
}
