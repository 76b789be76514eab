package com.hf.imageload.glide.drawable;

import android.graphics.drawable.NinePatchDrawable;

/**
 * A nine-patch drawable clipped to rounded corners or a circle: Fresco's RoundedNinePatchDrawable
 * under the app's package.
 */
public class RoundedNinePatchDrawable extends com.facebook.drawee.drawable.RoundedNinePatchDrawable
        implements Rounded {

    public RoundedNinePatchDrawable(NinePatchDrawable ninePatchDrawable) {
        super(ninePatchDrawable);
    }
}
