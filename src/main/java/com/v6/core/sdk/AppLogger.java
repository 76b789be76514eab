package com.v6.core.sdk;

/**
 * Logs under the simple name of the calling class.
 */
public final class AppLogger {

    public static void log(Class<?> owner, String message) {
        LogUtil.debug(owner.getSimpleName(), String.valueOf(message));
    }

    public static void error(Class<?> owner, String message) {
        LogUtil.error(owner.getSimpleName(), String.valueOf(message));
    }
}
