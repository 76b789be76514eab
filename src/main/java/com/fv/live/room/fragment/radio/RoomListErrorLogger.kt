/*
 * RxJava error consumer that writes the throwable's text to the log file under the roomListUser
 * tag, for ranking-list failures.
 */
package com.fv.live.room.fragment.radio

import com.hf.baselibcore.hflog.HFLog

internal object RoomListErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser", "----414榜单---error---${it}")
    }
}
