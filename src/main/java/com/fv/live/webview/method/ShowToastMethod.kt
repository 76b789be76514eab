/*
 * Bridge handler for "toast" that shows the H5-supplied message as a short toast through Toaster
 * and then replies on the callback.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.ShowToastParam
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hjq.toast.Toaster

class ShowToastMethod : JHBridgeBaseMethod() {
    override fun getMethodName(): String {
        return "toast"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return ShowToastParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        // Every call gets a reply: success after the toast is shown, or a fail result when the
        // parameter is not a ShowToastParam.
        if (params is ShowToastParam) {
            Toaster.showShort(params.message)
            callBack.invoke(HBridgeResult.successResult("show toast success", ""))
        } else {
            callBack.invoke(HBridgeResult.failResult("show toast fail,参数错误", ""))
        }
    }
}
