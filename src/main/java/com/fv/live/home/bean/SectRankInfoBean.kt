/*
 * Serializable ranking page with issue and type strings plus a nullable list of SectRankListBean
 * rows.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectRankInfoBean(
    var issue: String? = "",
    var type: String? = "",
    var rank: List<SectRankListBean>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -3232791555043747139L
    }
}
