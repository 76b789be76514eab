/*
 * Checks whether the device's Android SDK level is at least Honeycomb MR1 or at least KitKat.
 */
package com.fv.live.giftanim.giftutils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class Utils {

    private Utils() {
    }

    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
