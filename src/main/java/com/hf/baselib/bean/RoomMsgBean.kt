/*
 * Holds one room chat or system message as a flat, mutable record that Gson fills from JSON.
 * Because the class implements Serializable, an instance can also be passed through Java
 * serialization. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor that reflective builders can use. Most string fields start as an empty string and
 * most object and list fields start as null, so readers must handle both. The SerializedName
 * annotation maps the JSON key isFastVoiceRelationNotice onto fastVoiceRelationNotice, and every
 * other field is matched by its own name.
 */
package com.hf.baselib.bean

import android.text.SpannableStringBuilder

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class is open so that other message types can extend it, and each field is a var so that
 * parsers and views can fill or change it after construction. A JSON null still replaces a
 * non-null default such as "", because Gson sets fields directly. Some fields, such as driver and
 * userLevel, are nullable even though their defaults are not null. The fields coin6Rank and
 * coin6rank differ only in letter case, so Gson binds them from two different JSON keys.
 */
open class RoomMsgBean(
        var content: String? = "",
        var typeID: String? = "",
        var chatStyle: Int = 0,
        var tm: String? = "",
        var fid: String? = "",
        var frid: String? = "",
        var from: String? = "",
        var driver: Int? = 0,
        var wealth: String? = "",
        var priv: List<String>? = null,
        var itemViewType: Int = 0,
        var userMood: String? = "",
        // 用户贵族等级
        var userLevel: String? = "",
        // 是否是发起房主轮换聊天
        var isReleaseRollChat: Boolean = false,
        // 是否是房主轮换聊天
        var isRollChat: Boolean = false,
        var position: Int = 0,
        var carId: String? = "",
        var to: String? = "",
        var toid: String? = "",
        var torid: String? = "",
        var fpriv: String? = null,
        var tpriv: String? = "",
        var prop: List<String>? = null,
        var propGrade: Map<String, Int>? = null,
        var admgrade: String? = "",
        var tadmgrade: String? = "",
        var tpropGrade: Map<String, String>? = null,
        var headPic: String? = "",//用户头像
        var avatarHead: String? = "",//用户头像框fid
        var avatarHeadType: Int = 0,//用户头像框类型
        var nobleBadgeIcon: String? = "", //贵族专属图标
        var spans: SpannableStringBuilder? = null,
        var shareNum: String? = "",
        var rankFlag: Boolean = false,
        var rank: String? = "",
        var url: String? = "",
        var redirect: String? = "",
        var roomInfo: SysRoomInfo? = null,
        var androidRouter: String? = "",
        var sysImageBeans: List<RoomMsgImageBean>? = null,
        var sysUInfo: SysUserInfo? = null,
        var urlTarget: String? = "",
        var sysMsgType: String? = "",
        var color:String? = "", // 颜色
        var newCoin6pic:String? = "", // 通用铜币人生排行榜
        var newCoin6rank:String? = "", // 通用铜币人生排行榜
        var friendback: Int = 0, // 是否可回关 1 为可回关 ，0 为 不可回关
        var coin6Rank: UserLevel? = null, // 铜币等级
        var coin6rank:UCoin6Rank? = null, // 铜币等级
        var aliasColor:String? = "", // 结拜昵称颜色
        var welcomeChatCard: WelcomeChatCardBean? = null, // 权限入场卡
        var sendGiftBean: SendGiftBean? = null,  // 发礼物聊天信息
        var cr: String? = "",   //房间特权身份
        var fb: String? = "",   //发言标识
        var shineStar:String? = null, // 总星值
        var isMeetFold:String? = "", // 余量少于1小时
        var fold:String? = "", // 消息渐变色
        var supremeMystery:String? = "", // 发送消息者是不是 至尊神秘人
        var toSupMystery:String? = "", // 接受收消息者是否是 至尊神秘人
        var tagConfig: RoomGWelcomeConfigBean? = null, //用户尊贵标识
        var roomGuideConfig: RoomGuideConfigBean? = null,// 房间引导功能气泡
        var eventDesc: String? = "", // 魔王建造城堡成功描述
        var nickType: NickTypeInfoBean? = null, // 昵称样式
        var toNickType: NickTypeInfoBean? = null, // 接收者的昵称样式
        var isWelcomeShow: Boolean = false, // 是否是飘屏欢迎
        var badgeList: List<SysUserInfo.BadgeListBean>? = null, // 用户徽章及空间隐私开启全服披露之后的徽章
        var badgeNum: Int = 0, // 总的徽章数
        var achievementList: List<AchievementInfoBean>? = null, // 成就列表
        var pcbId: String? = "", // 公屏文字颜色 若有值，聊天气泡使用后台配置的背景色，删除是浅粉色
        var isHistoryMsg: Boolean = false, // true为从远端拉取的
        var npInfo: NamePlateConfig? = null, // 用户名牌
        var tlInfo: TailLightInfo? = null, // 用户尾灯
        var cnInfo: ColourfulNickInfoBean? = null, // 发言人特殊昵称
        var toCnInfo: ColourfulNickInfoBean? = null, // 受众人特殊昵称
        // 房间内互动表情包
        var interactiveEmojiUrl: String? = "",
        var alchemyBattleRecordBigUrl: String? = "",
        var interactiveEmojiTabId: String? = "",
        var interactiveEmojiId: String? = "",
        //是否关系满足提醒 false不是    true是
        @SerializedName("isFastVoiceRelationNotice")
        var fastVoiceRelationNotice: String? = "",
        var inviterAlias: String? = "",//邀请人的亲密关系称谓
        var inviteeAlias: String? = "",//被邀请人的亲密关系称谓
        var relationName: String? = "",//此邀请称谓名称

) : BaseMsg(), Serializable {
    // Holds the fixed serial version for Java serialization of this class.
    companion object {
        /**
         * Keep this value unchanged while the stored form must stay readable. If it changes, data
         * serialized before the change fails to load with an InvalidClassException.
         */
        private const val serialVersionUID = -6747705693554332438L
    }

    // This is a plain class rather than a data class, so its string form is written by hand here.
    override fun toString(): String {
        // Only a subset of fields is printed. For example, driver, prop, headPic and every field
        // after color are left out, so a log line can look the same for two messages that differ
        // in those fields.
        return "RoomMsgBean(content=$content, typeID=$typeID, chatStyle=$chatStyle, tm=$tm, fid=$fid, frid=$frid, from=$from, " +
                "wealth=$wealth, priv=$priv, itemViewType=$itemViewType, userMood=$userMood, userLevel=$userLevel, " +
                "isReleaseRollChat=$isReleaseRollChat, isRollChat=$isRollChat, " +
                "position=$position, carId=$carId, to=$to, toid=$toid, torid=$torid, fpriv=$fpriv, tpriv=$tpriv, " +
                "propGrade=$propGrade, admgrade=$admgrade, tadmgrade=$tadmgrade, tpropGrade=$tpropGrade, spans=$spans, " +
                "shareNum=$shareNum, rankFlag=$rankFlag, rank=$rank, url=$url, redirect=$redirect, roomInfo=$roomInfo, " +
                "androidRouter=$androidRouter, sysImageBeans=$sysImageBeans, sysUInfo=$sysUInfo, urlTarget=$urlTarget," +
                " sysMsgType=$sysMsgType, color=$color)"
    }

}
