/*
 * Throttles clicks by comparing the current wall-clock time with a timestamp kept in static
 * fields, so every caller in the process shares one throttle. The no-argument check, the
 * deprecated long-click check and the view-aware check all share lastClickTime, so a call to any
 * of them moves the window the others see. Each check refreshes the timestamp only when it lets a
 * click through, so repeated blocked taps do not extend the block.
 */
package com.hf.baselib.utils;

import android.text.TextUtils;
import android.view.View;

import com.hf.baselibcore.hflog.HFLog;

public class FastDoubleClickUtil {

    public static long lastClickTime;
    /**
     * firstClick, lastViewId and lastViewKey are read only by the view-aware check; firstClick
     * lets its very first call through.
     */
    public static boolean firstClick = true;
    public static int lastViewId;
    public static String lastViewKey;

    @Deprecated
    public static boolean isFastLongClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean newFlag = false;
        // 1000 ms window. A zero or negative difference counts as not fast and resets the
        // timestamp.
        if (0 < timeD && timeD < 1000) {
            newFlag = true;
        } else {
            lastClickTime = time;
            newFlag = false;
        }

        return newFlag;

    }

    @Deprecated
    public static boolean isFastDoubleClick(View view) {
        int viewId = view.getId();
        // 当前时间
        long time = System.currentTimeMillis();
        // 时间间隔
        long timeInterval = time - lastClickTime;
        // 是否禁用
        boolean disableClick;
        // 是否连击
        boolean newClickFlag = false;
        String viewKey = buildViewKey(view);
        // A view counts as the same as last time when its id matches (NO_ID excluded) or its
        // class-plus-hash key matches.
        if ((viewId != View.NO_ID && viewId == lastViewId) || TextUtils.equals(viewKey, lastViewKey)) {
            newClickFlag = true;
        }
        // On the first call or a different view, remember this view and time and allow the click.
        if (firstClick || !newClickFlag) {
            firstClick = false;
            lastViewKey = viewKey;
            lastClickTime = time;
            lastViewId = viewId;
            return false;
        }
        // There is no lower bound here, so a negative interval from a clock change also blocks.
        if (timeInterval >= 1000) {
            disableClick = false;
        } else {
            disableClick = true;
        }
        if (!disableClick) {
            lastClickTime = time;
        }
        HFLog.d("DoubleClick", "timeInterval==>" + timeInterval + " ,disableClick==>" + disableClick);
        return disableClick;
    }

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean newFlag = false;
        // Example: after an allowed click at t=1000, t=1200 is blocked (200 < 300) and leaves the
        // timestamp at 1000, so t=1350 is allowed (350).
        if (0 < timeD && timeD < 300) {
            newFlag = true;
        } else {
            lastClickTime = time;
            newFlag = false;
        }

        return newFlag;

    }

    public static String buildViewKey(Object view) {
        // Concatenates the class name and hashCode with no separator, so it tells instances apart
        // only as far as their hash codes differ.
        return view.getClass().getName() + view.hashCode();
    }

}
