/*
 * A BaseMsg that carries the raw text of an outgoing command.
 */
package com.hf.baselib.socketcore

import com.hf.baselib.bean.BaseMsg

class TcpRequest(var request:String?=null): BaseMsg() {
}
