package com.v6.core.sdk;

/**
 * Log facade of the core sdk, split by level; the formatted forms take "{}" placeholders like
 * LogUtil.
 */
public final class LeveledLog {

    public static void logDebug(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        LogUtil.info(tag, message);
    }

    public static void logWarning(String tag, String message) {
        LogUtil.warn(tag, message);
    }

    public static void logError(String tag, String message) {
        LogUtil.error(tag, message);
    }

    public static void logInfoFormatted(String tag, String format, Object... args) {
        LogUtil.info(tag, args == null ? format : String.format(java.util.Locale.ENGLISH, format.replace("{}", "%s"), args));
    }
}
