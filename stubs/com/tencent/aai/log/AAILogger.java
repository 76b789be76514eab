// Stand-in for Tencent Cloud ASR's logger settings (AAILogger): the stand-in client writes no log.
package com.tencent.aai.log;

import android.content.Context;

public final class AAILogger {
    private static boolean needLogFile;
    private static int logLevel;

    private AAILogger() {
    }

    public static void setNeedLogFile(boolean need, Context context) {
        needLogFile = need;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
