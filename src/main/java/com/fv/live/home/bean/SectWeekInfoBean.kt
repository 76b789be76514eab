/*
 * Holds num, rank and diff as nullable strings defaulting to empty, and is Java-serializable.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectWeekInfoBean(
    var num: String? = "",
    var rank: String? = "",
    var diff: String? = ""
) :Serializable{
    companion object {
        private const val serialVersionUID: Long = 4391703128038827499
    }
}
