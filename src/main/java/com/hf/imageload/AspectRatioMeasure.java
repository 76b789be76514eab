package com.hf.imageload;

/**
 * Adjusts a view's measure specs to keep an aspect ratio: Fresco's AspectRatioMeasure (with its
 * Spec) under the app's package.
 */
public class AspectRatioMeasure extends com.facebook.drawee.view.AspectRatioMeasure {
}
