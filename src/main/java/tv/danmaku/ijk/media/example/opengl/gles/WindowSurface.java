package tv.danmaku.ijk.media.example.opengl.gles;

import android.view.Surface;

import com.v6.core.sdk.SurfaceRenderer;

/**
 * An EGL window surface on a Surface (the encoder input).
 */
public class WindowSurface extends SurfaceRenderer {

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore, surface, releaseSurface);
    }
}
