/*
 * Message bean inheriting SocketBaseMsgBean, adding an event name, id, module, Rewrite value,
 * position and type id.
 */
package com.hf.baselib.bean

data class BoxAppendPropsBean(
    val eventname: String,
    val id: String,
    val module: String,
    val rewrite: Rewrite,
    val showPosition: Int,
    val typeid: Int
) : SocketBaseMsgBean() {
    companion object {
        private const val serialVersionUID = 2379769695411893759L
    }
}
