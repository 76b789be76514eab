/*
 * Error consumer for the 108 fly-screen TcpPipeBus subscription; it writes the throwable to the
 * log file.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object Fly108ErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("FlyScreenViewModel", "----得到飞屏108消息---error---$it")
    }

}
