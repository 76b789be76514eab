/*
 * Handles the custom service route by turning its url parameter into a CustomServiceEvent on the
 * shared HFBus and then reporting success. It opens no screen itself, so whatever subscribes to
 * that event decides what to show.
 */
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
        // Without a url (null or empty) nothing is posted and code 2 names the missing parameter,
        // as the web view executors answer.
        val url = params.url?.takeIf { it.isNotEmpty() } ?: return RouterResult("2", getRouter() + "无法匹配到参数url")
        // The success result only means the event was posted. Nothing here waits for a subscriber
        // to handle it.
        HFBus.getInstance().postEvent(CustomServiceEvent(url))
        return RouterResultGenerator.generateSuccess()
    }
}
