/*
 * Holds the settings for one TCP connection: receive events, host, port, timeout, login and extra
 * commands. It also owns a thread pool shared across the process. The pool is exposed to RxJava as
 * a Scheduler, so socket work from every instance runs on the same threads.
 */
package com.hf.baselib.socketcore

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class TcpBase(var receiveEvents: MutableList<ReceiveEvent>? = ArrayList(),
              var host: String? = "",
              var port: Int?  = 0,
              var timeout: Int? = 0,
              var loginString: String? = "",
              var encpass: String? = "",
              var ruid: String? = "",
              var mExtraCmd: List<String> = ArrayList()) {


    companion object {

        /**
         * Because this queue has no capacity limit, tasks queue up once the 4 core threads are
         * busy, and the pool does not grow toward 6.
         */
        val queue by lazy {
            LinkedBlockingQueue<Runnable>()
        }
        val executor by lazy {
            ThreadPoolExecutor(4, 6, 3L, TimeUnit.MINUTES, queue)
        }

        /**
         * Each access creates a new Scheduler wrapper, but every wrapper runs on the same
         * executor.
         */
        val tcpSchedulers: Scheduler
            get() = Schedulers.from(executor)
    }
}
