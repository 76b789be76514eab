/*
 * Closed hierarchy of room notices that does not extend BaseMsg, and each of its two subtypes
 * wraps one message, so a when over it can be exhaustive without an else branch.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.HeartBeatMatchNoticeMsg
import com.hf.baselib.bean.InviteEnterRoomMsg

sealed class RoomNoticeEvent {

    data class SocketInvite(val msg: InviteEnterRoomMsg) : RoomNoticeEvent()

    data class HeartBeatMatch(val msg: HeartBeatMatchNoticeMsg) : RoomNoticeEvent()
}
