/*
 * Answers getLoginUid with the logged-in user id from UserInfoUtils, and writes the value to the
 * file log before replying.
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
 * 获取登录后的uid
 */
class GetLoginUidMethod : JHBridgeBaseMethod() {

    companion object {
        private val TAG = GetLoginUidMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "getLoginUid"
    }


    /**
     * getParamType is inherited, so params is the EmptyParam type, and nothing in it is read.
     */
    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        val loginUid = UserInfoUtils.getLoginUid()
        HFLog.wToFile(TAG, "getLoginUid--->loginUid==" + (if (TextUtils.isEmpty(loginUid)) NULL else loginUid))
        // An empty or null uid reaches the page as the literal text "(null)", not as an empty
        // value.
        callBack.invoke(
                HBridgeResult.successResult("getLoginUid success", if (TextUtils.isEmpty(loginUid)) NULL else loginUid)
        )
    }

}
