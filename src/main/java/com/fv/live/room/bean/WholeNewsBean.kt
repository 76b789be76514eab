/*
 * Socket message bean for a floating notice. Every field is mutable and nullable and defaults to
 * an empty string, except extra, which defaults to null. It extends SocketBaseMsgBean.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.SocketBaseMsgBean

/**
 * 飘窗
 */
data class WholeNewsBean(
    var msg: String? = "",
    var icon: String? = "",
    var background: String? = "",
    var style: String? = "",
    var router: String? = "",
    var showTime: String? = "",
    var delay: String? = "",
    var wdith: String? = "",
    var height: String? = "",
    var extra: WholeNewExtraBean? = null,
) : SocketBaseMsgBean() {
    companion object {
        private const val serialVersionUID: Long = 4578135306709716223
    }
}
