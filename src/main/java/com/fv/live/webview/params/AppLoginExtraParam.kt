/*
 * Serializable holder of two mutable strings, both defaulting to empty rather than null.
 */
package com.fv.live.webview.params

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppLoginExtraParam(
    var pagetype:String? = "",//页面的类型
    var username:String? = ""
) : Serializable
