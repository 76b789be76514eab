/*
 * Handles the "openProfileCard" bridge call by posting a ShowUserInfoCardEvent on HFBus for the
 * requested uid. The post happens in a coroutine on the activity's lifecycleScope, switched to the
 * main dispatcher. It is therefore dropped if that lifecycle is already destroyed.
 */
package com.fv.live.webview.method

import androidx.lifecycle.lifecycleScope
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打开用户卡片
 */
class OpenProfileCardMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {
    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam?,
        callBack: HBridgeMethod.CallBack?
    ) {
        val activity = viewJsCallback.activity
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // The type check runs inside the coroutine, so a wrong param type still launches
                // it but posts nothing.
                if (params is OpenProfileCardParam) {
                    // Only uid is forwarded; a null uid is passed into the event as is.
                    HFBus.getInstance().postEvent(ShowUserInfoCardEvent(params.uid))
                }
            }
        }
    }

    override fun getMethodName(): String {
        return "openProfileCard"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return OpenProfileCardParam::class.java
    }

}
