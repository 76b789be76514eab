/*
 * Carries one screen entry's user, room, stream and display fields as nullable strings defaulting
 * to empty, plus the non-null isUpload flag and an optional WealthRank, all Java-serializable.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectScreenInfo(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var userpic: String? = "",
    var pic: String? = "",
    var title: String? = "",
    var isvideo: String? = "",
    var livetype: String? = "",
    var online: String? = "",
    var flvTitle: String? = "",
    var border: String? = "",
    var popularity: String? = "",
    var stream: String? = "",
    var isUpload: Boolean = false,
    var live_id: String? = "",
    var sectId: String? = "",
    var wealthrank: WealthRank? = null,
    var poster_id: String? = "",
    var recsrc: String? = ""
) :Serializable{
    companion object {
        private const val serialVersionUID: Long = -2270376237183428996
    }
}
