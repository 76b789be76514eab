package com.v6.core.sdk;

/**
 * The surface is created in the constructor. reset only releases it.
 */
public class SizedTask extends SizedBaseTask {

    public SizedTask(EglCore eglCore, int width, int height) {
        super(eglCore);
        createSurface(width, height);
    }

    public void reset(){
        releaseSurface();
    }
}
