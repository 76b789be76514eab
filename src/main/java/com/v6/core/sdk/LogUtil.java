package com.v6.core.sdk;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

/**
 * Log util.
 */
public class LogUtil {

    /**
     * The Constant LEVEL_VERBOSE.
     */
    public static final int LEVEL_VERBOSE = 1;

    /**
     * The Constant LEVEL_DEBUG.
     */
    public static final int LEVEL_DEBUG = 2;

    /**
     * The Constant LEVEL_INFO.
     */
    public static final int LEVEL_INFO = 3;

    /**
     * The Constant LEVEL_WARN.
     */
    public static final int LEVEL_WARN = 4;

    /**
     * The Constant LEVEL_ERROR.
     */
    public static final int LEVEL_ERROR = 5;

    /**
     * The Constant LEVEL_ASSERT.
     */
    public static final int LEVEL_ASSERT = 6;

    /**
     * The prefix for messages that could not be formatted.
     */
    public static final String FORMAT_ERROR_PREFIX = "log message error : ";


    /**
     * Warn.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    /**
     * Verbose.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void verbose(final String tag, final String message) {
        Log.v(tag, message);
    }

    /**
     * Info.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    /**
     * Debug.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    /**
     * Error.
     *
     * @param tag     the tag
     * @param message the message
     */
    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    /**
     * Report a debug-level message to the logs.
     * <p>
     * Use the {@code {}} marker in the message to have it replaced with a given parameter.
     * </p>
     *
     * @param tag      the tag for the log, should correspond with the caller class
     * @param message  the message to log
     * @param messages the parameter object to replace in the message, at the position of the
     *                 {@code {}} marker
     * @param <T>      Type of the variadic messages argument.
     */
    public static <T> void debugFormatted(final String tag, final String message, final T... messages) {
        // A null message logs nothing. format itself would throw on null, since only the two
        // format exceptions are caught.
        if (message != null) {
            debug(tag, format(message, messages));
        }
    }

    /**
     * Report a info-level message to the logs.
     * <p>
     * Use the {@code {}} marker in the message to have it replaced with a given parameter.
     * </p>
     *
     * @param tag      the tag for the log, should correspond with the caller class
     * @param message  the message to log
     * @param messages the parameter object to replace in the message, at the position of the
     *                 {@code {}} marker
     * @param <T>      Type of the variadic messages argument.
     */
    public static <T> void infoFormatted(final String tag, final String message, final T... messages) {
        if (message != null) {
            info(tag, format(message, messages));
        }
    }

    /**
     * Report an error-level message to the logs.
     * <p>
     * Use the {@code {}} marker in the message to have it replaced with a given parameter.
     * </p>
     *
     * @param tag      the tag for the log, should correspond with the caller class
     * @param message  the message to log
     * @param messages the parameter object to replace in the message, at the position of the
     *                 {@code {}} marker
     * @param <T>      Type of the variadic messages argument.
     */
    public static <T> void errorFormatted(final String tag, final String message, final T... messages) {
        if (message != null) {
            error(tag, format(message, messages));
        }
    }

    /**
     * Method allow formatting of strings using the alternative 'normal' format,
     * where each {@code {}} marker is replaced with the next argument.
     *
     * @param message     The string embedding the normal format
     * @param messageArgs the arguments
     * @param <T>         Type of the message args
     * @return the formatted message, or an error message if formatting failed
     */
    public static <T> String format(final String message,
                                    final T[] messageArgs) {
        String rtn = null;
        try {
            // Each "{}" becomes "%s" before formatting. For example, format("{} of {}", 3, 5)
            // gives "3 of 5". A literal '%' in the message is still read as a specifier.
            // Locale.ENGLISH keeps output independent of the device locale.
            rtn = String.format(Locale.ENGLISH, message.replaceAll("\\{\\}", "%s"), messageArgs);
        } catch (PatternSyntaxException e) {
            rtn = FORMAT_ERROR_PREFIX + e.getMessage();
        } catch (IllegalFormatException e) {
            rtn = FORMAT_ERROR_PREFIX + e.getMessage();
        }
        return rtn;
    }
}
