/*
 * Holds at most one renderer for each TextureTarget and creates it lazily on its first request.
 * Later requests get the same instance until release() frees them all and clears the fields, after
 * which the next request creates a new one.
 */
package com.v6.core.sdk;

/**
 * 管理所有的Texture
 */
public class TextureProvider {


    public Texture2DNode texture2D;

    public TextureOesNode textureOes;

    public IconDrawer textureSticker;

    public FacePointsRenderer textureFace;

    /**
     * Returns null for any target other than the four handled here.
     */
    public BaseGlFilter getTexture(TextureTarget target) {
        switch (target) {
            case Texture_2D:
                if (texture2D == null) {
                    texture2D = new Texture2DNode();
                }
                return texture2D;
            case Texture_OES:
                if (textureOes == null) {
                    textureOes = new TextureOesNode();
                }
                return textureOes;
            case Texture_Sticker:
                if (textureSticker == null) {
                    textureSticker = new IconDrawer();
                }
                return textureSticker;
            case TEXTURE_FACE_U:
                if (textureFace == null) {
                    textureFace = new FacePointsRenderer();
                }
                return textureFace;
            default:
                break;
        }
        return null;
    }

    /**
     * Each renderer is released and its field nulled, so calling this twice is harmless and
     * getTexture() rebuilds afterwards.
     */
    public void release() {
        if (texture2D != null) {
            texture2D.release();
            texture2D = null;
        }
        if (textureOes != null) {
            textureOes.release();
            textureOes = null;
        }

        if (textureSticker != null) {
            textureSticker.release();
            textureSticker = null;
        }

        if (textureFace != null) {
            textureFace.release();
            textureFace = null;
        }
    }
}
