/*
 * RxJava error consumer that logs any throwable at debug level under the RadioPaiMaiGameViewModel
 * tag.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

class GenericThrowableLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        HFLog.d("RadioPaiMaiGameViewModel", "throwable:$t")
    }
}
