package com.v6.core.sdk;

import android.opengl.EGLContext;

/**
 * The EGL14 context that the sized GL tasks draw through.
 */
public class EglCore4 extends RenderContext {

    public EglCore4(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }
}
