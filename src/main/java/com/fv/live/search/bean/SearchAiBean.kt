/*
 * Holds an AI search flag, its URL and an optional list of messages.
 */
package com.fv.live.search.bean

data class SearchAiBean(
    var aiSearch: Int? = 0,
    var aiSearchUrl: String? = "",
    var list:MutableList<SearchAiInfo>?=null
)
