/*
 * Buffers gift effects waiting to play in a thread-safe priority queue and tracks whether one is
 * currently playing. Sent-gift messages are turned into GiftEffectWrapBean entries that carry
 * either a Lottie URL or an MP4 source, while ready beans are enqueued as they are. poll hands out
 * the next entry, and the running flag is set and read through notifyAnimRun and isAnimRunning.
 * clean drops every pending entry and resets the running flag under the same lock.
 */
package com.fv.live.room.effect.giftanim

import android.text.TextUtils

import com.fv.live.room.bean.GiftEffectWrapBean
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

import java.util.concurrent.PriorityBlockingQueue

class GiftDynamicQueue {

    val tag = GiftDynamicQueue::class.java.simpleName

    @Volatile
    private var animRunning = false

    /**
     * Unbounded, so offer never blocks or fails for capacity; ordering comes from
     * GiftEffectWrapBean's natural ordering.
     */
    private val queue = PriorityBlockingQueue<GiftEffectWrapBean>()

    fun processEffect(sendGift: SendGiftBean) {
        val gifUrl = sendGift.giftEffectUrl?:""
        // Messages without an effect URL are dropped and never queued.
        if(gifUrl.isEmpty())
            return
        val effectWrapBean = GiftEffectWrapBean()
        // With a null content, toString() yields the text "null" here; a missing num defaults to
        // one loop.
        effectWrapBean.giftId = sendGift.content?.item.toString()
        effectWrapBean.loopTime = sendGift.content?.num?:1
        effectWrapBean.priceSum = sendGift.content?.extra?.pricSum?.toLong()?: 0L
        if (GTYPE_LOTTIE == sendGift.gtype) {
            effectWrapBean.gtype = GTYPE_LOTTIE
            effectWrapBean.lottieUrl = gifUrl
        } else {
            effectWrapBean.mp4 = gifUrl
            effectWrapBean.vapInfo = sendGift.content?.vapInfo
        }
        //优先处理自己发送的礼物
        if (TextUtils.equals(sendGift.fid, UserInfoUtils.getLoginUid())) {
            effectWrapBean.priority = PRIORITY_THIRD
        }
        enqueue(effectWrapBean)
    }

    fun processEffect(giftEffectWrapBean: GiftEffectWrapBean) {
        enqueue(giftEffectWrapBean)
    }

    private fun enqueue(effectWrapBean: GiftEffectWrapBean) {
        queue.offer(effectWrapBean)
    }

    @Synchronized
    fun clean() {
        queue.clear()
        animRunning = false
    }

    @Synchronized
    fun isAnimRunning(): Boolean {
        return animRunning
    }

    @Synchronized
    fun notifyAnimRun(isRunning: Boolean) {
        animRunning = isRunning
    }

    fun poll(): GiftEffectWrapBean? {
        val poll = queue.poll()
        if (poll != null) {
            HFLog.dToFile(tag, "------poll queue---$poll")
        } else {
            HFLog.dToFile(tag, "------poll queue--null---")
        }
        return poll
    }

    companion object {
        const val PRIORITY_MAX = Integer.MAX_VALUE
        const val PRIORITY_SECOND = Integer.MAX_VALUE - 1
        const val PRIORITY_THIRD = Integer.MAX_VALUE - 2

        const val GTYPE_LOTTIE = "7"
    }
}
