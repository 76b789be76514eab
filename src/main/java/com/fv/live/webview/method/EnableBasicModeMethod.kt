/*
 * Handles the bridge call "enableBasicMode" by storing true under the key "basic_mode_open" in
 * HFKVStore and replying with success. The work runs in an RxSchedulersUtil block that logs first,
 * then writes the flag, then calls back.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.baselibcore.tools.RxSchedulersUtil

internal class EnableBasicModeMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = "EnableBasicModeMethod"
    }

    override fun getMethodName(): String {
        return "enableBasicMode"
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            HFLog.wToFile(TAG, "enableBasicMode--->")
            // This class only ever writes true here, so repeated calls store the same value and
            // reply with success each time.
            HFKVStore.put("basic_mode_open", true)
            callBack.invoke(HBridgeResult.successResult("enableBasicMode success", ""))
        }
    }
}
