package com.hf.imageload.glide.drawable;

/**
 * A drawable that can be rounded (circle, radii, border, padding): Fresco's Rounded under the
 * app's package.
 */
public interface Rounded extends com.facebook.drawee.drawable.Rounded {
}
