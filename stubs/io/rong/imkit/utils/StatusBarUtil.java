// Stand-in for RongCloud IMKit's StatusBarUtil (io.rong.imkit.utils): reads the status bar height from the system dimen.
package io.rong.imkit.utils;

import android.content.Context;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
