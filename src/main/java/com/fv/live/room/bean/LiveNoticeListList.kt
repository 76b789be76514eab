package com.fv.live.room.bean

import java.io.Serializable

/**
 * Two notices with the same title and url are equal and hash alike. Serializable, as
 * LiveAttributeBean holds a list of them.
 */
data class LiveNoticeListList(
    val title: String,
    val url: String
) : Serializable
