/*
 * RxJava error Consumer that writes each Throwable to the log file under the liveRoomListUser tag.
 */
package com.fv.live.room.live

import com.hf.baselibcore.hflog.HFLog

import io.reactivex.rxjava3.functions.Consumer

object LeaderboardErrorConsumer : Consumer<Throwable> {

    fun onError(it: Throwable) {
        HFLog.dToFile("liveRoomListUser", "----414榜单---error---$it")
    }

    override fun accept(t: Throwable){
        onError(t)
    }

}
