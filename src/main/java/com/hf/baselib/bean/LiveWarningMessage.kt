/*
 * Carries a warning message's content, to and type fields on top of BaseMsg, each nullable and
 * empty by default.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class LiveWarningMessage constructor(
        var content: String? = "",
        var to: String? = "",
        var type: String? = "",
) : BaseMsg()
