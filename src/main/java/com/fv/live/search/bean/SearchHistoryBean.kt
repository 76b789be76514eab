/*
 * Pairs a uid with its search history entries, both nullable, as one Serializable object.
 */
package com.fv.live.search.bean

import java.io.Serializable

data class SearchHistoryBean(
    var uid: String? = "",
    var searchHistoryList: List<SearchHistoryListBean>? = null
) : Serializable {
    companion object {

        private const val serialVersionUID = 5360336934878492762L
    }
}
