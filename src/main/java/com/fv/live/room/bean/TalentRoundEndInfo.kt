/*
 * Round-end display resources: an animation URL and a background, both nullable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentRoundEndInfo(var animateUrl: String? = "", var background: String? = "")
