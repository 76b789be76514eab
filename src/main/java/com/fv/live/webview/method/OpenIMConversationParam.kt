/*
 * Gson-parsed arguments for opening a chat; a missing field stays null, and @Keep preserves them
 * under shrinking.
 */
package com.fv.live.webview.method

import androidx.annotation.Keep
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.google.gson.annotations.SerializedName

@Keep
data class OpenIMConversationParam(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("alias")
    val alias: String? = null
) : HBridgeParam()
