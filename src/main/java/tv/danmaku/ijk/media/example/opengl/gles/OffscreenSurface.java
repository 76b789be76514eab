package tv.danmaku.ijk.media.example.opengl.gles;

import com.v6.core.sdk.OffscreenRenderer;

/**
 * A pbuffer surface of a fixed size.
 */
public class OffscreenSurface extends OffscreenRenderer {

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore, width, height);
    }
}
