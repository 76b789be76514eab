/*
 * Bridge parameter with one nullable text field, mapped from the JSON key "text" and given no
 * default.
 */
package com.fv.live.webview.params

import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.google.gson.annotations.SerializedName

data class CopyToClipboardParam(
    @SerializedName("text") val text: String?
) : HBridgeParam()
