/*
 * Logging facade. A numeric threshold gates Logcat output, and the ToFile variants also write
 * through XLogProxy, which applies the level given at init. init stores the threshold and builds
 * the log directory, a cache directory and a file prefix before opening XLogProxy. Until init or
 * setLogLevel runs, the threshold is LEVEL_NONE, so nothing reaches Logcat.
 */
package com.hf.baselibcore.hflog

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.hf.baselibcore.tools.FileTools
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * log函数类，它提供了v、d、i、e、w之常用类的log函数，也有检测函数方便写log。
 * 写入文件由xlog实现。
 * */
class HFLog {

    companion object {
        /**
         * Value 6 is above every real level 0–5, so logEnableByLevel returns false for each of
         * them.
         */
        private var logLevel = LEVEL_NONE // 默认输出的 Log 等级

        const val LEVEL_ALL = 0
        /**
         * LEVEL_ALL and LEVEL_VERBOSE are both 0, so either threshold lets every level through.
         */
        const val LEVEL_VERBOSE = 0
        const val LEVEL_DEBUG = 1
        const val LEVEL_INFO = 2
        const val LEVEL_WARNING = 3
        const val LEVEL_ERROR = 4
        const val LEVEL_FATAL = 5
        const val LEVEL_NONE = 6

        @JvmStatic
        fun init(context: Context?, level: Int, logPath: String?, namePrefix: String?){
            logLevel = level
            // Application.getProcessName exists only from API 28. Below that the prefix becomes,
            // for example, "sample_null".
            val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
            val privateLogDirPath = if (TextUtils.isEmpty(logPath)) "${FileTools.getAppPrivateDir(context)}/samplelog/log" else logPath
            // The cache directory sits next to the log directory. For example, ".../samplelog/log"
            // gives ".../samplelog/cache".
            val cachePath = privateLogDirPath?.let { File(it).parent } + "/cache"
            val logPrefix = "${namePrefix ?: "sample"}_$processName"

            // The same level goes to xlog, using the numeric scale documented on XLogProxy.init.
            XLogProxy.init(
                level = level,
                mode = 0,
                cachePath = cachePath,
                logPath = privateLogDirPath,
                namePrefix = logPrefix
            )
        }

        @JvmStatic
        fun logEnableByLevel(level: Int): Boolean = level >= logLevel

        fun setLogLevel(logLevel: Int){
            this.logLevel = logLevel
        }

        /**
         * 根据Log level的配置情况，判断是否需要log。
         * */
        fun isLogEnable(): Boolean {
            // True for every threshold up to 5. Only LEVEL_NONE or a higher value disables
            // logging.
            return logLevel <= LEVEL_FATAL
        }

        /** 设置log存活时间 */
        fun setMaxAliveTime(aliveSeconds: Long){       // 日志文件过期时间
            XLogProxy.setMaxAliveTime(aliveSeconds)
        }

        /** d、i、e、w、v 等日志集齐，同时将日志存入文件, 上层调用务必控制调用次数*/
        // log.d, log.i, log.e集齐, 存入文件
        @JvmStatic
        fun dToFile(tag: String?, format: String?) {
            // Logcat follows HFLog's threshold, but the file write depends only on XLogProxy being
            // initialized and on its own level.
            d(tag, format)
            XLogProxy.d(tag, format)
        }

        @JvmStatic
        fun iToFile(tag: String?, format: String?) {
            i(tag, format)
            XLogProxy.i(tag, format)
        }

        @JvmStatic
        fun eToFile(tag: String?, format: String?) {
            // Only this variant replaces a null tag with "". The others pass null through to Log.
            e(tag ?: "", format)
            XLogProxy.e(tag, format)
        }

        @JvmStatic
        fun wToFile(tag: String?, format: String?) {
            w(tag, format)
            XLogProxy.w(tag, format)
        }

        @JvmStatic
        fun vToFile(tag: String?, format: String?) {
            v(tag, format)
            XLogProxy.v(tag, format)
        }


        @JvmStatic
        fun d(tag: String?, format: String?) {
            if (logEnableByLevel(LEVEL_DEBUG)) {
                // toString turns a null message into the text "null".
                Log.d(tag, format.toString())
            }
        }

        @JvmStatic
        fun i(tag: String?, format: String?) {
            if (logEnableByLevel(LEVEL_INFO)) {
                Log.i(tag, format.toString())
            }
        }

        @JvmStatic
        fun e(tag: String?, format: String?) {
            if (logEnableByLevel(LEVEL_ERROR)) {
                Log.e(tag, format.toString())
            }
        }

        @JvmStatic
        fun w(tag: String?, format: String?) {
            if (logEnableByLevel(LEVEL_WARNING)) {
                Log.w(tag, format.toString())
            }
        }

        @JvmStatic
        fun v(tag: String?, format: String?) {
            if (logEnableByLevel(LEVEL_VERBOSE)) {
                Log.v(tag, format.toString())
            }
        }

        @JvmStatic
        fun w(tag: String?, msg: String?, tr: Throwable?) {
            if (logEnableByLevel(LEVEL_WARNING)) {
                // A null message becomes "" so that the throwable is still logged.
                Log.w(tag, msg ?: "", tr)
            }
        }

        @JvmStatic
        fun printErrStackTrace(tag: String?, tr: Throwable?) {
            // Skips HFLog's threshold and Logcat and writes only to the xlog file, if it has been
            // initialized.
            XLogProxy.printErrStackTrace(tag, tr)
        }

    }
}
