/*
 * Handles the second room game route by passing gid, target and native straight into an
 * OpenRoomGameV2Event on HFBus and reporting success.
 */
package com.mh.routersys.evaluator

import android.content.Context
import com.hf.baselib.event.OpenRoomGameV2Event
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenRoomGameV2Param

class OpenRoomGameV2RouterExecutor : IRouterExecutor<OpenRoomGameV2Param> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/open_room_game_v2"
    }

    override fun execute(context: Context, params: OpenRoomGameV2Param): RouterResult<Any> {
        HFLog.dToFile("OpenRoomGameV2RouterExecutor", "execute params=$params")
        // Unlike the first room game route, native is forwarded as received rather than reduced to
        // a Boolean, and no url or id is sent.
        HFBus.getInstance().postEvent(
            OpenRoomGameV2Event(
                params.gid,
                params.target,
                params.native
            )
        )
        return RouterResultGenerator.generateSuccess()
    }
}
