/*
 * Supplies fixed default settings for the thread pool and periodic tasks. Only the maximum pool
 * size depends on the device.
 */
package com.hf.baselibcore.thread.config

class HFDefaultThreadConfig :
    HFThreadConfigInterface {
    /**
     * 可用的CPU处理器数量
     */
    private val processorCount = Runtime.getRuntime().availableProcessors()
    override val workQueueSize: Int = 128
    override val corePool: Int = 5
    /**
     * With 4 available processors, this gives 4 * 2 + 1 = 9.
     */
    override val maxPool: Int = processorCount * 2 + 1

    override val poolKeepLiveTime: Long = 60
    override val periodTaskInitialDelay: Long = 0L
    override val periodTaskTime: Long = 1000L

}
