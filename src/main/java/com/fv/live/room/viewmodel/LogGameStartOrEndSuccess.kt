/*
 * Logs a successful game start or end under SUDGameTrace, marked isV2=false, and toasts the given
 * message only when it is not empty.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster

internal fun logGameStartOrEndSuccess(
    act: String,
    source: String,
    event: OpenRoomGameActivityEvent,
    msg: String,
) {
    HFLog.d("SUDGameTrace", "game_action success act=$act source=$source id=${event._id} isV2=false")
    if (msg.isNotEmpty()) {
        Toaster.show(msg)
    }
}
