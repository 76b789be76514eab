package com.hf.imageload.glide.drawable;

import android.graphics.drawable.ColorDrawable;

/**
 * A solid color drawn with rounded corners or as a circle: Fresco's RoundedColorDrawable under
 * the app's package.
 */
public class RoundedColorDrawable extends com.facebook.drawee.drawable.RoundedColorDrawable
        implements Rounded {

    public RoundedColorDrawable(int color) {
        super(color);
    }

    public static RoundedColorDrawable fromColorDrawable(ColorDrawable colorDrawable) {
        return new RoundedColorDrawable(colorDrawable.getColor());
    }
}
