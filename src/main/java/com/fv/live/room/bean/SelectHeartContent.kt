/*
 * Holds one round's title, progress, animation URL and user list, all nullable.
 */
package com.fv.live.room.bean

data class SelectHeartContent(
    val animateUrl: String?,
    val progress: String?,
    val roundId: String?,
    val title: String?,
    val userList: List<RadioLoveUserBean>?
)
