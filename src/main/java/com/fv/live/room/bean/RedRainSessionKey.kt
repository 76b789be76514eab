/*
 * Data-class key: two sessions are equal only when account, room and rain ids all match.
 */
package com.fv.live.room.bean

data class RedRainSessionKey(
    val accountUid: String,
    val roomUid: Long,
    val rainId: Long,
)
