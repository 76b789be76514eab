/*
 * Feature switches: VAP is off below API 28, Lottie is never disabled, and GIF expression parsing
 * is always on.
 */
package com.hf.baselib.utils;

import android.os.Build;

public class SDKVersionChecker {

    public static boolean isVapDisabled() {
        return Build.VERSION.SDK_INT < 28;
    }

    public static boolean isLottieDisabled() {
        return false;
    }

    public static boolean isParseGifExpressions(){
        return true;
    }
}
