package com.v6.core.sdk;

/**
 * Filter whose input is an external (camera, OES) texture; its output is a 2D texture.
 */
public class TextureOesNode extends BaseGlFilter {

    public TextureOesNode() {
        super(true);
    }
}
