/*
 * Bridge handler for "registerIMSocket" that reads a type ID from the H5 parameter and forwards it
 * as a RegisterIMSocketEvent on HFBus instead of registering anything itself. Any throwable inside
 * handle is caught, reported through viewJsCallback.uploadException, and turned into a fail result
 * that carries the exception message.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.RegisterSocketParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.event.RegisterIMSocketEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

class RegisterIMSocketMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = RegisterIMSocketMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "registerIMSocket"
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
                val typeID = params.getTypeID()
                HFLog.wToFile(TAG, "registerIMSocket--->typeID==$typeID")
                // When the activity is already destroyed the method returns without calling back,
                // so the H5 side gets neither success nor failure.
                if (isActivityDestroy()) {
                    return
                }
                // A null typeID throws here, and the catch below turns it into a fail result
                // rather than letting it escape.
                HFBus.getInstance().postEvent(RegisterIMSocketEvent(typeID!!))
                callBack.invoke(HBridgeResult.successResult("registerIMSocket success", ""))
            } else {
                callBack.invoke(HBridgeResult.failResult("registerIMSocket fail, 参数错误", ""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            viewJsCallback?.uploadException(e)
            // A missing exception message becomes an empty string, not the text null.
            callBack.invoke(
                HBridgeResult.failResult(
                    "registerIMSocket fail,发送异常",
                    e.message ?: ""
                )
            )
        }
    }
}
