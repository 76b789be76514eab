/*
 * Wraps RoomControlViewModel.consumeAsrRecommend as a (Long) -> Any? value bound to one receiver,
 * so it can be passed as a callback.
 */
package com.fv.live.room.fragment.radio

import com.fv.live.room.viewmodel.RoomControlViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConsumeAsrRecommendFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, RoomControlViewModel::class.java, "consumeAsrRecommend", "consumeAsrRecommend(J)V", 0), (Long) -> Any? {
    /**
     * The receiver is cast on each call, so a receiver that is not a RoomControlViewModel fails
     * here.
     */
    override fun invoke(p1: Long) {
        (receiver as RoomControlViewModel).consumeAsrRecommend(p1)
    }
}
