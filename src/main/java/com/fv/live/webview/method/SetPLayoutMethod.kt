/*
 * Bridge handler for "setPLayout" that parses the H5 params string into a JSONObject and posts it
 * on HFBus, wrapped in an H5BridgeBean tagged with this method's name. A parse error is only
 * logged, and no event is posted for it.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.H5BridgeBean
import com.fv.live.webview.bean.PRoomHBridgeParam
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONException
import org.json.JSONObject

class SetPLayoutMethod : JHBridgeBaseMethod() {

    companion object {
        private val TAG = SetPLayoutMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "setPLayout"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return PRoomHBridgeParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        if (params is PRoomHBridgeParam) {
            val p = params.params
            try {
                val jsonObject = JSONObject(p)
                // methodName resolves to getMethodName(), so listeners receive "setPLayout" as the
                // tag.
                HFBus.getInstance().postEvent(H5BridgeBean(methodName, jsonObject, null))
                HFLog.iToFile(TAG, "sync-h5-jsBarge---setPLayout:$jsonObject")
            } catch (e: JSONException) {
                e.printStackTrace()
                HFLog.iToFile(TAG, "sync-h5-jsBarge---setPLayout:${e.message}")
            }
            // Success is reported whether or not the JSON parsed, so the H5 side cannot tell a
            // malformed payload from a good one.
            callBack.invoke(HBridgeResult.successResult("setPLayout success", ""))
        }
    }

}
