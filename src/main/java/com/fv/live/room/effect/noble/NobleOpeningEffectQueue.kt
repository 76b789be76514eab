/*
 * Holds pending effect beans in FIFO order and is safe for concurrent offer and poll, alongside a
 * running flag; clear empties the queue and resets the flag together under the instance lock.
 */
package com.fv.live.room.effect.noble

import com.fv.live.room.bean.NobleOpeningEffectBean
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 贵族开场特效队列
 */
class NobleOpeningEffectQueue {

    private val queue = ConcurrentLinkedQueue<NobleOpeningEffectBean>()

    @set:Synchronized
    @get:Synchronized
    @Volatile
    var isAnimationRunning = false

    // 入队
    fun offer(effect: NobleOpeningEffectBean) {
        queue.offer(effect)
    }

    // 出队
    fun poll(): NobleOpeningEffectBean? = queue.poll()

    // 清空
    @Synchronized
    fun clear() {
        queue.clear()
        isAnimationRunning = false
    }
}
