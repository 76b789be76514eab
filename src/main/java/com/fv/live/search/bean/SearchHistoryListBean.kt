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
     * Newer searchTime sorts first; an older entry gives a positive result and an equal one gives 0.
     */
    override fun compareTo(other: SearchHistoryListBean): Int {
        if (this.searchTime > other.searchTime) {
            return -1
        }
        return if (this.searchTime < other.searchTime) 1 else 0
    }
}
