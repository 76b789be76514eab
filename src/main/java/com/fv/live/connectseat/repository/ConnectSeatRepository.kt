/*
 * Sends a seat connect operation over the shared TCP pipe and returns the response stream to the
 * caller.
 */
package com.fv.live.connectseat.repository

import com.fv.live.connectseat.convert.ConnectOperationConverter
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ConnectSeatRepository : BaseRepository() {

    /**
     * Wraps uid and operation in a ConnectOperationConverter with no type. subscribeOn moves the
     * send onto the IO scheduler, and the caller still chooses where to observe.
     */
    fun connectOperationConverter(uid: String?, operation: String): Observable<TcpResponse> {
        return TcpPipeBus.instance
                .sendTcpCmd(ConnectOperationConverter(tuid = uid, operation = operation))
                .subscribeOn(Schedulers.io())
    }
}
