/*
 * Serializable room summary with no defaults, so every field must be supplied.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class ConTentBean(
    val wealth: String, //房间总贡献
    val sct: String, //房间总守护数
    val bigGiftNum: String, //大礼物数量
    val sendGiftNum: String,
    val liveTime: String, //直播总时长
    val openLiveTm: String, //开播时间
    val userList: MutableList<UserListBean> //贡献排行
) : Serializable {
    companion object {
        /**
         * Fixed so that serialized copies stay readable after the class is edited.
         */
        private const val serialVersionUID = 3591568078873905391L
    }
}
