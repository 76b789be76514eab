/*
 * Serializable holder of five nullable strings, all defaulting to empty.
 */
package com.fv.live.connectseat.bean

import java.io.Serializable

data class ConnectUserInfoBean(
    var rid: String? = "",
    var uid: String? = "", //用户ID
    var alias: String? = "",
    var picuser: String? = "",
    var isAgain: String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed id keeps deserialization matching across builds.
         */
        private const val serialVersionUID = 7671005586308194230L
    }
}
