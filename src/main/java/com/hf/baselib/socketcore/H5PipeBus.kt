/*
 * Bridge between H5 and the socket: it pushes payloads to H5, sends commands that return
 * H5TcpResponse streams, and filters H5MsgReceiver payloads by type ids.
 */
package com.hf.baselib.socketcore

import io.reactivex.rxjava3.core.Observable

interface H5PipeBus {
    /**
     * 发送callback payload 到h5
     */
    fun postH5Msg(typeId: Int?, msg: String?, flag: String?)
    /**
     * 通过TCP/WEBSOCKET连接发送命令给服务端
     */
    fun sendH5TcpCmd(tcpCmd : TcpRequestConverter<*>) : Observable<H5TcpResponse>

    /**
     * 过滤H5MsgReceiver payload
     */
    fun h5FilterObservable(filterIds: List<Int>?): Observable<H5MsgReceiver>
}
