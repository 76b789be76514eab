/*
 * Serializable contribution-list message pairing a string typeID with a RankingListWrapBean
 * payload.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 贡献列表
 */
@Keep
data class RankingListContentBean(
    var typeID: String?,
    var content: RankingListWrapBean?
) : Serializable {
    companion object {
        /**
         * Fixed serialVersionUID keeps serialized forms compatible.
         */
        private const val serialVersionUID: Long = 1L
    }
}
