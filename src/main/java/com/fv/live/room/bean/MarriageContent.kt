/*
 * Immutable data holder; handList nests user lists, and only userList is non-null.
 */
package com.fv.live.room.bean

data class MarriageContent(
    val animateUrl: String?,
    val handList: List<List<RadioLoveUserBean>>?,
    val progress: String?,
    val roundId: String?,
    val userList: List<RadioLoveUserBean>
)
