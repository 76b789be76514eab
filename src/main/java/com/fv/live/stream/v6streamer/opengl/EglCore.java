package com.fv.live.stream.v6streamer.opengl;

import android.opengl.EGLContext;

import com.v6.core.sdk.RenderContext;

/**
 * The EGL context of the publishing video encoder, shared with the camera's context.
 */
public class EglCore extends RenderContext {

    public EglCore(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }
}
