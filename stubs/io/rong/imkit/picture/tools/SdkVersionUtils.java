// Stand-in for RongCloud IMKit's SdkVersionUtils (io.rong.imkit.picture.tools): whether the device runs Android Q or later.
package io.rong.imkit.picture.tools;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
