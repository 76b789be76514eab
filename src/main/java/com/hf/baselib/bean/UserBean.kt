/*
 * Holds one user's profile as a Serializable data class in which every constructor parameter has a
 * default, so an instance can be built with no arguments. Many numeric or flag values are stored
 * as nullable strings or nullable Ints. The class turns itself into JSON through JsonParseUtils
 * and derives signing status from two integer flags.
 */
package com.hf.baselib.bean

import com.hf.baselib.utils.JsonParseUtils
import java.io.Serializable

/**
 * 个人信息
 */
data class UserBean(
        var id: String? = "", // userId
        var alias: String? = "", // 用户名
        var state: String? = "",
        var vip: String? = "",
        var expire: String? = "",
        var ticket: String? = "", // 会话票据
        var rid: String? = "",
        var coin6all: String? = "",
        var coin6rank: String? = "",
        var wealthrank: String? = "",
        var wealthall: String? = "", // 个人财富
        var mood: String? = "",
        var userMood: String? = "",
        var mobile: String? = "",
        var level: LevelBean? = null,
        var profile: ProfileBean? = null,
        var isLive: String? = "0",
        var isAnchor: Int? = 0,
        var isnewuser2: String? = "",
        var isnewuser: Int? = 0,
        var isSex: Int = -1,
        var isSexNewUser: Int = 0,
        var picuser: String? = "",
        var tplType: String? = "",
        var frame: FrameBean? = null, // 头像框
        var bgWall: BgWallInfoBean? = null,
        var badge: List<String>? = null,
        var pet: UserPetBean? = null,
        var uoption: UserUoptionBean? = null,
        var isFollow: Int? = 0,
        var isSelf: Int? = 0,
        var sect: UserSectBean? = null,
        var roomPrivilege: Int? = 0,
        var msgFlag: Int? = 0,
        var isBadUser: Int? = 0, // 是否是问题账号
        var newBox: String? = "",
        var newCoin6rank: String? = "0",
        var newCoinstep: String? = "0",
        var wealthstep: String? = "0",
        var wealth: String? = "",
        var coin6: String? = "",
        var isProxy: Int? = 0,

        var hasDoNotDisturbPrivilege: Int = 0,

        var isFastVoiceFirstPay: String? = "", // 上麦首次付费是否成功
        var dd_isShowLive: String? = "",

        var dd_isShowSign: String? = "",
        var user_reg_from: String? = "",
        var voiceHostRow: VoiceHostRow? = null,
        var cnInfo: ColourfulNickInfoBean? = null,//彩色昵称信息
) : Serializable {

    // Gives true when isAnchor or isProxy equals 1; null or any other value counts as false, so
    // isAnchor = 0 with isProxy = 1 gives true.
    fun isSigning(): Boolean {
        return isAnchor == 1 || isProxy == 1
    }

    fun toJson() : String{
        // The output format depends entirely on JsonParseUtils.objectToJson applied to the current
        // field values.
        return JsonParseUtils.objectToJson(this)
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps Java deserialization working across compatible field
         * changes; altering it makes existing serialized streams fail with InvalidClassException.
         */
        private const val serialVersionUID = 1715843883788040091L
    }
}
