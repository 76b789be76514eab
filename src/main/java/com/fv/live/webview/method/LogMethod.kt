/*
 * Writes log lines sent by the web page into the app's file log, with tag and content from
 * LogParam, and replies with an empty success result.
 */
package com.fv.live.webview.method

import com.fv.live.webview.bean.LogParam
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog

class LogMethod : JHBridgeBaseMethod() {


    override fun getMethodName(): String {
        return "log"
    }


    override fun getParamType(): Class<out HBridgeParam> {
        return LogParam::class.java
    }


    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if (params is LogParam) {
            val tag = params.tag
            val content = params.content
            // The tag gets the prefix "h5Log:" so that page lines stand apart. Content is
            // concatenated onto "", so a null content is written as "null".
            HFLog.dToFile("h5Log:$tag", "" + content)
            callBack.invoke(HBridgeResult.successResult("log success", ""))
        }
    }
}
