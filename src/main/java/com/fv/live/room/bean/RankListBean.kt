/*
 * Wraps one non-null RankListContent holding AudienceBean entries.
 */
package com.fv.live.room.bean

data class RankListBean(
    var content: RankListContent
)
