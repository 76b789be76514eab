/*
 * Bridge arguments for opening a profile card; each field is null when the JSON omits it.
 */
package com.fv.live.webview.method

import androidx.annotation.Keep
import com.fv.live.webview.core.bridge.param.HBridgeParam

@Keep
data class OpenProfileCardParam(
    val uid: String? = null,
    val type: String? = null,
    val sourceId: String? = null
) : HBridgeParam()
