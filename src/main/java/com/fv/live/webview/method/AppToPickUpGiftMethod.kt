/*
 * Handles the bridge call "appToPickUpGiftView" by writing a warning-level entry to the file log,
 * showing a short toast and replying with success. All three steps run together in one
 * RxSchedulersUtil block, and the container and params are ignored.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hjq.toast.Toaster

internal class AppToPickUpGiftMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private val TAG = AppToPickUpGiftMethod::class.java.simpleName
    }

    override fun getMethodName(): String {
        return "appToPickUpGiftView"
    }

    override fun handle(webViewContainer: WebViewContainer? ,params: HBridgeParam?, callBack: HBridgeMethod.CallBack) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // The log entry, the toast and the reply run in this order inside the block, so the
            // log line always comes before the reply.
            HFLog.wToFile(TAG, "appToPickUpGiftView--->")
            Toaster.showShort("打开领取礼物")
            callBack.invoke(HBridgeResult.successResult("appToPickUpGiftView success", ""))
        }
    }
}
