/*
 * A Glide bitmap transformation that rounds the four corners with separate radii, using only the x
 * radius of each corner from an eight-value radii array. equals, hashCode and updateDiskCacheKey
 * all rest on the same four radii plus the class id, so Glide's memory and disk caches reuse a
 * result only for identical radii.
 */
package com.hf.imageload.glidewrapper;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide transformation that rounds each corner with its own radius, taken from rounding radii in
 * the {top-left x, y, top-right x, y, bottom-right x, y, bottom-left x, y} layout of
 * RoundingParams.getCornersRadii().
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.hf.imageload.glidewrapper.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    /**
     * The array needs at least 7 entries, and the y radii at odd indices are ignored, so
     * {8,8,8,8,0,0,0,0} rounds only the top corners by 8.
     */
    public GlideRoundedCornersTransform(float[] radii) {
        this.topLeft = radii[0];
        this.topRight = radii[2];
        this.bottomRight = radii[4];
        this.bottomLeft = radii[6];
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return topLeft == other.topLeft && topRight == other.topRight
                    && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, as equals requires.
        return Arrays.hashCode(new float[]{topLeft, topRight, bottomRight, bottomLeft}) * 31 + ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes hold the four 4-byte floats in field order, so any change to a radius
        // changes the disk key.
        byte[] radiusData = ByteBuffer.allocate(16)
                .putFloat(topLeft).putFloat(topRight).putFloat(bottomRight).putFloat(bottomLeft).array();
        messageDigest.update(radiusData);
    }
}
