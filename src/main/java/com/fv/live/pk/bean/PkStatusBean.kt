/*
 * Serializable status record whose connection flag, id and count are strings defaulting to empty.
 */
package com.fv.live.pk.bean

import java.io.Serializable

data class PkStatusBean(
    var isConnect: String? = "",//是否连麦
    var id: String? = "",
    var count: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -7499563784357666959L
    }
}
