/*
 * Shared RxJava error consumer that writes the throwable's message to the log file under the gift
 * box tag.
 */
package com.fv.live.gift.fragment

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * 更新余额错误消费者
 */
internal class UpdateCoinErrorConsumer : Consumer<Any> {
    companion object {
        val instance = UpdateCoinErrorConsumer()
    }

    @Throws(Throwable::class)
    override fun accept(throwable: Any?) = logError(throwable as Throwable)

    private fun logError(throwable: Throwable) =
        HFLog.eToFile(GiftBoxDialogFragment.TAG, "-----UpdateCoinNumEvent--error---" + throwable.message)
}
