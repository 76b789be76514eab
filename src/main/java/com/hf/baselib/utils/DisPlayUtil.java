/*
 * Reads the orientation from the held context; any value but landscape, including undefined, gives
 * false.
 */
package com.hf.baselib.utils;

import android.content.res.Configuration;

/**
 * Screen orientation of the application.
 */
public class DisPlayUtil {

    public static boolean isLandscape() {
        return ContextHolder.INSTANCE.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
