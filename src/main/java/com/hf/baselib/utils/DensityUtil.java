/*
 * Converts between dp, sp and pixels and reports screen size, density and status bar height. All
 * resources are read from the context held by ContextHolder.INSTANCE, never from a caller's
 * context. The conversions use the resource DisplayMetrics. The screen-size methods go through
 * realMetrics, which asks the window manager for the full display and falls back to the resource
 * metrics. isFullScreenMobile builds on those screen sizes to compare aspect ratios.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Unit conversions and screen sizes, read from the application context.
 */
public class DensityUtil {

    private static Context context() {
        return ContextHolder.INSTANCE.getContext();
    }

    private static DisplayMetrics metrics() {
        return context().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5f before the int cast rounds positive results half up: 10dp at density 2.75 is
        // 27.5, which becomes 28 px.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dip2px(int dpValue) {
        return dip2px((float) dpValue);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so sp results follow that setting
        // while dp results do not.
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    public static int px2sp(int pxValue) {
        return (int) (pxValue / metrics().scaledDensity + 0.5f);
    }

    public static float getScreenDensity() {
        return metrics().density;
    }

    public static int getScreenDensityDpi() {
        return metrics().densityDpi;
    }

    /**
     * Real screen width in px, including system bars when the window manager reports them.
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = realMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = realMetrics();
        return dm.heightPixels;
    }

    private static DisplayMetrics realMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            // The fallback excludes system bars, so it can be smaller than the real display.
            dm.setTo(metrics());
        }
        return dm;
    }

    /**
     * Screen width in px times weight.
     */
    public static int getWeightWidth(Context context, float weight) {
        // Truncates the result: a width of 1080 with weight 0.33 gives 356.4, which becomes 356.
        return (int) (getScreenWidth() * weight);
    }

    public static int getWeightHeight(Context context, float weight) {
        return (int) (getScreenHeight() * weight);
    }

    public static int getStatusBarHeight() {
        Resources res = context().getResources();
        // Looks up the platform dimen by name; returns 0 when no such resource exists.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getResourcesDimension(int dimenId) {
        return context().getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Screens taller than 16:9 (e.g. 18:9 and notched phones).
     */
    public static boolean isFullScreenMobile() {
        int w = getScreenWidth();
        int h = getScreenHeight();
        int shortSide = Math.min(w, h);
        int longSide = Math.max(w, h);
        // Comparing the long side to the short side makes orientation irrelevant. The 0.01 margin
        // keeps exact 16:9 screens such as 1920x1080 (1.778) out, while 2160x1080 (2.0) counts.
        // The shortSide > 0 check avoids dividing by zero.
        return shortSide > 0 && (float) longSide / shortSide > 16f / 9f + 0.01f;
    }

    public static FrameLayout.LayoutParams paramsFrame(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }
}
