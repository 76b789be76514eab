/*
 * Holds one system notice shown in the room's public chat, with display fields, jump targets, user
 * and room details and relation-notice names. Every field defaults to an empty string, null or
 * false, so a partly filled message still builds. It extends BaseMsg, and its one method turns the
 * tm timestamp into a clock time for display.
 */
package com.fv.live.room.publicchat.bean

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomMsgImageBean
import com.hf.baselib.bean.SysRoomInfo
import com.hf.baselib.bean.SysUserInfo
import com.hf.baselib.utils.CharacterUtils
import java.text.SimpleDateFormat
import java.util.Date

class SysNotificationBean(
    var typeID: String? = "",
    var rtype: String? = "",// 公屏消息类型 sysin: 系统房间消息，用户进入，离开   warning: 消息   jackpot：礼物爆奖
    var tm: String? = "",       // 公屏消息显示时间戳
    var from: String? = "",     // 发送消息者
    var to: String? = "",            // 消息接收者
    var content: String? = "",       // 表情消息在这里面
    var fmt: String? = "",
    /*************************系统消息显示属性**********************************/
    var mtype: String? = "",          // 表情消息进场消息文字颜色样式（normal：白色， red：红色）
    var url: String? = "",        // 系统消息中的图片连接
    var color: String? = "",  // 字符串颜色值（"#000000"）,代表文字整体颜色显示
    /*************************系统消息显示属性**********************************/

    /**********************分享红包消息专属属性*********************************/
    var roomInfo: SysRoomInfo? = null,     //  分享红包专属实体类
    /**********************分享红包消息专属属性*********************************/

    /*************************进场消息属性************************************/
    var limitLevel: String? = "",
    var cli: String? = "",                // 聊天文字的颜色

    /*************************进场消息属性************************************/

    var redirect: String? = "", // 消息跳转地址
    var androidRoute: String? = "",  // 消息跳转android地址
    var module: String? = "",   // 消息跳转地址

    var userInfo: SysUserInfo? = null,
    var rankFlag: Boolean = false,
    var rank: String? = "",

    var sysImageBeans: MutableList<RoomMsgImageBean>? = null,
    var urlTarget: String? = "", //link跳转对应
    var isFastVersionShow: String? = "",//极速区显示

    var isFastVoiceRelationNotice: String? = "",//是否显示监护关系变更公告
    var inviterAlias: String? = "",//邀请者昵称
    var inviteeAlias: String? = "",//被邀请者昵称
    var relationName: String? = ""//关系名称
) : BaseMsg() {

    /**
     * Returns "" when tm is null, empty or rejected by CharacterUtils.isNumber. Otherwise tm is
     * read as seconds since the epoch, scaled to milliseconds and printed as hours and minutes.
     */
    fun formatTm(): String? {
        if (tm.isNullOrEmpty()) {
            return ""
        }
        if (CharacterUtils.isNumber(tm)) {
            // SimpleDateFormat uses the device's default time zone and a 24-hour clock, so tm
            // "3600" becomes 3,600,000 ms, shown as 01:00 on a UTC device and shifted on devices
            // in other zones.
            val format = SimpleDateFormat("HH:mm")
            val convertToLong = CharacterUtils.convertToLong(tm).toLong()
            return format.format(Date(convertToLong * 1000))
        }
        return ""
    }
}
