/*
 * Lets the web page pull data to sync from the hosting view. The raw params text is parsed as JSON
 * and passed, with the method name, to ViewJsCallback.getSyncData. The JSONObject that comes back
 * is sent to the page as text. The constructor unwraps a nullable callback with !!, so passing
 * null throws NullPointerException.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.PRoomHBridgeParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取webview需同步的数据
 */
class GetSyncPullInfoMethod(viewJsCallback: ViewJsCallback?) : JHJsCallBackBridgeMethod(viewJsCallback!!) {

    companion object {
        private val TAG = GetSyncPullInfoMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getSyncPullInfo"
    }


    override fun getParamType(): Class<out HBridgeParam> {
        return PRoomHBridgeParam::class.java
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        // getParamType asks the bridge for PRoomHBridgeParam, and only that type is handled here.
        if (params is PRoomHBridgeParam) {
            val json = params.getParams()
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val syncData: JSONObject = viewJsCallback.getSyncData(methodName, jsonObject)
            // JSONObject.toString() may return null on Android
            val syncText: String? = syncData.toString()
            callBack.invoke(
                    HBridgeResult.successResult("getSyncPullInfo success", syncText ?: "")
            )
        }
    }

}
