/*
 * Handles the open protection route by posting an OpenProtectionRouterEvent on HFBus and reporting
 * success. The actual protection screen is left to subscribers.
 */
package com.mh.routersys.evaluator

import android.content.Context
import com.hf.baselib.event.OpenProtectionRouterEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenProtectionParam

class OpenProtectionRouterExecutor : IRouterExecutor<OpenProtectionParam> {
    override fun getRouter(): String {
        return "router://ad/acivity/module/open_protection"
    }

    override fun execute(context: Context, params: OpenProtectionParam): RouterResult<Any> {
        HFLog.dToFile("GiftBoxRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("GiftBoxRouterExecutor", "execute--->params==$params")
        // As with the energy route, no parameter field is read, and every call posts an event with
        // no arguments before returning success.
        HFBus.getInstance().postEvent(OpenProtectionRouterEvent())
        return RouterResultGenerator.generateSuccess()
    }
}
