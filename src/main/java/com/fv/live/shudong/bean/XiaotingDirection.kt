/*
 * Gson model of one direction entry: an integer id, a display name and a guide text.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class XiaotingDirection(
    @SerializedName("direction_id") val directionId: Int = 0,
    @SerializedName("direction_name") val directionName: String = "",
    @SerializedName("guide_text") val guideText: String = ""
)
