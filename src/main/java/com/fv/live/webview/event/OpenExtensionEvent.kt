/*
 * Message carrying a URL and an ads position string.
 */
package com.fv.live.webview.event

import com.hf.baselib.bean.BaseMsg

data class OpenExtensionEvent(val url: String, val adsPosition:String) : BaseMsg()
