/*
 * Holds one fan entry of a room, keyed by room uid and user uid, with level, counts and
 * contribution all stored as strings.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.PhotoIcon

/**
 * The first eight fields must always be passed; the optional ones default to null, "0" or an empty
 * string.
 */
data class RoomFansBean(
        var urid: String,           // 房间uid
        var uid: String,            // 用户uid
        var priv: String,           // 用户等级
        var uname: String,          // 用户昵称
        var userpic: String,        // 用户头像
        var cbutenum: String,       // 购买FM数量
        var contribution: String,   // 贡献值
        var newCoin6pic: String,    // 徽章图标
        var photoUrl:PhotoIcon? = null,
        var cnInfo: ColourfulNickInfoBean? = null,
        var isSupMystery: String = "0",
        var nobleBadgeIcon: String? = ""  // 贵族等级图标
)
