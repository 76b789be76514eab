/*
 * Message holding an integer type id and an optional WebView, sent as a ComMsg.
 */
package com.hf.baselib.event

import android.webkit.WebView
import com.hf.sdk.func.communication.message.ComMsg

class AdSystemNotifyMessage(
    var typeId: Int,
    var fullWebView: WebView?
) : ComMsg()
