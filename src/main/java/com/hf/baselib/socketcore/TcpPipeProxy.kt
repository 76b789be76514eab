/*
 * Wraps an optional TcpPipe, and with a null pipe every call does nothing. The exception is stop,
 * which always clears TcpPipeBus's message buffer before stopping the pipe.
 */
package com.hf.baselib.socketcore

class TcpPipeProxy(private var pipe:TcpPipe?=null){

    fun addReceiverListener(listener:ReceiveListener){
        pipe?.addReceiveListener(listener)
    }

    fun removeReceiveListener(listener: ReceiveListener){
        pipe?.removeReceiveListener(listener)
    }

    @Throws(InterruptedException::class)
    fun sendCmd(tcpCmd:String?){
        pipe?.sendCmd(tcpCmd)
    }

    fun setSocketEventListener(listener: SocketEventListener){
        pipe?.setSocketEventListener(listener)
    }

    fun start(){
        pipe?.start()
    }

    fun stop(){
        TcpPipeBus.instance.clearMsgBuff();
        pipe?.stop()
    }
}
