package com.v6.core.sdk.faceu;

import android.text.TextUtils;

/**
 * String helpers of the face-sticker manager.
 */
public final class MTStringUtils {

    /**
     * Joins a folder and a name with exactly one "/" between them.
     */
    public static String appendUrlString(String base, String name) {
        if (TextUtils.isEmpty(base)) {
            return name;
        }
        if (base.endsWith("/")) {
            return name.startsWith("/") ? base + name.substring(1) : base + name;
        }
        return name.startsWith("/") ? base + name : base + "/" + name;
    }

    public static boolean isValidString(String s) {
        return s != null && s.trim().length() > 0;
    }
}
