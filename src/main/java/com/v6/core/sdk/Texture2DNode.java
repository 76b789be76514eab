package com.v6.core.sdk;

/**
 * Filter whose input is a 2D texture.
 */
public class Texture2DNode extends BaseGlFilter {

    public Texture2DNode() {
        super(false);
    }
}
