package com.fv.live.giftanim.giftutils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.hf.baselibcore.hflog.HFLog;

/**
 * 带引用计数的BitmapDrawable
 * 当缓存计数和显示计数都为0, 且已经显示过时, 调用bitmap.recycle(), 注意bitmap可能为null或者isRecycled()
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {
    /**
     * cache中的bitmap被增加/减少了n份。
     */
    public int cacheCount = 0;
    /**
     * view中,bitmap被增加/减少了n份。
     */
    public int displayCount = 0;
    /**
     * Never cleared. A bitmap that was only ever cached is never recycled here.
     */
    public boolean hasBeenDisplayed;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * 缓存与显示计数都不大于0、曾经显示过且bitmap仍有效时, 回收bitmap
     */
    public final synchronized void recycleIfUnused() {
        // Counts drop below zero when decrements outnumber increments, and that still counts as
        // unused.
        if (cacheCount <= 0
                && displayCount <= 0
                && hasBeenDisplayed
                && isBitmapValid()) {
            HFLog.e("CacheRecyclingBitmapDrawable", "No longer being used or cached so recycling. " + toString());

            // Afterwards isBitmapValid is false, so the bitmap cannot be recycled twice.
            getBitmap().recycle();
        }
    }

    /**
     * Notify the drawable that the displayed state has changed. Internally a
     * count is kept so that the drawable knows when it is no longer being
     * displayed.
     *
     * @param isDisplayed - Whether the drawable is being displayed or not
     */
    public void setIsDisplayed(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                displayCount++;
                hasBeenDisplayed = true;
            } else {
                displayCount--;
            }
        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    /**
     * Notify the drawable that the cache state has changed. Internally a count
     * is kept so that the drawable knows when it is no longer being cached.
     *
     * @param isCached - Whether the drawable is being cached or not
     */
    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheCount++;
            } else {
                cacheCount--;
            }
        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    /**
     * @return true if the bitmap exists and has not been recycled
     */
    public final synchronized boolean isBitmapValid() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && bitmap.isRecycled() == false;
    }
}
