/*
 * Handles the bridge call "exitRoom". After logging, it checks inside an RxSchedulersUtil block
 * whether the params are an ExitRoomParam. If so, it posts an ExitRoomEvent carrying ruid on HFBus
 * and replies with success.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.ExitRoomParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.communication.bus.HFBus

class ExitRoomMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "exitRoom"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return ExitRoomParam::class.java
    }

    override fun handle(webViewContainer: WebViewContainer?,params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        HFLog.dToFile("ExitRoomCommand", "execute--->params==\$params")
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // The type check sits inside the block, so the event and either reply are all produced
            // there, never directly by handle.
            if (params is ExitRoomParam) {
                HFBus.getInstance().postEvent(ExitRoomEvent(params.ruid))
                callBack.invoke(HBridgeResult.successResult("exitRoom success", ""))
            } else {
                // Any other params type gets a failure reply with a fixed message, and no event is
                // posted.
                callBack.invoke(HBridgeResult.failResult("参数类型错误", ""))
            }
        }
    }
}
