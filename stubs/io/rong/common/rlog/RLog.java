// Stand-in for RongCloud's RLog (io.rong.common.rlog): writes to the Android log.
package io.rong.common.rlog;

import android.util.Log;

public final class RLog {

    private RLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
