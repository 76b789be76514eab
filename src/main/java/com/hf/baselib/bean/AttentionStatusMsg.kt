/*
 * BaseMsg subtype whose content carries a nullable attention status payload.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class AttentionStatusMsg(
    var content: AttentionStatusBean?
) : BaseMsg()
