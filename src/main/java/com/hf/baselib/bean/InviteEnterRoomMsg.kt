/*
 * Payload of a notice inviting a user into a room; every field has a default, so no arguments are
 * needed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class InviteEnterRoomMsg(
        var uid: String? = "",  //通知用户ID
        var alias: String? = "",  //通知用户昵称
        var picuser: String? = "",  //通知用户头像
        var rid: String? = "",  //房间ID
        var ttl: Int = 0,  //剩余时间单位秒
        var city: String? = "",  //通知用户位置
)
