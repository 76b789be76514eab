/*
 * Handles the "openIMConversationView" bridge call by asking the host view callback to open a chat
 * with the given uid and alias. The work runs in the activity's lifecycleScope and is switched to
 * the main dispatcher. The coroutine is cancelled with that lifecycle, and the inherited destroyed
 * check skips the call if the activity is gone.
 */
package com.fv.live.webview.method

import androidx.lifecycle.lifecycleScope
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenIMConversationMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String = "openIMConversationView"

    override fun getParamType(): Class<out HBridgeParam> = OpenIMConversationParam::class.java

    override fun handle(webViewContainer: WebViewContainer?, params: HBridgeParam?, callBack: HBridgeMethod.CallBack?) {
        // Any other param type returns at once and has no effect.
        if (params !is OpenIMConversationParam) {
            return
        }
        val activity = viewJsCallback.activity
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (!isActivityDestroy()) {
                    // uid and alias are passed on as they are, including null when the page left
                    // them out.
                    viewJsCallback.openIMConversationView(params.uid, params.alias)
                }
            }
        }
    }
}
