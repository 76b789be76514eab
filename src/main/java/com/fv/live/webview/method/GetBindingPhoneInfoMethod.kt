/*
 * Fetches the locally bound phone information for the bridge call "getLocalPhoneInfo". It looks up
 * GetBindingPhoneService through HFRouterManager and asks it for the information, passing the
 * application context. The asynchronous result is forwarded to the callback as a success or
 * failure reply that carries the same result.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.router.GetBindingPhoneService
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager

internal class GetBindingPhoneInfoMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(
    viewJsCallback
) {

    override fun getMethodName(): String {
        return "getLocalPhoneInfo"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        // The base HBridgeParam type is used because the call reads no fields; params are only
        // logged.
        return HBridgeParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        // If the activity is destroyed, the call does nothing and sends no reply.
        if (!isActivityDestroy()) {
            HFLog.d("getLocalPhoneInfo", "params:$params")
            // Because of ?.run, no request is made and no reply is sent when the router returns no
            // service.
            HFRouterManager.getInstance().navigation(GetBindingPhoneService::class.java)?.run {
                // The service receives the application context rather than the container's own
                // context.
                getBindingPhoneInfo(webViewContainer.context.applicationContext) { success, result ->
                    HFLog.d("getLocalPhoneInfo", "success:$success,result:$result")
                    // Both branches pass result through unchanged; only the status and the message
                    // differ.
                    if (success) {
                        callBack.invoke(
                            HBridgeResult.successResult(
                                "getLocalPhoneInfo success",
                                result
                            )
                        )
                    } else {
                        callBack.invoke(
                            HBridgeResult.failResult(
                                "getLocalPhoneInfo fail",
                                result
                            )
                        )
                    }
                }
            }
        }
    }
}
