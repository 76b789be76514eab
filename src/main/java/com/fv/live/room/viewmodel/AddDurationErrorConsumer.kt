/*
 * RxJava error consumer that logs an addDuration throwable at debug level under the
 * RadioPaiMaiGameViewModel tag.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

class AddDurationErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "addDuration throwable:$t")
    }
}
