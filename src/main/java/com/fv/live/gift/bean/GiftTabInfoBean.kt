/*
 * Holds gift tab configuration as a Serializable value; every constructor field has a default, so
 * any can be omitted.
 */
package com.fv.live.gift.bean

import java.io.Serializable

data class GiftTabInfoBean(
    var newBox: String? = "",
    var typeCfgV1: List<GiftTabBean>? = null,
    var quickGift: List<String>? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization compatible while the class shape stays
         * unchanged.
         */
        private const val serialVersionUID: Long = 1752369338613820044L
    }
}
