/*
 * Handles the page's theWebIsNotDead call by telling ViewJsCallback that the web content loaded.
 * It calls webLoadSuccess inside RxSchedulersUtil.doOnUiThreadBySubscriber.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.tools.RxSchedulersUtil

/**
 * 检测H5是否存活
 */
class JHTheWebIsNotDeadMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "theWebIsNotDead"
    }


    /**
     * params is the inherited EmptyParam type and is not read.
     */
    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            viewJsCallback.webLoadSuccess()
        }
    }

}
