/*
 * Error consumer for the 4107 small fly-screen subscription; it writes the throwable to the log
 * file.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object Fly4107ErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.dToFile("FlyScreenViewModel", "----得到小飘屏4107消息---error---$it")
    }

}
