/*
 * Handles the page's handleMicPermissions request. While the host activity is not finishing and
 * params is a MicPermissionsHBridgeParam, it shows a short toast. A finishing activity or a wrong
 * parameter type gets a failure result. Any throwable raised inside is caught and reported to the
 * page with its message. The constructor's !! throws on a null callback.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.MicPermissionsHBridgeParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hjq.toast.Toaster

/**
 * js调起麦克风权限
 */
class MicPermissionsMethod(viewJsCallback: ViewJsCallback?) : JHJsCallBackBridgeMethod(viewJsCallback!!) {

    companion object {
        private val TAG = MicPermissionsMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "handleMicPermissions"
    }


    override fun getParamType(): Class<out HBridgeParam> {
        return MicPermissionsHBridgeParam::class.java
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        try {
            // A finishing activity yields a failure whose data reads 被销毁 (destroyed).
            if (viewJsCallback.activity.isFinishing) {
                val result = HBridgeResult.failResult("handleMicPermissions fail,发送异常", "被销毁")
                callBack.invoke(result)
            } else {
                if (params is MicPermissionsHBridgeParam) {
                    Toaster.showShort("H5申请audio权限")
                } else {
                    val result = HBridgeResult.failResult("handleMicPermissions fail, 参数错误", "")
                    callBack.invoke(result)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            // e.message may be null; concatenating it onto "" then sends the text "null".
            val result = HBridgeResult.failResult("handleMicPermissions fail,发送异常", "" + e.message)
            callBack.invoke(result)
        }
    }
}
