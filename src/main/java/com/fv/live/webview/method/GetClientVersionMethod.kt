/*
 * Answers the web page's getClientVersion bridge call with the app version string from
 * AppInfoUtils, and logs it to file first. An empty or null version is replaced by the NULL
 * placeholder from JHBridgeBaseMethod, both in the log line and in the success result.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog

/**
 * 获取版本号
 */
class GetClientVersionMethod : JHBridgeBaseMethod() {

    companion object {
        private val TAG = GetClientVersionMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getClientVersion"
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        val appVersion = AppInfoUtils.getAppVersion()
        // TextUtils.isEmpty is true for both null and "", so either one is logged and returned as
        // "(null)".
        HFLog.wToFile(TAG, "getClientVersion--->appVersion==" + (if (TextUtils.isEmpty(appVersion)) NULL else appVersion))
        callBack.invoke(
                HBridgeResult.successResult("getClientVersion success", if (TextUtils.isEmpty(appVersion)) NULL else appVersion)
        )
    }

}
