/*
 * Logs a failed game start or end twice: a SUDGameTrace line with the action, source and event id,
 * marked isV2=false, and a shorter line under the view model's tag.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselibcore.hflog.HFLog

internal fun RoomGameViewModel.logGameStartOrEndFailure(
    act: String,
    source: String,
    event: OpenRoomGameActivityEvent,
    error: HFHttpException,
) {
    HFLog.d(
        "SUDGameTrace",
        "game_action failure act=$act source=$source id=${event._id} isV2=false error=${error.errorMessage}"
    )
    HFLog.d(logTag, "gameStartOrEnd error: ${error.errorMessage}")
}
