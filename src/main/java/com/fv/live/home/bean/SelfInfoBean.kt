/*
 * Serializable record of six nullable strings, each defaulting to empty rather than null.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SelfInfoBean(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var num: String? = "",
    var rank: String? = "",
) : Serializable {
    companion object {
        /**
         * Fixed ID keeps stored serialized copies readable.
         */
        private const val serialVersionUID = -5613736132702266750L
    }
}
