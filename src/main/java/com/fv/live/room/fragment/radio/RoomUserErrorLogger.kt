/*
 * RxJava error consumer for room-user failures; it shares the roomListUser tag with the
 * ranking-list logger, and only its message text differs.
 */
package com.fv.live.room.fragment.radio

import com.hf.baselibcore.hflog.HFLog

internal object RoomUserErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser","----414房间用户---error---${it}")
    }
}
