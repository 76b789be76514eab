package com.v6.core.sdk;

import android.opengl.EGLContext;

/**
 * The EGL14 context that GlRenderThread's EGL surfaces draw through.
 */
public class EglCore extends RenderContext {

    public EglCore(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }
}
