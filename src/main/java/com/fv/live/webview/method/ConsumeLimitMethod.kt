/*
 * Relays the bridge call "reportConsumingDeny" to the rest of the app. The msg from
 * ConsumeLimitParam is wrapped in a ReportConsumingDenyEvent, posted on HFBus, and then a success
 * reply is sent. It extends JHBridgeBaseMethod, so unlike the other handlers here it takes no
 * ViewJsCallback.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.ConsumeLimitParam
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.event.ReportConsumingDenyEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

internal class ConsumeLimitMethod : JHBridgeBaseMethod() {

    override fun getMethodName(): String {
        return "reportConsumingDeny"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        // The bridge builds params as ConsumeLimitParam because of this type, which lets the check
        // in handle pass.
        return ConsumeLimitParam::class.java
    }

    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        HFLog.dToFile("reportConsumingDeny", "execute--->context==\$context")
        HFLog.dToFile("reportConsumingDeny", "execute--->params==\$params")
        // Only a ConsumeLimitParam leads to the event and the reply; params of any other type
        // produce neither.
        if(params is ConsumeLimitParam) {
            HFBus.getInstance().postEvent(ReportConsumingDenyEvent(params.msg))
            callBack.invoke(HBridgeResult.successResult("reportConsumingDeny success", ""))
        }
    }
}
