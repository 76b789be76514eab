/*
 * Holds one ranking entry's sect_id, title, pic and num as nullable strings that default to empty,
 * and is Java-serializable.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectRankListBean(
    var sect_id: String? = "",
    var title: String? = "",
    var pic: String? = "",
    var num: String? = ""
) :Serializable{
    companion object {
        private const val serialVersionUID = 678628080589477300L
    }
}
