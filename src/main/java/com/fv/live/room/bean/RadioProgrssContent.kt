/*
 * Immutable progress snapshot with URLs, round id, string progress, users, and a duration that
 * defaults to 0.
 */
package com.fv.live.room.bean

data class RadioProgrssContent(
    val animateUrl: String?,
    val backgroundUrl: String?,
    val duration: Long?=0,
    val progress: String?,
    val roundId: String?,
    val userList: MutableList<RadioLoveUserBean>?
)
