/*
 * Serializable record of one sect's id, title, picture and member text, plus optional week data.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class MySectInfo(
    var sect_id: String? = "",
    var title: String? = "",
    var pic: String? = "",
    var member: String? = "",
    var week: SectWeekInfoBean? = null
) : Serializable {
    companion object {
        /**
         * Pins the serialization version.
         */
        private const val serialVersionUID = 1008219442501103915L
    }
}
