/*
 * RxJava error Consumer that writes each Throwable to the log file under the roomListUser tag.
 */
package com.fv.live.room.live

import com.hf.baselibcore.hflog.HFLog

import io.reactivex.rxjava3.functions.Consumer

object RoomUserErrorConsumer : Consumer<Throwable> {

    fun onError(it: Throwable) {
        HFLog.dToFile("roomListUser", "----414房间用户---error---$it")
    }

    override fun accept(t: Throwable){
        onError(t)
    }

}
