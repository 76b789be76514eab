/*
 * Shared RxJava error handler that writes any stream error to the roomListUser file log.
 */
package com.fv.live.room.fragment

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("roomListUser", "----413房间用户---error---${it}")

    }
}
