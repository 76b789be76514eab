package com.fv.live.room.fragment

import com.hf.baselibcore.hflog.HFLog

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs ranking-list stream errors to the roomListUser file log and does nothing else.
 */
object RoomListErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser", "----414榜单---error---$it")
    }
}
