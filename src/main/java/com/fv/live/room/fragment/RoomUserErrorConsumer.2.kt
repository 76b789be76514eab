package com.fv.live.room.fragment

import com.hf.baselibcore.hflog.HFLog

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs room-user stream errors to the same roomListUser file log; nothing else.
 */
object RoomUserErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser", "----414房间用户---error---$it")
    }
}
