package com.fv.live.room.bean

/**
 * Two notices with the same title and url are equal and hash alike.
 */
data class LiveNoticeListList(
    val title: String,
    val url: String
)
