/*
 * Keeps decoded bitmaps, wrapped as reference-counted RecyclingBitmapDrawable objects, in one
 * lazily created static LRU cache that every method shares. Each lookup calls ensureCache first
 * and tries the cache. On a miss, the loaders find a drawable resource by name or id, decode it,
 * store it and return it. Storing a drawable adds one to its cache count, and every drawable a
 * lookup returns gains one display count. The cache's removal hook takes the cache count back off,
 * so a bitmap can be recycled only after it leaves the cache and has no display count left.
 */
package com.fv.live.giftanim.giftutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

import com.hf.baselib.utils.ContextHolder;
import com.hf.baselibcore.hflog.HFLog;

public class LowNumBitmapCache {
    /**
     * Created by ensureCache; it stays null until the first call that goes through ensureCache, so
     * clearCache before then does nothing.
     */
    public static LruCache bitmapCache;

    /**
     * Wraps the raw bitmap with the application's resources and caches it with a cache count of 1;
     * the new wrapper is not returned, so callers get it back only through getBitmapByCacheKey.
     */
    public static void putBitmapByCacheKey(String cacheKey, Bitmap bitmap) {
        ensureCache();
        Context context = ContextHolder.INSTANCE.getContext();
        Resources resources = context.getResources();
        RecyclingBitmapDrawable recyclingBitmapDrawable = new RecyclingBitmapDrawable(resources, bitmap);
        recyclingBitmapDrawable.setIsCached(true);
        bitmapCache.put(cacheKey, recyclingBitmapDrawable);
    }

    /**
     * Putting the same drawable again under the same key stays balanced: setIsCached raises the
     * count to 2, then the replaced entry's entryRemoved lowers it back to 1.
     */
    public static void putBitmapByCacheKey(String cacheKey, RecyclingBitmapDrawable bitmap) {
        ensureCache();
        bitmap.setIsCached(true);
        bitmapCache.put(cacheKey, bitmap);
    }

    /**
     * A hit adds a display count, so the returned drawable counts as shown until something calls
     * setIsDisplayed(false) on it; a miss returns null without loading anything.
     */
    public static RecyclingBitmapDrawable getBitmapByCacheKey(String cacheKey) {
        ensureCache();
        RecyclingBitmapDrawable cachedItem = (RecyclingBitmapDrawable) bitmapCache.get(cacheKey);
        if (cachedItem != null) {
            HFLog.e("LowNumBitmapCache", "RecyclingBitmapDrawable getCahce");
            cachedItem.setIsDisplayed(true);
            return cachedItem;
        }
        return null;
    }

