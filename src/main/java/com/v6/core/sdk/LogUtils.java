/*
 * Logs at debug level, and runs String.format with the English locale only when arguments are
 * given.
 */
package com.v6.core.sdk;

import java.util.Locale;

/**
 * printf-style log with a tag.
 */
public final class LogUtils {

    public static void log(String tag, String format, Object... args) {
        LogUtil.debug(tag, args == null || args.length == 0 ? format : String.format(Locale.ENGLISH, format, args));
    }
}
