// Stand-in for Tencent Mars xlog's Log facade: routes each line to the installed LogImp.
package com.tencent.mars.xlog;

/** Lines go to the implementation set by setLogImp; before that they are dropped. */
public final class Log {

    /** Where log lines are written. */
    public interface LogImp {
        /**
         * Each method here takes only a tag and a message, unlike Mars xlog's LogImp, whose
         * methods also take the file, function, line, process and thread ids.
         */
        void logV(String tag, String msg);

        void logD(String tag, String msg);

        void logI(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();

        void setMaxAliveTime(long aliveSeconds);
    }

    /**
     * Mars xlog starts this out with a debug implementation that writes to Android's log, where
     * this stub starts it out null.
     */
    private static volatile LogImp logImp;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void v(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logV(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logD(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logI(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logW(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logE(tag, msg);
        }
    }

    /** Logs the throwable's stack trace, after the formatted message, at error level. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String message = format == null ? "" : (obj == null || obj.length == 0 ? format : String.format(format, obj));
        e(tag, message + "  " + android.util.Log.getStackTraceString(tr));
    }

    public static void appenderFlush() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(false);
        }
    }

    public static void appenderFlushSync(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void setMaxAliveTime(long aliveSeconds) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.setMaxAliveTime(aliveSeconds);
        }
    }
}
