/*
 * Handles the open room game route by repackaging its parameters into an OpenRoomGameActivityEvent
 * posted on HFBus. No field is validated, so url, target, id and gid pass through unchanged, and
 * success is returned as soon as the event is posted.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import com.hf.baselib.bean.RoomGameConfig
import com.hf.baselib.event.OpenRoomGameActivityEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenRoomGameParam

class OpenRoomGameRouterExecutor : IRouterExecutor<OpenRoomGameParam> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/open_room_game"
    }

    override fun execute(context: Context, params: OpenRoomGameParam): RouterResult<Any> {
        HFLog.dToFile("OpenRoomGameRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenRoomGameRouterExecutor", "execute--->params==$params")
        // Only the exact string "1" makes isNative true. Null or any other value gives false.
        val isNative = TextUtils.equals("1", params.native)
        // target is wrapped in a RoomGameConfig, and native arrives as the Boolean computed above.
        // For example, "1" gives true and "0" gives false.
        HFBus.getInstance().postEvent(
            OpenRoomGameActivityEvent(
                params.url,
                RoomGameConfig(target = params.target),
                _id = params.id,
                gid = params.gid,
                isNative = isNative
            )
        )
        return RouterResultGenerator.generateSuccess()
    }
}
