/*
 * Sets up xCrash to capture Java crashes, native crashes and ANRs. Logs go to a given directory or
 * to "hfXcrash" under the app's private directory. Java and native crashes share one callback, and
 * ANRs use another. Both callbacks only write the crash log path and the emergency text to the
 * file log through HFLog.eToFile. The start and end markers of init go to the same log.
 */
package com.hf.baselibcore.hflog

import android.content.Context
import com.hf.baselibcore.tools.AppInfoTools
import com.hf.baselibcore.tools.FileTools
import kotlin.jvm.JvmStatic
import xcrash.ICrashCallback
import xcrash.XCrash

/**
 * xcrash的封装，用作捕获程序异常。
 *
 * 为了简化配置，此代理库重载更少的几个简单函数供外部调用。
 * 只需要初始化时调用对应的init方法，传入上下文即可。
 * */
class XCrashProxy {
    companion object {
        /** 1、初始化 */
        @JvmStatic
        fun init(context: Context, logDir: String?) {
            HFLog.wToFile("XCrashProxy", "xCrash SDK init: start")
            // Only null falls back to the default; an empty string is passed to xCrash as given.
            val dir = logDir ?: getLogDir(context)
            // Rethrow is off for Java and native crashes but on for ANRs. The count limits cap the
            // saved logs at 10 Java, 10 native and 5 ANR.
            XCrash.init(
                context,
                XCrash.InitParameters()
                    .setAppVersion(AppInfoTools.getPackageInfo(context).versionName)
                    .setJavaRethrow(false)
                    .setJavaLogCountMax(10)
                    .setJavaDumpAllThreadsCountMax(10)
                    .setJavaCallback(crashCallback())
                    .setNativeRethrow(false)
                    .setNativeLogCountMax(10)
                    .setNativeDumpAllThreadsCountMax(10)
                    .setNativeCallback(crashCallback())
                    .setAnrRethrow(true) // anr 异常捕获
                    .setAnrCheckProcessState(false)
                    .setAnrLogCountMax(5)
                    .setAnrCallback(anrCallback())
                    .setPlaceholderCountMax(3)
                    .setPlaceholderSizeKb(512)
                    .setLogDir(dir)
                    .setLogFileMaintainDelayMs(1000)
            )
            // Written only if XCrash.init returns without throwing.
            HFLog.wToFile("XCrashProxy", "xCrash SDK init: end")
        }

        private fun crashCallback(): ICrashCallback {
            // Each call builds a new callback, so the Java and native callbacks are separate but
            // identical instances.
            return ICrashCallback { logPath, emergency ->
                logCrashCallback(logPath, emergency)
            }
        }
        private fun anrCallback(): ICrashCallback {
            return ICrashCallback {logPath, emergency ->
                logAnrCallback(logPath, emergency)
            }
        }
        // 以下仅打印
        private fun logCrashCallback(logPath: String?, emergency: String?) {
            val prefix = "JavaOrNativeCrashCallback log path: "
            // A null path or emergency text is written as "(null)".
            HFLog.eToFile(
                "XCrashProxy",
                "$prefix${logPath?: "(null)"}, emergency: ${emergency?: "(null)"}"
            )
        }
        private fun logAnrCallback(logPath: String?, emergency: String?) {
            val prefix = "AnrCallback log path: "
            HFLog.eToFile(
                "XCrashProxy",
                "$prefix${logPath?: "(null)"}, emergency: ${emergency?: "(null)"}"
            )
        }

        @JvmStatic
        fun getLogDir(context: Context?): String {
            // Built from FileTools.getAppPrivateDir, with "/hfXcrash" appended.
            return FileTools.getAppPrivateDir(context) + "/hfXcrash"
        }
    }
}
