/*
 * An RxJava Consumer that logs each throwable's message at error level.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * 游戏进度更新错误处理
 */
object GameProgressErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logError(throwable)
    }

    fun logError(throwable: Throwable) {
        // A null message is written as the word null.
        HFLog.e("RadioGrabHatGameViewModel", "Game progress error: ${throwable.message}")
    }
}
