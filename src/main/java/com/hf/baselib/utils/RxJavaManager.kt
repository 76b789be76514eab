/*
 * Installs a global RxJava error handler and defines a scheduler-replacing function. init must run
 * before the handler takes effect. Until then, errors RxJava cannot deliver go to the thread's
 * uncaught exception handler. RxErrorLogger writes each such error between start and end markers
 * in the log file.
 */
package com.hf.baselib.utils

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object RxJavaManager {
    const val TAG = "RxJavaManager"

    class HookSchedulerFunction : Function<Scheduler, Scheduler> {

        var hookScheduler: HookIOScheduler? = null
        /**
         * Ignores the incoming scheduler t; the first call creates one HookIOScheduler and every
         * later call returns that same instance.
         */
        override fun apply(t: Scheduler): Scheduler {
            if (hookScheduler == null) {
                hookScheduler = HookIOScheduler()
            }
            return hookScheduler!!
        }

    }


    fun init() {
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
    }

    object RxErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        /**
         * The marker lines bracket the stack trace so it stands out in the log file; the trace is
         * also printed to standard error.
         */
        fun logError(e: Throwable) {
            HFLog.eToFile(TAG, "<---setErrorHandler------------start--------------->")
            e.printStackTrace()
            HFLog.printErrStackTrace("RxJavaPlugins.setErrorHandler", e)
            HFLog.eToFile(TAG, "<---setErrorHandler-------------end-------------->")
        }
    }

}
