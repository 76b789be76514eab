/*
 * IM message for a room game invitation. Every field is nullable so that partial JSON still
 * parses.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 房间游戏邀请（IM 121）：邀请人、提示内容，以及接受/拒绝时回传服务端的参数
 */
data class RoomGameInviteContent(
    var from: From? = null,
    var info: Info? = null,
    var callback: HashMap<String, String?>? = null,
    var refuseCallback: HashMap<String, String?>? = null
) : BaseMsg(), Serializable {

    /**
     * Only the inviter's uid and picture are kept.
     */
    data class From(
        var uid: String? = null,
        var pic: String? = null
    ) : Serializable

    data class Info(
        var title: String? = null,
        var msg: String? = null,
        var settingUrl: String? = null
    ) : Serializable
}
