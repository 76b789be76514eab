/*
 * Carries the last read id that Gson reads from last_read_id.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongInteractionReadResult(
    @SerializedName("last_read_id") val lastReadId: String = ""
)
