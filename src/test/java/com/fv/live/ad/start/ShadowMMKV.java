/*
 * Stands in for MMKV's native storage on the JVM with maps held in static fields, so every MMKV
 * instance in a run shares them. getMMKVWithID turns each mmap ID into a handle, which is a
 * 1-based position in STORES, and every encode, decode, count and remove call finds its map
 * through store(handle). Encoders always report true, and decoders return the caller's default
 * when the key is absent. Handles count only from the last reset: store throws
 * IndexOutOfBoundsException for a handle past the list's end.
 */
package com.fv.live.ad.start;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MMKV keeps its data in a native library built for Android devices only. On the JVM this shadow takes the place of
 * that library's calls: each store is a map in memory, for the length of one run.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    /**
     * Position i holds the map for handle i + 1. Entries are never removed, only cleared all at
     * once.
     */
    private static final List<Map<String, Object>> STORES = new ArrayList<>();
    /**
     * Maps an mmap ID to its handle, so the same ID always reaches the same store. The mode,
     * cryptKey, rootPath and capacity arguments play no part.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();

    @Resetter
    public static void reset() {
        // Both collections are cleared together so that no handle outlives the list position it
        // points to.
        STORES.clear();
        HANDLES.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
            com.tencent.mmkv.MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        // The shadow replaces the whole native start, so MMKV's static rootDir field is written by
        // reflection here.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        Long handle = HANDLES.get(mmapID);
        if (handle == null) {
            // The handle is the list size after the add. IDs "a", "b" and then "a" again get
            // handles 1, 2 and 1.
            STORES.add(new HashMap<>());
            handle = (long) STORES.size();
            HANDLES.put(mmapID, handle);
        }
        return handle;
    }

    private static Map<String, Object> store(long handle) {
        // Handle 2 maps to index 1. The cast keeps only the low 32 bits of the long.
        return STORES.get((int) handle - 1);
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        // The unchecked cast is not checked at this point. A key written by encodeInt and read by
        // decodeBool fails with ClassCastException in the caller's unboxing.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        // The boolean default is boxed on the way in, and the stored Boolean is unboxed on return.
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null value removes the key, so containsKey then answers false and decodeString returns
        // its default.
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        // The array is cloned, so later changes by the caller to its own array leave the stored
        // bytes alone.
        return put(handle, key, value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        // There is no default parameter: a key that is absent yields null.
        return get(handle, key, null);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        // filterExpire is ignored, and every key in the store is counted.
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }
}
