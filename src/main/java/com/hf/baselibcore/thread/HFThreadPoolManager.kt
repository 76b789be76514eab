/*
 * Runs tasks on a ThreadPoolExecutor and uses a second, scheduled executor to retry work the pool
 * rejected. When the pool's threads and bounded work queue are full, the rejection handler keeps
 * the task in a queue of up to 1000 entries. A fixed-rate tick moves one kept task per run back
 * into the pool. The instance is created on the first call and keeps that call's config.
 */
package com.hf.baselibcore.thread

import com.hf.baselibcore.thread.config.HFDefaultThreadConfig
import com.hf.baselibcore.thread.config.HFThreadConfigInterface
import java.util.concurrent.LinkedBlockingQueue
import java.util.Queue
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

class HFThreadPoolManager private constructor(
    config: HFThreadConfigInterface?
) {
    companion object {
        private var instance: HFThreadPoolManager? = null

        private fun createIoThread(
            group: ThreadGroup?,
            atomicInteger: AtomicInteger,
            runnable: Runnable?
        ): Thread {
            return Thread(
                group,
                runnable,
                "track io-pool-thread-" + atomicInteger.getAndIncrement(),
                0
            )
        }


        private fun createThread(
            group: ThreadGroup?,
            atomicInteger: AtomicInteger?,
            runnable: Runnable?
        ): Thread {
            return Thread(group, runnable, "hf pool-thread-" + atomicInteger!!.getAndIncrement(), 0)
        }

        /**
         * Later calls return the existing instance and ignore their config; Java callers also get
         * a no-argument overload using HFDefaultThreadConfig.
         */
        @JvmStatic
        @JvmOverloads
        fun getHFThreadPoolInstance(config: HFThreadConfigInterface? = HFDefaultThreadConfig()): HFThreadPoolManager {
            if (instance == null) {
                synchronized(HFThreadPoolManager::class.java) {
                    if (instance == null) {
                        instance = HFThreadPoolManager(config)
                    }
                }
            }
            return instance!!
        }


        /**
         * At most one kept task is resubmitted per tick, so with a 1000 ms period the backlog
         * drains by one task per second; if the pool is still full, the task is rejected again and
         * re-offered at the tail.
         */
        private fun pollAndExecute(manager: HFThreadPoolManager) {
            if (manager.hasPendingTasks()) {
                val task = manager.taskQueue.poll()
                if (task != null) {
                    manager.threadPoolExecutor.execute(task)
                }
            }
        }

        /**
         * Once the pool is shut down, rejected tasks are dropped silently; offer also drops a task
         * without error when 1000 tasks are already kept.
         */
        private fun enqueueRejected(
            manager: HFThreadPoolManager,
            runnable: Runnable?,
            executor: ThreadPoolExecutor?
        ) {
            if (executor?.isShutdown != true) {
                manager.taskQueue.offer(runnable)
            }
        }
    }


    private val className = HFThreadPoolManager::class.java.simpleName


    private val processorCount: Int = Runtime.getRuntime().availableProcessors()
    private val corePoolSize: Int
    private val maxPoolSize: Int
    private val keepAliveSeconds: Int

    private val workQueueCapacity: Int = 128
    private val maxQueueSize = 1000


    // Holds tasks rejected by the executor until the periodic task resubmits them
    private val taskQueue: Queue<Runnable?> = LinkedBlockingQueue<Runnable?>(maxQueueSize)


    /**
     * Declared above init so it is assigned before createThreadPoolExecutor hands it to the pool.
     */
    private val rejectedHandler: RejectedExecutionHandler = RejectedExecutionHandler { runnable, executor ->
        enqueueRejected(this, runnable, executor)
    }
    private val threadPoolExecutor: ThreadPoolExecutor
    private val scheduledExecutor: ScheduledExecutorService
    private val periodTask: Runnable = Runnable {
        pollAndExecute(this)
    }
    val mTaskHandler: ScheduledFuture<*>


    /**
     * These fallbacks must be set before the executor is built, which reads them for null config
     * values; a null config throws NullPointerException here.
     */
    init {
        corePoolSize = 5
        maxPoolSize = processorCount * 2 + 1
        keepAliveSeconds = 60
        threadPoolExecutor = createThreadPoolExecutor(config!!)
        scheduledExecutor = createScheduledExecutor(config)
        // The tick starts after periodTaskInitialDelay (default 0) and repeats every
        // periodTaskTime (default 1000) milliseconds.
        mTaskHandler =
            scheduledExecutor.scheduleAtFixedRate(periodTask, config.periodTaskInitialDelay ?: 0, config.periodTaskTime ?: 1000, TimeUnit.MILLISECONDS)
    }


    /**
     * A null task returns null instead of throwing; the future yields value once the runnable
     * finishes.
     */
    fun <T> addSubmitTask(task: Runnable?, value: T): Future<T>? {
        return if (task == null) {
            null
        } else {
            threadPoolExecutor.submit(task, value)
        }
    }


    fun <T> addSubmitTask(task: Callable<T>?): Future<T>? {
        return if (task == null) {
            null
        } else {
            threadPoolExecutor.submit(task)
        }
    }

    fun addExecuteTask(task: Runnable?) {
        if (task != null) {
            threadPoolExecutor.execute(task)
        }
    }


    /**
     * Counts only kept rejected tasks, not those in the pool's own work queue.
     */
    fun hasPendingTasks(): Boolean {
        return !taskQueue.isEmpty()
    }


    fun createScheduledExecutor(config: HFThreadConfigInterface): ScheduledExecutorService {
        val integer = AtomicInteger(1)
        val securityManager = System.getSecurityManager()
        val group =
            (if (securityManager != null) securityManager.threadGroup else Thread.currentThread().threadGroup)
        // config.corePool also sizes this scheduler, defaulting to one thread here.
        return Executors.newScheduledThreadPool(config.corePool ?: 1) { runnable ->
            createIoThread(group, integer, runnable)
        }
    }


    fun createThreadPoolExecutor(config: HFThreadConfigInterface): ThreadPoolExecutor {
        val integer = AtomicInteger(1)
        val securityManager = System.getSecurityManager()
        val group: ThreadGroup? =
            (if (securityManager != null) securityManager.threadGroup else (Thread.currentThread().threadGroup))
        // Null config values fall back to core 5, maximum processors * 2 + 1 (9 with 4
        // processors), 60 second keep-alive and a 128-slot queue; threads beyond core start only
        // once that queue is full.
        val executor = ThreadPoolExecutor(
            (config.corePool ?: corePoolSize), (config.maxPool ?: maxPoolSize),
            (config.poolKeepLiveTime ?: keepAliveSeconds.toLong()), TimeUnit.SECONDS,
            ArrayBlockingQueue(config.workQueueSize ?: workQueueCapacity),
            ThreadFactory { runnable ->
                createThread(
                    group,
                    integer,
                    runnable
                )
            }, rejectedHandler
        )
        // Idle core threads also end after the keep-alive time, so an idle pool can shrink to zero
        // threads.
        executor.allowCoreThreadTimeOut(true)
        return executor
    }


    /**
     * Counts only threads running a task, as an approximate figure; queued or kept tasks do not
     * count.
     */
    fun isTaskEnd(): Boolean {
        return threadPoolExecutor.activeCount == 0
    }


    fun perpare() {
        // prestartCoreThread returns false when every core thread already runs, so the full
        // prestart runs only if one was missing.
        if (!threadPoolExecutor.isShutdown && threadPoolExecutor.prestartCoreThread()) {
            threadPoolExecutor.prestartAllCoreThreads()
        }
    }

    /**
     * Drops retained rejected tasks and stops the scheduled tick and its executor.
     */
    fun shutdown() {
        // Cancels future ticks without interrupting one in progress, then clears kept tasks; after
        // the pool shuts down, enqueueRejected keeps no later rejection.
        mTaskHandler.cancel(false)
        scheduledExecutor.shutdown()
        taskQueue.clear()
        threadPoolExecutor.shutdown()
    }
}
