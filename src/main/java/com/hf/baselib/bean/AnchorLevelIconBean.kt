/*
 * Holds five nullable one-letter string fields plus width and height, which default to zero; it is
 * Serializable and marked @Keep so shrinking leaves it intact.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnchorLevelIconBean(
    var r: String?,
    var t: String?,
    var m: String?,
    var s: String?,
    var c: String?,
    var width: Int = 0,
    var height: Int = 0
) : Serializable {
    companion object {
        /**
         * Changing this id breaks deserialization of instances stored with the old one.
         */
        private const val serialVersionUID = 2L
    }
}
