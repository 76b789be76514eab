/*
 * Serializable sect summary that bundles a list of SectInfo entries, plain string sect fields, one
 * featured SectScreenInfo and a further SectScreenInfo list.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectInfoBean(
    var sectList: List<SectInfo>? = null,
    var sect_id: String? = "",
    var title: String? = "",
    var prestige: String? = "",
    var member: String? = "",
    var icon: String? = "",
    var bigScreen: SectScreenInfo? = null,
    var list: List<SectScreenInfo>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 2367647080422850664L
    }
}
