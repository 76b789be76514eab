/*
 * Holds one user's profile as Gson reads it from JSON, and can be passed through Java
 * serialization. Every property is mutable and has a default, so Kotlin also emits a no-argument
 * constructor that leaves absent keys at these values. The newCoin6rank property accepts either
 * key spelling.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keeps property names intact, since Gson matches JSON keys to them by name.
 */
@Keep //不进行混淆
data class UserInfoBean(
    var rid: String? = "",
    var uid: String? = "",
    var urid: String? = "",
    /**
     * 昵称
     */
    var alias: String? = "",
    var isSelected: Boolean = false,
    var coin6Rank: String? = "",
    @SerializedName(value = "newCoin6rank", alternate = ["newCoin6Rank"])
    var newCoin6rank: String? = "",
    var wealthRank: String? = "",
    var mood: String? = "",
    var remark: String? = "",
    var avatar: String? = "",
    /**
     * 头像框地址
     */
    var headPicUrl: String? = "",
    /**
     * 头像框类型
     */
    var avatarHeadType: Int? = 0,
    var isNewUser: Int? = 0,
    /**
     * 贵族头像勋章图标
     */
    var nobleBadgeIcon: String? = "",
    var province: String? = "",
    var isLive: Int? = 0,
    var tplType: Int? = 0,
    var sex: Int? = -1,
    var age: Int? = 0,
    var followNum: String? = "",
    var fansNum: String? = "",
    var bgWall: BgWallRes? = null,
    var nickType: NickTypeInfoBean? = null,
    var isNaming: Boolean = false,
    /**
     * 彩色昵称
     */
    var cnInfo: ColourfulNickInfoBean? = null,
    /**
     * 用户标签(标签信息的列表)
     */
    var profileTags: List<VoiceToneProfileTag>? = null,
    /**
     * 基本资料-星座
     */
    var constellation: String? = null,
    /**
     * 是否显示关注人数
     */
    var showFollowNum: Boolean? = null,
    /**
     * 是否显示粉丝人数
     */
    var showFansNum: Boolean? = null,
    /**
     * 成就列表
     */
    var achievementList: List<AchievementInfoBean>? = null
) : Serializable {
    /**
     * A const in a companion object becomes a static field of UserInfoBean, which is where Java
     * serialization looks for serialVersionUID.
     */
    companion object {
        /**
         * Fixed so already serialized instances still read back after fields change. Changing it
         * makes those reads fail.
         */
        private const val serialVersionUID = -1083975670370340209L
    }
}
