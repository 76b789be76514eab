/*
 * Keeps a process-wide LRU cache of decoded drawable bitmaps keyed by string, sized in kilobytes
 * to one eighth of the VM's maximum heap. getInstance lazily creates the singleton with
 * double-checked locking on a volatile field. Its sizeOf charges each bitmap by its byte count in
 * KB. getBitmap decodes the resource on a cache miss and stores the result. clearCache evicts
 * everything and drops the singleton, so the next getInstance builds a new one.
 */
package com.hf.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.collection.LruCache;

import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.MD5Tools;

public class BitmapLruCache extends LruCache<String, Bitmap> {
    public static final String TAG = "BitmapLruCache";
    public static volatile BitmapLruCache instance;

    /**
     * An instance made directly through this constructor keeps LruCache's default sizeOf of 1 per
     * entry, so maxSize counts entries. Only the getInstance cache measures in KB.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * maxMemory is in bytes and is converted to KB, then divided by 8. For example, a 256 MB heap
     * is 262144 KB, giving 32768 KB.
     */
    public static int getMemoryCacheSize() {
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int size = memClass / 8;
        HFLog.e(TAG, "memCacheSize : " + size);

        return size;
    }

    public static BitmapLruCache getInstance() {
        if (instance == null) {
            synchronized (BitmapLruCache.class) {
                if (instance == null) {
                    instance = new BitmapLruCache(getMemoryCacheSize()) {
                        @Override
                        public int sizeOf(String key, Bitmap bitmap) {
                            // For example, a 100x100 ARGB_8888 bitmap is 40000 bytes, which counts
                            // as 39 KB after integer division.
                            return bitmap.getByteCount() / 1024;
                        }
                    };
                }
            }
        }
        return instance;
    }

    /**
     * The caller chooses the key, so using the same key for two different resIds returns whichever
     * bitmap was cached first.
     */
    public Bitmap getBitmap(String key, @DrawableRes int resId) {
        Bitmap bitmap = getBitmapFromCache(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ContextHolder.INSTANCE.getContext().getResources(), resId);
            addBitmapToCache(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap getBitmap(@DrawableRes int resId) {
        // A resId of 0 returns null without decoding. Otherwise the key is the MD5 of the id's
        // decimal string.
        if (resId == 0) {
            return null;
        }
        String key = MD5Tools.encode(resId + "");
        Bitmap bitmap = getBitmapFromCache(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ContextHolder.INSTANCE.getContext().getResources(), resId);
            addBitmapToCache(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Skips empty keys, null bitmaps (for example, when decoding fails) and keys already present,
     * so the first bitmap stored under a key stays.
     */
    public final void addBitmapToCache(String key, Bitmap bitmap) {
        if (!TextUtils.isEmpty(key)
                && bitmap != null && getBitmapFromCache(key) == null) {
            HFLog.e(TAG, "addBitmapToMemoryCache :  key : " + key);
            put(key, bitmap);
        }
    }

    public final Bitmap getBitmapFromCache(String key) {
        return get(key);
    }

    /**
     * After this call the next getInstance builds a fresh cache with the size recomputed from the
     * current heap limit.
     */
    public static void clearCache() {
        if (instance != null) {
            instance.evictAll();
            instance = null;
        }
    }
}
