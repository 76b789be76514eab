/*
 * Logs failures of the coin-update bus subscription to file under the recharge dialog's tag,
 * together with the error message.
 */
package com.fv.live.recharge.ui

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

internal object UpdateCoinErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = onUpdateCoinError(t)
}

private fun onUpdateCoinError(throwable: Throwable) {
    HFLog.eToFile("JHRechargeDialogTag", "-----UpdateCoinNumEvent--error---" + throwable.message)
}
