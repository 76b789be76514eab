/*
 * Base for bridge methods that need the hosting view's ViewJsCallback, which it keeps in a mutable
 * property.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback

/**
 * webView基方法
 */
abstract class JHJsCallBackBridgeMethod(var viewJsCallback: ViewJsCallback) : JHBridgeBaseMethod() {
    /**
     * Open, so subclasses may redefine when the host counts as gone.
     */
    open fun isActivityDestroy(): Boolean =
        viewJsCallback == null || viewJsCallback.activity == null || viewJsCallback.activity.isFinishing
}
