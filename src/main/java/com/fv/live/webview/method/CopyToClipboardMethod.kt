/*
 * Implements the bridge call "copyToClipboard". The text from CopyToClipboardParam is placed on
 * the system clipboard as a plain-text clip, and success is reported. It gets the clipboard
 * service through the application context in ContextHolder, so it does not depend on the
 * container, which may be null here.
 */
package com.fv.live.webview.method

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.params.CopyToClipboardParam
import com.hf.baselib.utils.ContextHolder

class CopyToClipboardMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "copyToClipboard"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return CopyToClipboardParam::class.java
    }

    override fun handle(webViewContainer: WebViewContainer?,params: HBridgeParam?, callBack: HBridgeMethod.CallBack) {
        if (params is CopyToClipboardParam) {
            val text = params.text
            // Only a non-empty text reaches the clipboard and the success reply; an empty text
            // leaves the clipboard as it was.
            if (!TextUtils.isEmpty(text)) {
                val clipboard = ContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is always the fixed string "Label"; the text is the content a
                // paste returns.
                val clip = ClipData.newPlainText("Label", text)
                clipboard.setPrimaryClip(clip)
                callBack.invoke(HBridgeResult.successResult("copyToClipboard success", ""))
            }
        }
    }
}
