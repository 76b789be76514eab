/*
 * Handles the gift box route by checking for a pid and, when one is present, forwarding it on
 * HFBus as a GiftBoxRouterEvent. Any UI work is left to subscribers.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.event.GiftBoxRouterEvent
import com.mh.routersys.evaluator.params.GiftBoxParam

class GiftBoxRouterExecutor : IRouterExecutor<GiftBoxParam> {
    override fun getRouter(): String {
        return "router://ad/acivity/module/fgift"
    }

    override fun execute(context: Context, params: GiftBoxParam): RouterResult<Any> {
        HFLog.dToFile("GiftBoxRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("GiftBoxRouterExecutor", "execute--->params==$params")
        // TextUtils.isEmpty treats null and an empty string alike, so either one stops here with
        // code 2 before any event is posted.
        if (TextUtils.isEmpty(params.pid)) {
            return RouterResult("2", getRouter() + "无法匹配到参数pid")
        }
        HFBus.getInstance().postEvent(GiftBoxRouterEvent(params.pid))
        return RouterResultGenerator.generateSuccess()
    }
}
