/*
 * One entry of SearchAiBean's list: a nullable message that defaults to empty.
 */
package com.fv.live.search.bean

data class SearchAiInfo(
    var msg: String? = ""
)
