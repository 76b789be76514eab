/*
 * Carries a growth value, level and level bounds, with Gson annotations mapping snake_case JSON
 * keys to these properties.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongGrowth(
    @SerializedName("growth_value") val growthValue: Int = 0,
    val level: Int = 1,
    @SerializedName("level_image") val levelImage: String = "",
    @SerializedName("current_level_start") val currentLevelStart: Int = 0,
    @SerializedName("next_level_target") val nextLevelTarget: Int = 0,
    @SerializedName("level_progress") val levelProgress: Double? = null,
) {
    /**
     * Computed again on each read by passing the nullable levelProgress and the raw bounds to
     * calculateLevelProgress.
     */
    val progress: Int
        get() = calculateLevelProgress(levelProgress, growthValue, currentLevelStart, nextLevelTarget)
}
