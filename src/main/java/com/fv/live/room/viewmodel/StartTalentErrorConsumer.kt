/*
 * Logs a failed start-talent command under the view model's tag; the error is neither rethrown nor
 * acted on here.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

private const val TAG = "RadioTalentGameViewModel"

/**
 * 我要表演请求失败响应处理。
 */
object StartTalentErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HFLog.d(TAG, "startTalent throwable:$it")
    }
}
