/*
 * accept forwards each GiftTargetBean to onGiftTarget, which can also be called directly with
 * null.
 */
package com.fv.live.room.live

import com.fv.live.room.bean.GiftTargetBean

import io.reactivex.rxjava3.functions.Consumer

object GiftTargetConsumer : Consumer<GiftTargetBean> {

    fun onGiftTarget(it: GiftTargetBean?) {
    }

    override fun accept(t: GiftTargetBean){
        onGiftTarget(t)
    }
}
