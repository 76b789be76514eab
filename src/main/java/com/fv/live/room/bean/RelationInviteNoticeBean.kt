package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * 对方开启情侣关系消息
 */
@Keep
data class RelationInviteNoticeBean(
    var inviteId: Long = 0,    // 邀请人 uid
    var relationType: Int = 0, // 关系对象
    var closeable: Int = 0,    // 是否可关闭
    var typeId: Int? = null,   // 邀请类型
)
