package com.hf.imageload.glide.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * A bitmap drawable drawn with rounded corners or as a circle: Fresco's RoundedBitmapDrawable
 * under the app's package.
 */
public class RoundedBitmapDrawable extends com.facebook.drawee.drawable.RoundedBitmapDrawable
        implements Rounded {

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap, Paint paint) {
        super(res, bitmap, paint);
    }
}
