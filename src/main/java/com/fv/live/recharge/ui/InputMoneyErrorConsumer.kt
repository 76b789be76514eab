/*
 * Logs failures of the input-amount bus subscription to file under the recharge dialog's tag,
 * together with the error message.
 */
package com.fv.live.recharge.ui

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

internal object InputMoneyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = onInputMoneyError(t)
}

private fun onInputMoneyError(throwable: Throwable) {
    HFLog.eToFile("JHRechargeDialogTag", "-----RechargeInputMoneyEvent--error---" + throwable.message)
}
