/*
 * Serves the bridge call "close". When the params arrive as a CloseParam, it logs eventName and
 * closeType and hands both to CloseActivitiesProxy to close matching activities. It then posts
 * work to the web view container that finishes the host through viewJsCallback and replies.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.CloseParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.listener.CloseActivitiesProxy
import com.hf.baselibcore.hflog.HFLog

internal class CloseMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "close"
    }

    /**
     * Tells the bridge to build the incoming params as CloseParam, which the type check in handle
     * relies on.
     */
    override fun getParamType(): Class<out HBridgeParam> {
        return CloseParam::class.java
    }

    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if(params is CloseParam) {
            val closeType = params.closeType
            val eventName = params.eventName
            HFLog.dToFile("CloseCommand", "execute--->eventName==$eventName")
            HFLog.dToFile("CloseCommand", "execute--->closeType==$closeType")
            val closeActivitiesProxy = CloseActivitiesProxy()
            // An empty or null eventName or closeType becomes an empty string before it is passed
            // to the proxy.
            closeActivitiesProxy.closeEventForActivities(if (TextUtils.isEmpty(eventName)) "" else eventName, if (TextUtils.isEmpty(closeType)) "" else closeType)
        }
        // The finish and the reply run in a runnable posted to the container, after the proxy
        // call. For params of any other type, only this step happens.
        webViewContainer.post {
            if (null != this@CloseMethod.viewJsCallback) {
                this@CloseMethod.viewJsCallback.finish()
                callBack.invoke(HBridgeResult.successResult("close success", ""))
            } else {
                // With no viewJsCallback nothing is finished, and the page gets a failure reply
                // instead.
                callBack.invoke(HBridgeResult.failResult("close fail", ""))
            }
        }
    }

}
