/*
 * Holds pending effects in a priority queue ordered by the effect bean's own comparison, plus a
 * flag for whether one is playing. processEffect turns show info into a bean and queues it,
 * skipping entries with no mp4. clean, isAnimRunning and notifyAnimRun share this object's lock
 * for the flag.
 */
package com.fv.live.room.effect.giftanim

import com.fv.live.room.bean.MountEffectWrapBean
import com.hf.baselib.bean.PetShowInfo
import com.hf.baselibcore.hflog.HFLog
import java.util.concurrent.PriorityBlockingQueue

class MountDynamicQueue {

    private val tag = "GiftDynamicQueue"

    companion object {
        /**
         * The three highest Int values, from the top.
         */
        const val PRIORITY_MAX = Int.MAX_VALUE

        const val PRIORITY_SECOND = Int.MAX_VALUE - 1

        const val PRIORITY_THIRD = Int.MAX_VALUE - 2
    }

    /**
     * Unbounded and thread-safe; elements must be comparable to one another for the ordering to
     * work.
     */
    private val queue = PriorityBlockingQueue<MountEffectWrapBean>()

    @Volatile
    private var animRunning = false

    //入队
    fun enqueue(mountInfo: MountEffectWrapBean) {
        queue.offer(mountInfo)
    }

    //清除所有礼物
    fun clean() {
        // Empties the queue and resets the flag under the same lock the flag accessors use.
        synchronized(this) {
            queue.clear()
            synchronized(this) {
                animRunning = false
            }
        }
    }

    @Synchronized
    fun isAnimRunning(): Boolean {
        return animRunning
    }

    @Synchronized
    fun notifyAnimRun(isRunning: Boolean) {
        animRunning = isRunning
    }

    fun poll(): MountEffectWrapBean? {
        // Returns null at once when empty rather than waiting.
        val poll = queue.poll()

        if (poll != null) {
            HFLog.dToFile(tag, "------poll queue---$poll")
        } else {
            HFLog.dToFile(tag, "------poll queue--null---")
        }
        return poll
    }

    fun processEffect(petShowInfo: PetShowInfo){
        val mp4 = petShowInfo.mp4
        // Show info without an mp4 path is dropped without queuing.
        if (mp4.isNullOrEmpty()) return
        enqueue(MountEffectWrapBean().apply {
            this.mp4 = mp4
            this.formId = petShowInfo.form
            this.vapInfo = petShowInfo.vapInfo
        })
    }
}
