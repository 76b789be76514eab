/*
 * Holds one public chat message received over the socket, with the speaker's identity, the
 * optional private-chat target, the content, and display decorations such as badges, nameplate,
 * tail light and colourful nickname. Every field is a mutable property with a default, mostly
 * empty strings or null, so a message with missing keys still yields an object. The class extends
 * SocketBaseMsgBean and is Serializable.
 */
package com.hf.baselib.socketcore.chatcore

import androidx.annotation.Keep

import com.hf.baselib.bean.AchievementInfoBean
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.NamePlateConfig
import com.hf.baselib.bean.SocketBaseMsgBean
import com.hf.baselib.bean.SysUserInfo
import com.hf.baselib.bean.TailLightInfo

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. The annotation keeps this class and its members from being removed or renamed by
 * code shrinking.
 */
@Keep
data class PublicChatBean(
    var uid: String? = "",//发言用户uid
    var fid: String? = "", //家族Id
    var frid: String? = "", //发言用户房间号
    var from: String? = "", //发言用户昵称
    var to: String? = "",//私聊的时候被点击的用户昵称，其他情况下可能不存在
    var toid: String? = "",
    var torid: String? = "", //被私聊用户房间号
    var content: String? = "", //发言内容
    var prop: List<String>? = null, //道具id(徽章，vip、繁荣度加载12345 ，贵族)
    var badgeList: List<SysUserInfo.BadgeListBean>? = null,//徽章
    var priv: List<String>? = null,   //特权id列表
    var propGrade: Map<String, Int>? = null,//发言用户道具id对应的等级map，通过id找到等级,目前只有繁荣度
    var admgrade: String? = "", //管理员等级 0 为非管理员，1 为超级管理员 2 为主管理 3 为副管理
    var headPic: String? = "",//发言用户头像url
    var avatarHead: String? = "", //avatar_head
    var avatarHeadType: Int = 0,   //头像处经陈 0 暂无效果  1 感谢微博  2 黄金胜利   3 水上亭台
    var nobleBadgeIcon: String? = "",//贵族马甲关联，用于动态获取配置
    var fb: String? = "",    //标识 是否有火把标识 0无火把，1火把
    var pcbId: String? = "",    //气泡框
    var newCoin6rank: String? = "",
    var newCoin6pic: String? = "", //青铜之翼简易信息 icon url
    var alias: String? = "",
    var aliasColor: String? = "",
    var shineStar: String? = "",
    var badgeNum: Int = 0,
    var achievementList: List<AchievementInfoBean>? = null,
    var npInfo: NamePlateConfig? = null,
    var tlInfo: TailLightInfo? = null,
    var cnInfo: ColourfulNickInfoBean? = null,
    var toCnInfo: ColourfulNickInfoBean? = null,
    var supremeMystery :String? = "0",
    var toSupMystery :String? = "0"
) : SocketBaseMsgBean(), Serializable {

    companion object {
        /**
         * Java serialization compares this value when reading a stored instance, so changing it
         * makes previously serialized messages fail with InvalidClassException.
         */
        private const val serialVersionUID = -3618696827614347697
    }
}
