package com.hf.imageload.attrs;

/**
 * Rounding settings of an image view (circle, corner radii, border, padding): Fresco's
 * RoundingParams under the app's package.
 */
public class RoundingParams extends com.facebook.drawee.generic.RoundingParams {
}
