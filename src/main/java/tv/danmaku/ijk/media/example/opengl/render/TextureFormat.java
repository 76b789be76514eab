package tv.danmaku.ijk.media.example.opengl.render;

/**
 * The kind of input texture a renderer draws.
 */
public enum TextureFormat {
    Texture_2D,
    Texture_OES
}
