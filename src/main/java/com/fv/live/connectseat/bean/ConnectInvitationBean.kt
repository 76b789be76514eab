/*
 * Message carrying invitation fields (integer flags, room and user ids, alias and text) plus an
 * activity tag, a sender avatar and a button color.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

class ConnectInvitationBean : BaseMsg() {
    var ispk = 0
    var type = 0
    var random = 0
    var alias: String? = null
    var rid: String? = null
    var uid: String? = null
    var msg: String? = null
    val tagTitle: String = ""//活动标签标题
    val tagId: String = ""//活动标签id
    var picuser: String = ""//发送消息的用户头像
    val color: String = ""//立即参加背景色
}
