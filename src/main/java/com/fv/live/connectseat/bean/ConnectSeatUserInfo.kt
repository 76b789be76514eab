package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Every field except cid and the Int flags is nullable, so readers must null-check them before
 * use.
 */
data class ConnectSeatUserInfo(
    val uid: String?,
    val rid: String?,
    val alias: String?,
    val picuser: String?,
    val wealthrank: Int?,
    val seat: String?,
    val sound: String?,
    val flag: String?,
    val fuid: String?,
    var btn: Int,
    var time: Int,
    val cid: String,
    var owner: Int,
    var type: Int,
    var from: Int,
    var role: Int,
    val badge: String?,
    val badgeTitle: String?
) : BaseMsg() {
    // Leaves out from, badge and badgeTitle
    override fun toString(): String {
        // This override replaces the generated data-class toString, so a field added to the
        // constructor stays out of the text until listed here.
        return "ConnectSeatUserInfo(uid=$uid, rid=$rid, alias=$alias, picuser=$picuser, wealthrank=$wealthrank, seat=$seat, sound=$sound, flag=$flag, fuid=$fuid, btn=$btn, time=$time, cid='$cid', owner=$owner, type=$type, role=$role)"
    }
}

/**
 *  owner 判断是否连麦主播
 *  type 判断是否是桌/麦座,1 座位桌 2 麦位
 *  from 判断是否P0连麦  涉及到播放地址的不同，1 表示用xflvtitle
 *  role 连麦用户身份  1 连麦观众 2 连麦理想国用户
 *
 *   badge  连麦用户徽章
 *   badgeTitle 连麦用户徽章弹幕
 */
