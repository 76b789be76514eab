/*
 * Holds the attributes an anchor has when starting a live show, as a Serializable class; every
 * field is nullable and defaults to an empty string or 0.
 */
package com.fv.live.room.bean

import java.io.Serializable

/**
 *
 * @Description: 主播开播属性
 */
data class AnchorLiveAttrBean(
    var poster: String? = "",
    var show: Int? = 0,
    var step: Int? = 0,
    var realname_state: Int? = 0,
    var anchor_state: Int? = 0,
    var anchorresult_state: Int? = 0,
    var bank_state: Int? = 0,
    var url: String? = "",
) : Serializable {
    companion object {
        /**
         * Fixed so stored objects still deserialize after the class changes.
         */
        private const val serialVersionUID: Long = 7623509339589180150L
    }
}
