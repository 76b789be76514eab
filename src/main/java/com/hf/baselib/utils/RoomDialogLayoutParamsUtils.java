/*
 * Prepares bottom-anchored dialog windows: gravity is set to BOTTOM, FLAG_FULLSCREEN is cleared,
 * and the width is the smaller screen side, so landscape keeps a portrait-width dialog. Height is
 * either wrap-content or the given pixel value. The returned params are the window's own attribute
 * object; changes take effect when passed to Window.setAttributes.
 */
package com.hf.baselib.utils;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class RoomDialogLayoutParamsUtils {

    public static WindowManager.LayoutParams getDialogLayoutParams(@NonNull Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lp.width = getSmallerScreenSide();
        lp.height = getWrapContentHeight();
        return lp;
    }

    public static WindowManager.LayoutParams getDialogLayoutParams(@NonNull Window window,int height) {
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lp.height = height;
        lp.width = getSmallerScreenSide();
        return lp;
    }

    public static int getWrapContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * E.g. 1080x2340 in portrait or 2340x1080 in landscape both give 1080.
     */
    public static int getSmallerScreenSide() {
        int screenWith = DensityUtil.getScreenWidth();
        int screenHeight = DensityUtil.getScreenHeight();
        return Math.min(screenWith, screenHeight);
    }
}
