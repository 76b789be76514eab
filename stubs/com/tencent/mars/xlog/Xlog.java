// Stand-in for Tencent Mars xlog's native file appender (Xlog): no native appender is present here, so lines go to Android's log.
package com.tencent.mars.xlog;

/**
 * The encrypted, memory-mapped file appender is native and not available: lines are written to
 * android.util.Log instead, and there is nothing to flush or close.
 */
public class Xlog implements Log.LogImp {

    /** Opening the file appender needs the native library; lines go to Android's log instead. */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
    }

    @Override
    public void logV(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    @Override
    public void logD(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    @Override
    public void logI(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    @Override
    public void logW(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void appenderClose() {
    }

    @Override
    public void setMaxAliveTime(long aliveSeconds) {
    }
}
