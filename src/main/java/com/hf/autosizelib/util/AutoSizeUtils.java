package com.hf.autosizelib.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Size helpers of the screen adaptation.
 */
public final class AutoSizeUtils {

    /** Smallest screen width (dp) from which a screen counts as wide (tablet, unfolded foldable). */
    private static final int WIDE_SCREEN_SMALLEST_WIDTH_DP = 600;

    private AutoSizeUtils() {
    }

    public static boolean isWideScreen() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= WIDE_SCREEN_SMALLEST_WIDTH_DP;
    }
}
