/*
 * Holds ruid, rid and portraitUrl for the last room; each is nullable and defaults to an empty
 * string.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class LastRoomAnchorInfoBean(
        var ruid: String? = "",
        var rid: String? = "",
        var portraitUrl: String? = "",
) : Serializable {
        companion object {
                private const val serialVersionUID = 5682779687565343347L
        }
}
