/*
 * RxJava consumer that logs the rejectInvite TcpResponse at debug level under the
 * RadioPaiMaiGameViewModel tag and does nothing else.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

class RejectInviteResponseConsumer :Consumer<TcpResponse>{
    override fun accept(t: TcpResponse) {
        HFLog.d("RadioPaiMaiGameViewModel", "rejectInvite response:$t")
    }
}
