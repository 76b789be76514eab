package com.v6.core.sdk;

/**
 * The kinds of texture node that TextureProvider hands out.
 */
public enum TextureTarget {
    Texture_2D,
    Texture_OES,
    Texture_Sticker,
    TEXTURE_FACE_U
}
