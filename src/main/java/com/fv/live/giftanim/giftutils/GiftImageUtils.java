/*
 * Builds bitmaps of gift names or numbers by fetching one glyph drawable per character from
 * LowNumBitmapCache and drawing the glyphs side by side with a 1dp gap after each. The two public
 * families differ in glyph source: getGiftNumberDrawable uses getNumBitmapByNum, while
 * getGiftLayNumber and getGiftSendNumber use getBitmapByNum. A finished strip is wrapped in a
 * RecyclingBitmapDrawable and stored under a string key, and later calls with that key return it
 * without redrawing. A missing or recycled glyph makes the whole result null.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;

public class GiftImageUtils {

    /**
     * Key is giftName + "_gradenum_" + num, e.g. "rose", 3 gives "rose_gradenum_3". The name's
     * characters are what get rendered, and num is passed on as the glyph style.
     */
    public static RecyclingBitmapDrawable getGiftNumberDrawable(String giftName, int num) {
        String cacheKey = giftName + "_gradenum_" + num;
        return getGiftNumberDrawable(giftName, cacheKey, num);
    }

    /**
     * Draws a new strip on every call, with no cache lookup and no cache store.
     */
    public static Bitmap getSplitNumBitmap(String giftName, String cacheKey, int num) {

        return getSplitNumBitmap(giftName.toCharArray(), num);
    }

    /**
     * Returns the cached drawable when cacheKey is present. Otherwise it draws a strip from num's
     * characters using glyphs for the given style, caches the strip and returns it. The result is
     * null if any glyph is missing or if num has fewer than two characters, because concatBitmaps
     * rejects a single piece.
     */
    public static RecyclingBitmapDrawable getGiftNumberDrawable(String num, String cacheKey, int style) {
        RecyclingBitmapDrawable d = LowNumBitmapCache.getBitmapByCacheKey(cacheKey);
        if (d != null) {
            return d;
        }

        Bitmap b = getSplitNumBitmapGiftNum(num.toCharArray(), style);
        if (b != null) {
            d = new RecyclingBitmapDrawable(ContextHolder.INSTANCE.getContext().getResources(), b);
            LowNumBitmapCache.putBitmapByCacheKey(cacheKey, d);
            // The new strip is marked displayed before it is handed out, while concatBitmaps marks
            // each source glyph as not displayed once it has been drawn.
            d.setIsDisplayed(true);
            return d;
        } else {
            return null;
        }
    }

    /**
     * Fetches one glyph per character and returns null at the first miss. For example, "12" with
     * style 2 looks up "1" and then "2" at that style.
     */
    public static Bitmap getSplitNumBitmap(char[] num, int style) {
        RecyclingBitmapDrawable[] drawables = new RecyclingBitmapDrawable[num.length];
        int i = 0;
        for (char ch : num) {
            drawables[i] = LowNumBitmapCache.getBitmapByNum(ch + "", style);
            if (drawables[i] == null) {
                return null;
            }
            i++;
        }
        return concatBitmaps(drawables, true, DensityUtil.dip2px(1f));
    }


    /**
     * Needs at least two drawables and returns null for zero or one. Width is the sum of each
     * bitmap's width plus splitWidth, so the strip ends with a trailing gap. Height is the tallest
     * bitmap. For example, widths 20 and 24 with splitWidth 3 give a strip 50 wide.
     */
    public static Bitmap concatBitmaps(RecyclingBitmapDrawable[] bitmaps, boolean isAlign, int splitWidth) {

        int splits = bitmaps.length;
        if (splits <= 1) {
            return null;
        }
        int maxHeight = 0;
        int width = 0;
        // The first pass validates every bitmap and measures it before any allocation, so a bad
        // glyph costs no new bitmap.
        for (int i = 0; i < splits; i++) {
            if (bitmaps[i].getBitmap() == null || bitmaps[i].getBitmap().isRecycled()) {
                return null;
            }
            //设置默认字符间的间隔
            width += splitWidth + bitmaps[i].getBitmap().getWidth();
            int height = bitmaps[i].getBitmap().getHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }

        // The pixel config follows the first bitmap and falls back to ARGB_8888 when that config
        // is null.
        Bitmap currentImage = Bitmap.createBitmap(width, maxHeight, bitmaps[0].getBitmap().getConfig() == null ?
                Bitmap.Config.ARGB_8888 : bitmaps[0].getBitmap().getConfig());
        if (currentImage == null || currentImage.isRecycled()) {
            return null;
        }
        Canvas canvas = new Canvas(currentImage);
        Bitmap b;
        int leftMargin = 0;
        for (int i = 0; i < splits; i++) {
            b = bitmaps[i].getBitmap();
            if (b == null || b.isRecycled()) {
                return null;
            }
            // When isAlign is set, only the first bitmap is pushed down to share the bottom edge;
            // the rest start at y = 0. For example, maxHeight 30 and a first height of 20 draw it
            // at y = 10.
            if (i == 0 && isAlign) {
                //对齐数字底部
                canvas.drawBitmap(b, leftMargin, maxHeight - b.getHeight(), null);
            } else {
                canvas.drawBitmap(b, leftMargin, 0, null);
            }
            leftMargin += splitWidth + b.getWidth();
            // Each glyph is marked not displayed once its pixels have been copied into the strip.
            bitmaps[i].setIsDisplayed(false);
        }

        return currentImage;
    }


    /**
     * Uses a different key format from getGiftNumberDrawable and different glyphs
     * (getBitmapByNum), so the two keep separate cache entries for a name and num.
     */
    public static RecyclingBitmapDrawable getGiftLayNumber(String giftName, int num) {
        String cacheKey = giftName + "_grade_" + num;
        return getGiftLayerNumer(giftName, cacheKey, num);
    }

    /**
     * Same cache-or-build flow as getGiftNumberDrawable, but the glyphs come from
     * getSplitNumBitmap, that is, getBitmapByNum.
     */
    public static RecyclingBitmapDrawable getGiftLayerNumer(String num, String cacheKey, int style) {
        RecyclingBitmapDrawable d = LowNumBitmapCache.getBitmapByCacheKey(cacheKey);
        if (d != null) {
            return d;
        }

        Bitmap b = getSplitNumBitmap(num.toCharArray(), style);
        if (b != null) {
            d = new RecyclingBitmapDrawable(ContextHolder.INSTANCE.getContext().getResources(), b);
            LowNumBitmapCache.putBitmapByCacheKey(cacheKey, d);
            d.setIsDisplayed(true);
            return d;
        } else {
            return null;
        }
    }


    /**
     * Builds exactly the key that getGiftLayNumber builds, so for equal arguments both return the
     * same cached drawable.
     */
    public static RecyclingBitmapDrawable getGiftSendNumber(String giftName, int num) {
        String cacheKey = giftName + "_grade_" + num;
        return getGiftLayerNumer(giftName, cacheKey, num);
    }

    /**
     * Counterpart of getSplitNumBitmap that takes its glyphs from getNumBitmapByNum instead.
     */
    public static Bitmap getSplitNumBitmapGiftNum(char[] num, int style) {
        RecyclingBitmapDrawable[] drawables = new RecyclingBitmapDrawable[num.length];
        int i = 0;
        for (char ch : num) {
            drawables[i] = LowNumBitmapCache.getNumBitmapByNum(ch + "", style);
            if (drawables[i] == null) {
                return null;
            }
            i++;
        }
        return concatBitmaps(drawables, true, DensityUtil.dip2px(1f));
    }

}
