/*
 * RxJava consumer that logs the addDuration TcpResponse at debug level under the
 * RadioPaiMaiGameViewModel tag, taking no other action on it.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

class AddDurationResponseConsumer : Consumer<TcpResponse> {
    override fun accept(tcpResponse: TcpResponse) {
        HFLog.d("RadioPaiMaiGameViewModel", "addDuration response:$tcpResponse")
    }
}
