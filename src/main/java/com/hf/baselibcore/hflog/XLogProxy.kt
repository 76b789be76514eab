/*
 * Wraps Mars xlog file logging behind a volatile initialized flag. The native libraries load when
 * the companion is first used. Every logging and flush call returns early until init has opened
 * xlog. destroy clears the flag before flushing and closing, so later calls stop writing.
 */
package com.hf.baselibcore.hflog

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import kotlin.jvm.JvmStatic

/**
 * XLog的代理封装
 * */
class XLogProxy {

    companion object {
        const val TAG = "XLogProxy"
        /**
         * Volatile so that a flag written by init or destroy on one thread is seen by logging
         * calls on other threads.
         */
        @Volatile
        private var initialized: Boolean = false

        // load native library
        init {
            // Runs once, on first use of the companion. If a library fails to load, that first use
            // fails.
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        }

        /**
         * flush logs do disk
         */
        @JvmStatic
        fun appenderFlush() {
            if (!isInit()) {
                return
            }
            Log.appenderFlush()
        }

        /**
         * flush logs do disk
         *
         * @isSync 是否同步等待
         */
        @JvmStatic
        fun appenderFlushSync(isSync: Boolean) {
            if (!isInit()) {
                return
            }
            Log.appenderFlushSync(isSync)
        }

        @JvmStatic
        fun v(tag: String?, msg: String?) {
            if (!isInit()) {
                return
            }
            Log.v(tag, msg)
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            if (!isInit()) {
                return
            }
            Log.d(tag, msg)
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            if (!isInit()) {
                return
            }
            Log.i(tag, msg)
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            if (!isInit()) {
                return
            }
            Log.w(tag, msg)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?) {
            if (!isInit()) {
                return
            }
            Log.e(tag, msg)
        }

        /**
         * normal: 0
         * debug : 1
         * info : 2
         * warn : 3
         * error : 4
         * fatal : 5
         *
         * @param level
         * @param mode
         * @param cachePath
         * @param logPath
         * @param namePrefix
         */
        @JvmStatic
        fun init(level: Int, mode: Int, cachePath: String?, logPath: String?, namePrefix: String?) {
            // The implementation is set before open so that Log calls are routed to xlog.
            Log.setLogImp(Xlog())

            Xlog.open(
                false,
                level,
                mode,
                cachePath,
                logPath,
                namePrefix,
                "144f4103c315037011788bbafcc3f77cb09c4aa58831cc0b3e4aad6b4670d62d70fbadaed2ae981f2c75bdd2703576f000cb2b8067fc82e0cced1bbfe7f7038c"
            )

            // 60*60*72 = 259200 seconds, which is 72 hours. HFLog.setMaxAliveTime can change it
            // later, and that call has no init check.
            Log.setMaxAliveTime((60 * 60 * 72).toLong()) // 日志保留3天

            // Set only after open returns, so logging calls stay no-ops while opening is still in
            // progress.
            setInit(true)
        }

        /**
         * flush logs to disk and stop
         */
        @JvmStatic
        fun destroy() {
            if (!isInit()) {
                return
            }

            // Cleared first, so logging calls made during the flush and close return early.
            setInit(false)

            Log.appenderFlush()
            Log.appenderClose()
        }

        @JvmStatic
        fun setMaxAliveTime(aliveSeconds: Long) {
            Log.setMaxAliveTime(aliveSeconds)
        }

        fun isInit() = initialized

        fun setInit(value: Boolean) {
            initialized = value
        }

        @JvmStatic
        fun printErrStackTrace(tag: String?, tr: Throwable?) {
            if (!isInit()) {
                return
            }
            // Passes an empty format and no arguments, then flushes so that the trace reaches disk
            // straight away.
            Log.printErrStackTrace(tag, tr, "", null)
            Log.appenderFlush()
        }

    }
}
