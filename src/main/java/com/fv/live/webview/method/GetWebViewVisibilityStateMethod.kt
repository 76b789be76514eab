/*
 * Reports to the web page whether its WebView is visible, by reading
 * viewJsCallback.webViewVisibilityState. The read, the log line and the reply all run inside
 * RxSchedulersUtil.doOnUiThreadBySubscriber, so the callback fires from that scheduled block, not
 * directly from handle.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil

/**
 * 获取webview可见状态
 */
class GetWebViewVisibilityStateMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = GetWebViewVisibilityStateMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getWebViewVisibilityState"
    }


    override fun handle(webViewContainer: WebViewContainer?, params: HBridgeParam?, callBack: HBridgeMethod.CallBack) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            HFLog.wToFile(TAG, "getWebViewVisibilityState--->")
            callBack.invoke(
                    HBridgeResult.successResult("getWebViewVisibilityState success", "" + viewJsCallback.webViewVisibilityState)
            )
        }

    }

}
