/*
 * Opens a user's profile page for the bridge call "enterUserInfo". The uid from EnterUserInfoParam
 * is passed to IntentUtils.startUserInfo inside an RxSchedulersUtil block, and a success reply
 * follows the navigation call.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.EnterUserInfoParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.tools.RxSchedulersUtil

class EnterUserInfoMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "enterUserInfo"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        // The bridge builds params as EnterUserInfoParam because of this type; handle checks for
        // it before reading uid.
        return EnterUserInfoParam::class.java
    }


    override fun handle(webViewContainer: WebViewContainer?,params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if (params is EnterUserInfoParam) {
            val uid: String = params.uid
            // If the host activity is already destroyed, the call returns without navigating and
            // without any reply.
            if (isActivityDestroy()) {
                return
            }
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                IntentUtils.startUserInfo(uid)
                callBack.invoke(HBridgeResult.successResult("enterUserInfo success", ""))
            }
        } else {
            // Params of any other type get an immediate failure reply with a fixed message.
            callBack.invoke(HBridgeResult.failResult("参数错误", ""))
        }
    }
}
