/*
 * Bundles sect info, a rank list and a self entry; every field defaults to null.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class MySectInfoBean(
        var sectInfo: MySectInfo? = null,
        var rank: List<SectRankBean>? = null,
        var selfInfo: SelfInfoBean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1448320503649205538L
    }
}
