package com.v6.core.sdk;

/**
 * Debug messages of the camera controllers.
 */
public final class DebugLog {
    public static final String TAG = "V6CoreSdk";

    public static void message(String message) {
        LogUtil.debug(TAG, message);
    }
}
