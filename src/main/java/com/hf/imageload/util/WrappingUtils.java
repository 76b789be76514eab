/*
 * Wraps plain Android drawables in rounded counterparts and copies a RoundingParams configuration
 * onto them. maybeApplyDrawableRounding picks a rounded class by the drawable's runtime type
 * (bitmap, nine-patch or color) and builds it. It then calls applyRoundingParams to transfer the
 * circle flag, corner radii, border, padding, border scaling and bitmap filtering. Null inputs and
 * drawables of any other type come back unchanged.
 */
package com.hf.imageload.util;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.hf.imageload.attrs.RoundingParams;
import com.hf.imageload.glide.drawable.Rounded;
import com.hf.imageload.glide.drawable.RoundedBitmapDrawable;
import com.hf.imageload.glide.drawable.RoundedColorDrawable;
import com.hf.imageload.glide.drawable.RoundedNinePatchDrawable;

public class WrappingUtils {

    /**
     * Copies every RoundingParams setting onto the target, one setter per setting; both arguments
     * must be non-null because each is dereferenced directly.
     */
    public static void applyRoundingParams(Rounded rounded, RoundingParams roundingParams) {
        rounded.setCircle(roundingParams.getRoundAsCircle());
        rounded.setRadii(roundingParams.getCornersRadii());
        rounded.setBorder(roundingParams.getBorderColor(), roundingParams.getBorderWidth());
        rounded.setPadding(roundingParams.getPadding());
        rounded.setScaleDownInsideBorders(roundingParams.getScaleDownInsideBorders());
        rounded.setPaintFilterBitmap(roundingParams.getPaintFilterBitmap());
    }


    public static Drawable maybeApplyDrawableRounding(
            Drawable drawable,
            RoundingParams roundingParams,
            Resources resources) {
        // Any missing input disables wrapping, so the original drawable, possibly null, is
        // returned as is.
        if (roundingParams == null || resources == null || drawable == null) {
            return drawable;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The rounded drawable is built from the source's bitmap and paint, not from the
            // BitmapDrawable object itself.
            RoundedBitmapDrawable bitmapRounded = new RoundedBitmapDrawable(
                    resources,
                    bitmapDrawable.getBitmap(),
                    bitmapDrawable.getPaint());

            applyRoundingParams(bitmapRounded, roundingParams);

            return bitmapRounded;
        } else if (drawable instanceof NinePatchDrawable) {
            NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) drawable;
            RoundedNinePatchDrawable ninePatchDrawableRounded =
                    new RoundedNinePatchDrawable(ninePatchDrawable);

            applyRoundingParams(ninePatchDrawableRounded, roundingParams);
            return ninePatchDrawableRounded;
        } else if (drawable instanceof ColorDrawable) {
            // Reassigns the local so the caller receives the rounded color drawable; the cast on
            // the next line relies on fromColorDrawable returning a Rounded implementation.
            drawable = RoundedColorDrawable.fromColorDrawable((ColorDrawable) drawable);
            applyRoundingParams((Rounded) drawable, roundingParams);
            return drawable;
        }

        // Drawables of other types fall through here without rounding.
        return drawable;
    }
}
