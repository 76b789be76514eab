/*
 * Serializable record of one sect entry; all seven fields are nullable strings that default to
 * empty.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class SectInfo(
    var id: String? = "",
    var title: String? = "",
    var pic: String? = "",
    var icon: String? = "",
    var uicon: String? = "",
    var status: String? = "",
    var tips: String? = ""
) : Serializable {
    companion object {
        /**
         * A fixed version id keeps previously serialized copies readable.
         */
        private const val serialVersionUID = -3157069457194795459L
    }
}
