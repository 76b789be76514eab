/*
 * Serializable data class of three nullable strings and a nullable Int; all default to empty or 0.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class PhotoIcon(
    var photoUrlTop: String? = "",
    var photoUrlTopW: String? = "",
    var photoUrlBot: String? = "",
    var avatarHeadType: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -5986806983627954973L
    }
}
