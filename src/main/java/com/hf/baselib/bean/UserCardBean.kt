/*
 * Holds the data for a user's profile card: identity, VIP, wealth, follow state, decorations, gift
 * wall, relationships and badges. Every constructor parameter is a nullable var with a default, so
 * the bean can be built with no arguments and filled in field by field. The class is Serializable
 * for Java serialization, and toJson hands the whole bean to JsonParseUtils.
 */
package com.hf.baselib.bean

import com.hf.baselib.utils.JsonParseUtils
import java.io.Serializable

/**
 * 用户卡片信息
 */
data class UserCardBean(
    //数字房ID
     var dpType: Int? = 0,
    //主播信息（包含discoCfg，用于相框效果）
     var anchor: UserInfoBean? = null,
    //用户信息（包含discoCfg，用于相框效果）
     var user: UserInfoBean? = null,
     var option: OptionInfo? = null,
    //用户ID
     var id: String? = "",
    //用户昵称
     var alias: String? = "",
    //成员状态标识
     var state: String? = "",
    //VipID
     var vip: String? = "",
    //Vip会员有效期
     var expire: String? = "",
    //麦上卡片票的数量
     var ticket: String? = "",
    //房间ID
     var rid: String? = "",
    //财富值（所有币的总和）
     var coin6all: String? = "",
    //用户信息
     var sex: Int? = -1,//性别：0-女，1-男
     var age: Int? = 0, //用户年龄
     var fansNum: String? = "0", //用户粉丝数
     var mood: String? = "",//用户签名
     var mobile: String? = "",
     var balances: BalancesBean? = null,//币种信息
     var guard: ProfileBean? = null,
     var isLive: String? = "0",//主播是否直播（1-是，0-否）
     var isAnchor: Int? = 0, //是否是主播（1-是，0-否）
     var picuser: String? = "",
     var frame: FrameBean? = null,
     var infoCard: UserInfoCardDecoration? = null,
     var npInfo: NpInfo? = null,
     var tlInfo: TailLightInfo? = null,
     var bgWall: BgWallInfoBean? = null,
     var pet: UserPetBean? = null,
     var isFollow: Int? = 0, //是否关注了（1-是，0-否）
    var isSelf: Int? = 0, //是否是用户自身
    //仙宗
     var sect: UserSectBean? = null,
     var guildName: String? = "",
     var isNewUser: Int? = 0,
     var nobleBadgeIcon: String? = "",
     var roomPrivilege: Int? = 0,
     var msgFlag: Int? = 0,
     var newBox: String? = "",
     var giftHallData: GiftHallData? = null,
    //礼物墙（礼物展示列表）
    var giftHallList: List<GiftHallList>? = null,
     var relationshipList: List<RelationshipInfo>? = null,
     var fastVoiceRelation: FastVoiceRelationSummary? = null,
     var badge: BadgeInfo? = null,
     var achievementList: List<AchievementInfoBean>? = null,
    /// 礼物墙普通礼和蓝色礼物数量
     var giftWallLightGiftData: GiftWallLightGiftData? = null,

    /// 多彩昵称配置
     var cnInfo: ColourfulNickInfoBean? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID lets stored or passed instances still deserialize after fields
         * are added or removed. Changing this number makes older serialized data fail with
         * InvalidClassException.
         */
        private const val serialVersionUID = 1715843883788040091L
    }

    // Passes this entire bean, nested beans and lists included, to JsonParseUtils.objectToJson and
    // returns that string unchanged.
    fun toJson(): String {
        return JsonParseUtils.objectToJson(this)
    }

}
