/*
 * Answers the JavaScript bridge call "appToMyPropView" by showing a short toast and replying with
 * success; the container and params are never read.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hjq.toast.Toaster

internal class AppToMyPropMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = AppToMyPropMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "appToMyPropView"
    }

    override fun handle(webViewContainer: WebViewContainer? ,params: HBridgeParam?, callBack: HBridgeMethod.CallBack) {
        // The toast and the reply sit in one RxSchedulersUtil block, so the success reply is sent
        // only after the toast call in that same block.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            Toaster.showShort("打开我的道具")
            callBack.invoke(HBridgeResult.successResult("appToMyPropView success", ""))
        }
    }
}
