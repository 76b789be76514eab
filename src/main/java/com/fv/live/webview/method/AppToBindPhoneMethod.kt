/*
 * Handles the appToBindPhoneView bridge call by showing a short toast on the UI thread and then
 * reporting success; it reads no parameters.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hjq.toast.Toaster

class AppToBindPhoneMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {
    override fun getMethodName(): String {
        return "appToBindPhoneView"
    }

    override fun handle(webViewContainer: WebViewContainer?, params: HBridgeParam?, callBack: HBridgeMethod.CallBack) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // A destroyed activity ends the call without a toast and without invoking callBack.
            if (isActivityDestroy()) {
                return@doOnUiThreadBySubscriber
            }
            Toaster.showShort("打开绑定手机号")
            callBack.invoke(HBridgeResult.successResult("appToBindPhoneView success",""))
        }
    }
}
