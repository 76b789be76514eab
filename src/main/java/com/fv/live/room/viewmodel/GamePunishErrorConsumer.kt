/*
 * An RxJava Consumer that logs each throwable's message at error level.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * 惩罚错误处理
 */
object GamePunishErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logError(throwable)
    }

    fun logError(throwable: Throwable) {
        // A null message is written as the word null.
        HFLog.e("RadioGrabHatGameViewModel", "Game punish error: ${throwable.message}")
    }
}
