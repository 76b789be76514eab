/*
 * Glide bitmap transformation that keeps the top-left outWidth by outHeight region of the source.
 * Its cache key bytes, equals and hashCode are fixed per class, so any two instances are
 * interchangeable for caching.
 */
package com.fv.live.pk.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @description: 居左裁剪<br>
 */
public class FitStartTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES =
            "FitStartTransformation".getBytes(Key.CHARSET);

    public FitStartTransformation() {

    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The source must be at least outWidth wide and outHeight tall, or createBitmap throws
        // IllegalArgumentException.
        Bitmap result = Bitmap.createBitmap(toTransform,0,0, outWidth, outHeight);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    public boolean equals(Object o) {
        return o instanceof FitStartTransformation;
    }

    public int hashCode() {
        return -1000016806;
    }
}
