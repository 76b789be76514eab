/*
 * Helpers for writing equals and hashCode: equality that accepts nulls, and a step that folds one
 * field's hash into a running value as seed * 37 + hash, with null counting as 0 and booleans as 1
 * or 0.
 */
package com.hf.baselib.utils;

import java.util.Objects;

public class LangUtils {
    public static final int HASH_SEED = 17;
    public static final int HASH_OFFSET = 37;

    private LangUtils() {
        super();
    }

    public static boolean equals(final Object obj1, final Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    public static int hashCode(final int seed, final int hashcode) {
        // Chaining from HASH_SEED, a field hash of 5 gives 17 * 37 + 5 = 634; int overflow wraps
        // around.
        return seed * HASH_OFFSET + hashcode;
    }

    public static int hashCode(final int seed, final Object obj) {
        return hashCode(seed, obj != null ? obj.hashCode() : 0);
    }

    public static int hashCode(final int seed, final boolean b) {
        return hashCode(seed, b ? 1 : 0);
    }

}
