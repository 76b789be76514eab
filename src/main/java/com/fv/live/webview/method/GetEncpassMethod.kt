/*
 * Hands the stored login ticket from UserInfoUtils to the web page under the bridge name
 * getEncpass, and logs only whether a ticket exists. Unlike the other getters here, it builds
 * HBridgeResult directly with code "0" instead of calling successResult.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

/**
 * 获取登录后的ticket
 */
class GetEncpassMethod : JHBridgeBaseMethod() {

    companion object {
        private val TAG = GetEncpassMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getEncpass"
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        val ticket = UserInfoUtils.getTicket()
        // the ticket itself is a credential and is not written to the log
        HFLog.wToFile(TAG, "getEncpass--->ticket==" + (if (TextUtils.isEmpty(ticket)) NULL else "***"))
        // A missing or empty ticket is sent as the "(null)" placeholder, not as an empty string.
        callBack.invoke(
                HBridgeResult("0", "getEncpass success", if (TextUtils.isEmpty(ticket)) NULL else ticket)
        )
    }

}
