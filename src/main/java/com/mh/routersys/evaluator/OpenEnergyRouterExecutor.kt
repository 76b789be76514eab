/*
 * Handles the route named by RouterTab.ROUTER_APP_INSIDE_FANK by posting an OpenFansDialogEvent on
 * HFBus and reporting success. Showing the dialog is left to whoever receives the event.
 */
package com.mh.routersys.evaluator

import android.content.Context
import com.hf.baselib.event.OpenFansDialogEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.RouterTab
import com.mh.routersys.evaluator.params.OpenProtectionParam

class OpenEnergyRouterExecutor : IRouterExecutor<OpenProtectionParam> {
    override fun getRouter(): String {
        return RouterTab.ROUTER_APP_INSIDE_FANK
    }

    override fun execute(context: Context, params: OpenProtectionParam): RouterResult<Any> {
        HFLog.dToFile("OpenEnergyRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenEnergyRouterExecutor", "execute--->params==$params")
        // No parameter field is read or checked, so every call posts the same argument-free event
        // and returns success.
        HFBus.getInstance().postEvent(OpenFansDialogEvent())
        return RouterResultGenerator.generateSuccess()
    }
}
