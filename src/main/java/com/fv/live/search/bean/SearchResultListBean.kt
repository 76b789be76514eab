/*
 * Holds one search result entry as a mutable data class; every field has a default, so it can be
 * built with no arguments.
 */
package com.fv.live.search.bean

/**
 * Only likeStatus and hasUploadStatistic are non-nullable; all other fields may be set to null.
 */
data class SearchResultListBean(
    var uid: String? = "",
    var rid: String? = "",
    var ruid: String? = "",
    var picId: String? = "",
    var alias: String? = "",
    var title: String? = "",
    var picuser: String? = "",
    var isLive: Int? = 0,
    var isAnchor: Int? = 0,
    var isVoiceAnchor: Int? = 0,
    var likeNum: String? = "",
    var likeStatus: Int = 0,
    var isFollow: Int? = 0,
    var desc: String? = "",
    var url: String? = "",
    var hasUploadStatistic: Boolean = false
)
