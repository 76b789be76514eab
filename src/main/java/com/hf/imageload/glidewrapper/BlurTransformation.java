package com.hf.imageload.glidewrapper;

/**
 * Glide transformation that blurs the image: glide-transformations' BlurTransformation under the
 * app's package.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(int radius) {
        super(radius);
    }
}
