/*
 * Static shortcuts that hand room chat messages to the shared TcpPipeBus buffer.
 */
package com.hf.baselib.socketcore

import com.hf.baselib.bean.BaseMsg

class TcpPipeBusProxy private constructor(){

    companion object{
        fun addRoomChatMsg(msg: BaseMsg) {
            TcpPipeBus.instance.addBffMsg(msg)
        }

        fun addRoomChatMsg(msg: BaseMsg, index: Int) {
            TcpPipeBus.instance.addBffMsg(msg, index)
        }
    }
}
