/*
 * Serializable holder of three nullable strings, each defaulting to empty.
 */
package com.fv.live.settings.bean

import java.io.Serializable

data class OneKeyContentBean(
    var isShow: String? = "",
    var state: String? = "",
    var msg: String? = ""
) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version.
         */
        private const val serialVersionUID = 3573242525122930161L
    }
}
