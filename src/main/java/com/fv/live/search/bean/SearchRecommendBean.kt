/*
 * Wraps a nullable recList of anchor entries; unlike them, it is not Serializable.
 */
package com.fv.live.search.bean

data class SearchRecommendBean(
    var recList: List<SearchRecommendAnchorBean>? = null
)
