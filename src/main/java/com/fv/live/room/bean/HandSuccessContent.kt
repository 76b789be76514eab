/*
 * Immutable holder of nullable strings, a flat and a nested RadioLoveUserBean list, and a required
 * Long total.
 */
package com.fv.live.room.bean

data class HandSuccessContent(
    val animateUrl: String?,
    val handList: List<List<RadioLoveUserBean>>?,
    val progress: String?,
    val roundId: String?,
    val userList: List<RadioLoveUserBean>?,
    val total: Long
)
