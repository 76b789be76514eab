package com.fv.live.search.bean

import java.io.Serializable

data class SearchHistoryListBean(
    var searchKwd: String? = "",
    var searchTime: Long
) : Serializable, Comparable<SearchHistoryListBean> {
    companion object {

        private const val serialVersionUID = 7018442814622677972L
    }

    /**
     * Newer searchTime sorts first; an equal or older entry gives 0, never a positive result.
     */
    override fun compareTo(other: SearchHistoryListBean): Int {
        if (this.searchTime > other.searchTime) {
            return -1
        }
        return 0
    }
}
