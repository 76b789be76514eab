package tv.danmaku.ijk.media.example.opengl.gles;

import android.opengl.EGLContext;

import com.v6.core.sdk.RenderContext;

/**
 * The EGL context of the record encoder thread, shared with the player's context.
 */
public class EglCore extends RenderContext {

    public EglCore(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }
}
