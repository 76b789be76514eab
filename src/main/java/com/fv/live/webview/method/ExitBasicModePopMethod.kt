/*
 * Answers the bridge call "openBasicModePop" synchronously. It logs, posts an
 * ExitBasicModePopEvent on HFBus for other parts of the app to react to, and replies with success.
 * No RxSchedulersUtil block is used, so all steps run on the thread that called handle.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.event.ExitBasicModePopEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

internal class ExitBasicModePopMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = "ExitBasicModePopMethod"
    }

    override fun getMethodName(): String {
        // The page must call this handler by the string "openBasicModePop", which differs from the
        // class name.
        return "openBasicModePop"
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        HFLog.wToFile(TAG, "openBasicModePop--->")
        HFBus.getInstance().postEvent(ExitBasicModePopEvent())
        callBack.invoke(HBridgeResult.successResult("openBasicModePop success", ""))
    }
}
