/*
 * Gson-mapped level snapshot with growth values, level targets and tasks; the progress getter
 * derives this level's progress from it. It picks a start and an end bound, each falling back to
 * levelTargets keyed by the level number as a string. It then passes both bounds to
 * calculateLevelProgress with levelProgress, growthValue and isMaxLevel.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class LevelTaskData(
    @SerializedName("growth_value") val growthValue: Int = 0,
    val level: Int = 1,
    /** 等级图片 URL */
    @SerializedName("level_image") val levelImage: String = "",
    @SerializedName("current_level_start") val currentLevelStart: Int = 0,
    @SerializedName("next_level_target") val nextLevelTarget: Int = 0,
    @SerializedName("level_progress") val levelProgress: Double? = null,
    @SerializedName("growth_to_next_level") val growthToNextLevel: Int = 0,
    @SerializedName("is_max_level") val isMaxLevel: Boolean = false,
    @SerializedName("level_targets") val levelTargets: Map<String, Int> = emptyMap(),
    /** 配置版本号 */
    @SerializedName("config_version") val configVersion: Int = 0,
    /** 每日来源说明文案，由服务端下发 */
    @SerializedName("daily_fun_sources") val dailyFunSources: List<String> = emptyList(),
    val tasks: List<LevelTask> = emptyList(),
) {
    /**
     * 本级进度。
     * 起点取 current_level_start（需小于 next_level_target），否则回退到上一级目标值；
     * 终点取 next_level_target（需大于起点），否则回退到本级目标值。
     */
    val progress: Int
        get() {
            // For example, with level 3 and nextLevelTarget 0, start falls back to
            // levelTargets["2"], or 0 if that key is absent.
            val currentStart = (currentLevelStart.takeIf { nextLevelTarget > it }
                ?: levelTargets[(level - 1).toString()]
                ?: 0)
            // The end bound must exceed the chosen start, otherwise levelTargets[level] or 0 is
            // used.
            val currentTotal = (nextLevelTarget.takeIf { it > currentStart }
                ?: levelTargets[level.toString()]
                ?: 0)
            return calculateLevelProgress(levelProgress, growthValue, currentStart, currentTotal, isMaxLevel)
        }
}
