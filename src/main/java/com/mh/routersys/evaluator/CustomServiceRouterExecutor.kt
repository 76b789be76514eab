package com.mh.routersys.evaluator

import android.content.Context
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.event.CustomServiceEvent
import com.mh.routersys.evaluator.params.CustomServiceParams

class CustomServiceRouterExecutor : IRouterExecutor<CustomServiceParams> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/custom_service"
    }

    override fun execute(context: Context, params: CustomServiceParams): RouterResult<Any> {
        HFLog.dToFile("CustomServiceRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("CustomServiceRouterExecutor", "execute--->params==$params")
        // The url is forced non-null here, so a null url throws before any CustomServiceEvent
        // reaches the bus.
        HFBus.getInstance().postEvent(CustomServiceEvent(params.url!!))
        // Success only means the event was posted; no handler result is awaited.
        return RouterResultGenerator.generateSuccess()
    }
}