    public static void ensureCache() {
        if (bitmapCache == null) {
            // With sizeOf measuring kilobytes, the limit is 512 KB of bitmap memory, not 512
            // entries.
            int cacheSize = 512;
            bitmapCache = new LruCache<String, RecyclingBitmapDrawable>(cacheSize) {
                @Override
                public void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                    // Called on eviction, on explicit removal and when put replaces a value;
                    // dropping the cache count lets recycleIfUnused free the bitmap if no view
                    // still holds a display count.
                    oldValue.setIsCached(false);
                    HFLog.e("LowNumBitmapCache", "entryRemoved key=" + key);
                }

                // Example: a bitmap reporting 40,000 bytes counts as 39 KB, while one under 1,024
                // bytes would give 0 and is counted as 1, so every entry uses up some capacity.
                @Override
                public int sizeOf(String key, RecyclingBitmapDrawable bitmap) {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    int bitmapByteCount = drawableSize(bitmap) / 1024;
                    HFLog.e("LowNumBitmapCache", "key=" + key + "bitmap.size = " + bitmapByteCount);
                    return bitmapByteCount == 0 ? 1 : bitmapByteCount;
                }
            };
        }
    }

    public static int drawableSize(BitmapDrawable bitmapDrawable) {
        return computeDrawableSize(bitmapDrawable);
    }

    public int getBitmapSize(Bitmap bitmap) {
        if (Utils.hasKitKat()) {
            return bitmap.getAllocationByteCount();
        }
        if (Utils.hasHoneycombMR1()) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * evictAll runs entryRemoved for every entry, so each cached drawable loses its cache count,
     * but the cache object itself is kept for later use.
     */
    public static void clearCache() {
        if (bitmapCache != null) {
            bitmapCache.evictAll();
            HFLog.e("LowNumBitmapCache", "Memory cache cleared");
        }
    }

    /**
     * The resource name is built with getNumCacheKey(field, num): for example, field "5" with num
     * 2 looks up "no_gift_5", and with num 7 looks up "no_num_5". That same name is the cache key.
     */
    public static RecyclingBitmapDrawable getNumBitmapByNum(String field, int num) {
        ensureCache();
        String resourceName = getNumCacheKey(field, num);
        HFLog.e("LowNumBitmapCache", "resourceName = " + resourceName);
        RecyclingBitmapDrawable cachedItem = (RecyclingBitmapDrawable) bitmapCache.get(resourceName);
        if (cachedItem != null) {
            HFLog.e("LowNumBitmapCache", "getBitmapByNum getCahce" + resourceName);
            cachedItem.setIsDisplayed(true);
            return cachedItem;
        }
        ContextHolder contextHolder = ContextHolder.INSTANCE;
        Context context = contextHolder.getContext();
        Resources resources = context.getResources();
        context = contextHolder.getContext();
        String packageName = context.getPackageName();
        // getIdentifier gives 0 when no drawable has that name, so a missing resource falls
        // through and returns null.
        int id = resources.getIdentifier(resourceName, "drawable", packageName);
        if (id > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            Bitmap bp = BitmapFactory.decodeResource(resources, id, opts);
            if (bp != null && !bp.isRecycled()) {
                HFLog.e("LowNumBitmapCache", "bp.getConfig=" + bp.getConfig());
                RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(resources, bp);
                // The cache count is raised before the put and the display count after it; until
                // setIsDisplayed(true) runs, hasBeenDisplayed is false, so recycleIfUnused cannot
                // recycle the bitmap in between.
                drawable.setIsCached(true);
                bitmapCache.put(resourceName, drawable);
                drawable.setIsDisplayed(true);
                return drawable;
            }
        }
        return null;
    }

    public static RecyclingBitmapDrawable getBitmapByNum(String field, int num) {
        ensureCache();
        // Here num is passed only as getGiftCacheKey's unused type argument, so the key is always
        // "no_gift_" plus field, whatever num is.
        String resourceName = getGiftCacheKey(num, field);
        HFLog.e("LowNumBitmapCache", "resourceName = " + resourceName);
        RecyclingBitmapDrawable cachedItem = (RecyclingBitmapDrawable) bitmapCache.get(resourceName);
        if (cachedItem != null) {
            HFLog.e("LowNumBitmapCache", "getBitmapByNum getCahce" + resourceName);
            cachedItem.setIsDisplayed(true);
            return cachedItem;
        }
        ContextHolder contextHolder = ContextHolder.INSTANCE;
        Context context = contextHolder.getContext();
        Resources resources = context.getResources();
        context = contextHolder.getContext();
        String packageName = context.getPackageName();
        int id = resources.getIdentifier(resourceName, "drawable", packageName);
        if (id > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            Bitmap bp = BitmapFactory.decodeResource(resources, id, opts);
            if (bp != null && !bp.isRecycled()) {
                HFLog.e("LowNumBitmapCache", "bp.getConfig=" + bp.getConfig());
                RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(resources, bp);
                drawable.setIsCached(true);
                bitmapCache.put(resourceName, drawable);
                drawable.setIsDisplayed(true);
                return drawable;
            }
        }
        return null;
    }

    /**
     * Cached under the decimal text of resId, in the same map as the name-based keys. An id of 0
     * or less, or a failed decode, returns null.
     */
    public static RecyclingBitmapDrawable getBitmapByResId(int resId) {
        ensureCache();
        String resourceId = String.valueOf(resId);
        RecyclingBitmapDrawable cachedItem = (RecyclingBitmapDrawable) bitmapCache.get(resourceId);
        if (cachedItem != null) {
            HFLog.e("LowNumBitmapCache", "RecyclingBitmapDrawable getCahce");
            cachedItem.setIsDisplayed(true);
            return cachedItem;
        }
        RecyclingBitmapDrawable recyclingBitmapDrawable = null;
        if (resId > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding as RGB_565 uses 2 bytes per pixel instead of the default 4, which halves
            // the size sizeOf charges for this entry.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Context context = ContextHolder.INSTANCE.getContext();
            Resources resources = context.getResources();
            Bitmap bp = BitmapFactory.decodeResource(resources, resId, opts);
            if (bp != null && !bp.isRecycled()) {
                recyclingBitmapDrawable = new RecyclingBitmapDrawable(resources, bp);
                recyclingBitmapDrawable.setIsCached(true);
                bitmapCache.put(resourceId, recyclingBitmapDrawable);
                recyclingBitmapDrawable.setIsDisplayed(true);
            }
        }
        return recyclingBitmapDrawable;
    }

    /**
     * Picks the byte count by platform level. On KitKat and later, getAllocationByteCount reports
     * the full allocation, which can be larger than the pixels in use if the bitmap's memory was
     * reused. Earlier levels fall back to getByteCount, then to rowBytes times height.
     */
    public static int computeDrawableSize(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        if (Utils.hasKitKat()) {
            return bitmap.getAllocationByteCount();
        }

        if (Utils.hasHoneycombMR1()) {
            return bitmap.getByteCount();
        }

        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Types 1, 2 and 3 share the "no_gift_" prefix; any other value, including 0 and negatives,
     * gives "no_num_".
     */
    public static String getNumCacheKey(String url, int type) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (type) {
            case 1:
            case 2:
            case 3:
                stringBuilder.append("no_gift_");
                break;
            default:
                stringBuilder.append("no_num_");
        }
        stringBuilder.append(url);
        return stringBuilder.toString();
    }

    public static String getGiftCacheKey(int type, String url) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("no_gift_");
        stringBuilder.append(url);
        return stringBuilder.toString();
    }
}
