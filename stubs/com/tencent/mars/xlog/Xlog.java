// Stand-in for Tencent Mars xlog's native file appender (Xlog): the native library is not here, so lines are written
// as plain text, one file a day ("<namePrefix>_<yyyyMMdd>.xlog") in the log folder the app opens it with.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Lines below the level given to open are left out; files older than the alive time are removed. */
public class Xlog implements Log.LogImp {

    private static volatile File logDir;
    private static volatile String namePrefix;
    private static volatile int level;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        File dir = new File(logDir);
        dir.mkdirs();
        Xlog.level = level;
        Xlog.namePrefix = namePrefix;
        Xlog.logDir = dir;
    }

    private static synchronized void write(int lineLevel, String mark, String tag, String msg) {
        File dir = logDir;
        if (dir == null || lineLevel < level) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, namePrefix + "_" + day + ".xlog"), true),
                StandardCharsets.UTF_8)) {
            out.write("[" + mark + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a full or unwritable disk loses the line, as the native appender does
        }
    }

    @Override
    public void logV(String tag, String msg) {
        write(0, "V", tag, msg);
    }

    @Override
    public void logD(String tag, String msg) {
        write(1, "D", tag, msg);
    }

    @Override
    public void logI(String tag, String msg) {
        write(2, "I", tag, msg);
    }

    @Override
    public void logW(String tag, String msg) {
        write(3, "W", tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        write(4, "E", tag, msg);
    }

    /** Each line is written through, so there is nothing left to flush. */
    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }

    @Override
    public void setMaxAliveTime(long aliveSeconds) {
        File dir = logDir;
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".xlog"));
        if (files != null) {
            long oldest = System.currentTimeMillis() - aliveSeconds * 1000;
            for (File file : files) {
                if (file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
    }
}
