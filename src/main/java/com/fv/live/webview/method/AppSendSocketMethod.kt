/*
 * Handles the appSendSocketNew bridge call by serialising the whole parameter object to JSON and
 * passing it to the callback's appSendSocketNew on the UI thread. Success is reported after the
 * hand-off; a wrong parameter type or a destroyed activity gets no answer.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.AppSendSocketParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.tools.RxSchedulersUtil

class AppSendSocketMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {
    override fun getMethodName(): String {

        return "appSendSocketNew"
    }

    override fun getParamType(): Class<out HBridgeParam?> {
        return AppSendSocketParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam?,
        callBack: HBridgeMethod.CallBack?
    ) {
        // Parameters of any other type are ignored without invoking callBack.
        if(params is AppSendSocketParam){
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                if (isActivityDestroy()) {
                    return@doOnUiThreadBySubscriber
                }
                viewJsCallback.appSendSocketNew(
                    JsonParseUtils.obj2Json(params)
                )
                // callBack may be null here, in which case nothing is reported.
                callBack?.invoke(HBridgeResult.successResult("appSendSocketNew success",""))
            }
        }

    }
}
