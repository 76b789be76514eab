package com.fv.live.room.bean

import com.hf.baselib.bean.SocketBaseMsgBean

/**
 * Numbers are strings and times are in seconds; extra has no default, so every construction must
 * pass it.
 */
data class SendGiftFlyContent(
    var msg: String? = "",// 消息内容
    var backStyle: String? = "",//背景样式
    var background: String? = "",//背景图片
    var router: String? = "",//路由
    var showTime: String? = "",//显示几秒 秒
    var delay: String? = "",//延时显示  秒
    var wdith: String? = "",//宽
    var height: String? = "",//高
    var extra: SendGiftFlyExtra?
) : SocketBaseMsgBean() {
    companion object {
        private const val serialVersionUID = 3169947464514894653L
    }
}
