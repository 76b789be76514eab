/*
 * Returns the app's package name from AppInfoUtils to the web page for the getPackageName bridge
 * call, and logs it to file.
 */
package com.fv.live.webview.method

import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog

/**
 * 包名
 */
class GetPackageNameMethod : JHBridgeBaseMethod() {

    companion object {
        private val TAG = GetPackageNameMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getPackageName"
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        // The value goes into the log and the result exactly as returned, without the "(null)"
        // substitution that the version and uid getters apply.
        val packageName = AppInfoUtils.getPackageName()
        HFLog.wToFile(TAG, "--->getPackageName==$packageName")
        callBack.invoke(
                HBridgeResult.successResult("getPackageName success", packageName)
        )
    }

}
