/*
 * Logs a successful V2 game action under SUDGameTrace with the action, source, id and the event's
 * gid; nothing is shown to the user.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselibcore.hflog.HFLog

internal fun logSudV2GameActionSuccess(
    act: String,
    source: String,
    id: String,
    event: OpenRoomGameActivityEvent,
) {
    HFLog.d("SUDGameTrace", "game_action success act=$act source=$source id=$id gid=${event.gid}")
}
