package com.fv.live.room.viewmodel

import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselibcore.hflog.HFLog

/**
 * Writes two lines: one to the shared game trace, one under this view model's TAG.
 */
internal fun RoomGameViewModel.logSudV2GameActionFailure(
    act: String,
    source: String,
    id: String,
    event: OpenRoomGameActivityEvent,
    error: HFHttpException,
) {
    HFLog.d(
        "SUDGameTrace",
        "game_action failure act=$act source=$source id=$id gid=${event.gid} error=${error.errorMessage}"
    )
    // The logTag line omits source, id and gid; the trace line above carries those.
    HFLog.d(logTag, "changeSudV2GameState act=$act error=${error.errorMessage}")
}
