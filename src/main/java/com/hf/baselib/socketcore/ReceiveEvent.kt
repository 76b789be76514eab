/*
 * Wraps a received TcpCommand as recCmd in an EventObject; the one-argument constructor leaves
 * recCmd null.
 */
package com.hf.baselib.socketcore

import java.util.EventObject

/*
* Socket 接收事件
*/
class ReceiveEvent : EventObject {
    var recCmd: TcpCommand? = null
    val defaultCode = -88888888


    constructor(source: Any?) : super(source)


    constructor(source: Any?, recCmd: TcpCommand?) : this(source) {
        this.recCmd = recCmd

    }

    companion object {

        private val serialVersionUID = 7537330765566764653L
    }
}
