/*
 * Lets a page open an extension chartlet URL. When the hosting view reports an ads position, an
 * OpenExtensionEvent carrying the URL and that position is posted on HFBus for subscribers to act
 * on, and the page gets a success result. A view without an ads position gets a failure, so only
 * chartlet WebViews accept the call. The constructor's !! throws on a null callback.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.OpenExtensionParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.event.OpenExtensionEvent
import com.hf.sdk.func.communication.bus.HFBus

/**
 * js拓展创可贴
 */
class OpenExtensionMethod(viewJsCallback: ViewJsCallback?) : JHJsCallBackBridgeMethod(viewJsCallback!!) {


    override fun getMethodName(): String {
        return "openExtensionChartlet"
    }


    override fun getParamType(): Class<out HBridgeParam?> {
        return OpenExtensionParam::class.java
    }


    override fun handle(webViewContainer: WebViewContainer?, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if (params is OpenExtensionParam) {
            val url: String = params.url
            val adsPosition = viewJsCallback.adsPosition
            // A null adsPosition is treated as "this WebView is not a chartlet", as the failure
            // message says.
            if (adsPosition != null) {
                HFBus.getInstance()
                        .postEvent(OpenExtensionEvent(url, adsPosition))
                callBack.invoke(HBridgeResult.successResult("openExtensionChartlet success", ""))
            } else {
                callBack.invoke(HBridgeResult.failResult("不支持扩展创可贴,此WebView不是创可贴", ""))
            }
        }
    }

}
