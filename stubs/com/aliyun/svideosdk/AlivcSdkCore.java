// Stand-in for Aliyun short-video SDK's core setup (AlivcSdkCore): holds the log settings; the SDK's licensed engine is not present here.
package com.aliyun.svideosdk;

import android.content.Context;

public final class AlivcSdkCore {
    public enum AlivcLogLevel {
        AlivcLogDebug
    }

    public enum AlivcDebugLoggerLevel {
        AlivcDLAll
    }

    private static AlivcLogLevel logLevel;
    private static AlivcDebugLoggerLevel debugLoggerLevel;

    private AlivcSdkCore() {
    }

    public static void register(Context context) {
    }

    public static void setLogLevel(AlivcLogLevel level) {
        logLevel = level;
    }

    public static void setDebugLoggerLevel(AlivcDebugLoggerLevel level) {
        debugLoggerLevel = level;
    }
}
