/*
 * Logs any Throwable it receives for room users to file, under the roomListUser tag.
 */
package com.fv.live.room.fragment

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object RoomUserErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser", "----414房间用户---error---$it")
    }

}
