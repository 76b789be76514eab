/*
 * Serializable holder of two nullable AudienceBean lists, nested inside RankingListContentBean.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

import com.hf.baselib.bean.AudienceBean

import java.io.Serializable

@Keep
data class RankingListWrapBean(
    var get: List<AudienceBean>?,//贡献榜
    var post: List<AudienceBean>?//房间成员
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
