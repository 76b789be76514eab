/*
 * Gson-mapped result carrying the polished text, empty if the field is absent.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class PolishResult(
    @SerializedName("polished_text") val polishedText: String = "",
)
