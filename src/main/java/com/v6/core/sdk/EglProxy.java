package com.v6.core.sdk;

/**
 * EGL calls on surfaces and a context of either EGL10 or EGL14, so handles are passed as Object.
 */
public interface EglProxy {
    void release();
    void setPresentationTime(Object eglSurface, long nsecs);
    void releaseSurface(Object eglSurface);
    Object createWindowSurface(Object surface);
    long getNativeContext();
    boolean isValid(Object eglSurface);
    int makeNothingCurrent();
    int swap(Object eglSurface);
    int makeCurrent(Object eglSurface);
    Object getEGLContext();
}
