package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * 等级成长任务
 */
data class LevelTask(
    val code: String = "",
    val title: String = "",
    val description: String = "",
    val growth: Int = 0,
    val period: String = "daily",
    @SerializedName("action_type")
    val actionType: String = "",
    @SerializedName("period_key")
    val periodKey: String = "",
    @SerializedName(value = "completed", alternate = ["is_completed"])
    val completed: Boolean = false,
    val status: String = "incomplete",
    @SerializedName("completed_at")
    val completedAt: Long = 0L,
    @SerializedName("growth_granted")
    val growthGranted: Boolean = false,
    @SerializedName("current_progress")
    val currentProgress: Int = 0,
    @SerializedName("target_progress")
    val targetProgress: Int = 1,
    @SerializedName("growth_after")
    val growthAfter: Int = 0
)
