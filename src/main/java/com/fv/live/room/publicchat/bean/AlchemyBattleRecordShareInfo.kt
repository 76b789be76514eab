/*
 * Holds a shared alchemy battle record: the room uid, two URL strings and a room message, each
 * optional.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.RoomMsgBean

@Keep
data class AlchemyBattleRecordShareInfo(var roomUid: Long = 0,
                                        var url: String? = "",
                                        var bigUrl: String? = "",
                                        var pMsg: RoomMsgBean? = null)
