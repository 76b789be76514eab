/*
 * Bridge parameter with four optional strings that Gson fills from the matching JSON keys, each
 * null when absent.
 */
package com.fv.live.webview.params

import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.google.gson.annotations.SerializedName

data class AppBindPhoneOneClickParam(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("ticket") val ticket: String? = null,
    @SerializedName("op") val op: String? = null,
    @SerializedName("reward") val reward: String? = null
) : HBridgeParam()
