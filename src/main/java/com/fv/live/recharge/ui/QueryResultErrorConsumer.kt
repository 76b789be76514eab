/*
 * Logs a fixed line to file when the delayed recharge-result query fails; the throwable itself is
 * not written.
 */
package com.fv.live.recharge.ui

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

internal object QueryResultErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = onQueryResultError(t)
}

private fun onQueryResultError(throwable: Throwable) {
    HFLog.eToFile("JHRechargeDialogTag", "--queryRechargeResult----error---")
}
