// Stand-in for OpenInstall (install attribution and wake-up links): the attribution service is not reachable here, so no wake-up data arrives.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public final class OpenInstall {
    private static boolean clipBoardEnabled = true;

    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
    }

    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    /** The wake-up data would come from the service; it is not reachable, so the adapter is never called. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
