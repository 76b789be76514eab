/*
 * A recommended room or user entry whose string fields default to empty; through MultiItemEntity,
 * a multi-type adapter picks the row layout from itemType, which has no default.
 */
package com.fv.live.room.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FollowRecommendBean(
        var uid: String? = "",
        var rid: String? = "",
        var title: String? = "",
        var pic: String? = "",
        var alias: String? = "",
        var userpic: String? = "",
        var online: String? = "",
        var popularity: String? = "",
        override val itemType: Int
) : MultiItemEntity
