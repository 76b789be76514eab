/*
 * Glide bitmap transformation that keeps the rightmost outWidth by outHeight region of the source,
 * taken from the top edge. equals, hashCode and the disk cache key depend only on the class, so
 * all instances share cached results.
 */
package com.fv.live.pk.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @description: 居右裁剪<br>
 */
public class FitEndTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES =
            "FitEndTransformation".getBytes(Key.CHARSET);

    public FitEndTransformation() {

    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // With a 300-pixel-wide source and outWidth 200 the crop starts at x 100; createBitmap
        // rejects a region larger than the source.
        Bitmap result = Bitmap.createBitmap(toTransform,toTransform.getWidth()- outWidth,0, outWidth, outHeight);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    public boolean equals(Object o) {
        return o instanceof FitEndTransformation;
    }

    public int hashCode() {
        return -401295149;
    }
}
