/*
 * Holds optional string fields of an extra payload in a Serializable data class, and the fixed
 * serialVersionUID keeps stored instances compatible.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class WholeNewExtraBean(
    var type: String? = "",
    var from: String? = "",
    var to: String? = "",
    var num: String? = "",
    var title: String? = "",
    var giftpic: String? = "",
    var backStyle: String? = "",
) : Serializable {
    companion object {
        private const val serialVersionUID = 7693330830302001210L
    }
}
