package tv.danmaku.ijk.media.example.opengl.render;

import com.v6.core.sdk.BaseGlFilter;

import java.util.EnumMap;

/**
 * One renderer per input texture format, made on first use on the GL thread.
 */
public class RendererManager {

    public static class Renderer extends BaseGlFilter {

        public Renderer(boolean oesInput) {
            super(oesInput);
        }

        /**
         * Draws onto the current surface in a width x height viewport at (x, y).
         */
        public void renderOnScreen(int textureId, int width, int height, float[] matrix, int x, int y) {
            drawToViewport(textureId, width, height, matrix, x, y);
        }
    }

    public final EnumMap<TextureFormat, Renderer> renderers = new EnumMap<>(TextureFormat.class);

    public Renderer getRenderer(TextureFormat format) {
        Renderer renderer = renderers.get(format);
        if (renderer == null) {
            renderer = new Renderer(format == TextureFormat.Texture_OES);
            renderers.put(format, renderer);
        }
        return renderer;
    }

    public void release() {
        for (Renderer renderer : renderers.values()) {
            renderer.release();
        }
        renderers.clear();
    }
}
