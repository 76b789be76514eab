/*
 * Message naming a JavaScript method and its parameter string.
 */
package com.fv.live.webview.event

import com.hf.baselib.bean.BaseMsg

class JavaScriptEvent(
        var method: String? = "",
        var parameters: String? = ""
) : BaseMsg()
