/*
 * Declares the thread pool and periodic timer settings as nullable values, so an implementation
 * may leave any of them unset.
 */
package com.hf.baselibcore.thread.config

interface HFThreadConfigInterface {
    /**
     * 工作队列的容量
     */
    val workQueueSize: Int?

    /** 线程池的基本大小 */
    val corePool: Int?

    /** 线程池最大数量 */
    val maxPool: Int?

    /** 线程活动保持时间 */
    val poolKeepLiveTime: Long?

    /**
     * 定时器 首次延时执行时间
     */
    val periodTaskInitialDelay: Long?
    /** 执行间隔 */
    val periodTaskTime: Long?
}
