/*
 * Immutable reward entry: type, id, count, duration in days, name and icon.
 */
package com.fv.live.room.bean

data class RedRainReward(
    val awardType: Int,
    val awardId: Long,
    val awardNum: Int,
    val durationDays: Int,
    val name: String,
    val icon: String,
)
