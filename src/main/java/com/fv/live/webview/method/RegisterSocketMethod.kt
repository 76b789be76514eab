/*
 * Bridge handler for "registerSocket" that passes the H5-supplied type ID straight to
 * ViewJsCallback.appRegisterSocketMessage, with false as the second argument. Unlike the IM
 * variant it posts no bus event, and it fails explicitly when no ViewJsCallback is attached.
 * Throwables are caught, uploaded through the callback when one exists, and answered with a fail
 * result.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.RegisterSocketParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog

class RegisterSocketMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = RegisterSocketMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "registerSocket"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return RegisterSocketParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        try {
            if (params is RegisterSocketParam) {
                val typeID: String = params.getTypeID()
                HFLog.wToFile(TAG, "appRegisterSocketMessage--->typeID==$typeID")
                // A destroyed activity ends handling silently, and no result reaches the caller.
                if (isActivityDestroy()) {
                    return
                }
                // Copying the property into a local val lets the null check smart-cast it for the
                // call below.
                val jsCallback = viewJsCallback
                if (jsCallback != null) {
                    jsCallback.appRegisterSocketMessage(typeID, false)
                    callBack.invoke(HBridgeResult.successResult("registerSocket success", ""))
                } else {
                    callBack.invoke(HBridgeResult.failResult("registerSocket fail, viewJsCallback is Null", ""))
                }
            } else {
                callBack.invoke(HBridgeResult.failResult("registerSocket fail, 参数错误", ""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            viewJsCallback?.uploadException(e)
            // String concatenation turns a null exception message into the four letters null in
            // the result.
            callBack.invoke(HBridgeResult.failResult("registerSocket fail,发送异常", "" + e.message))
        }
    }
}
