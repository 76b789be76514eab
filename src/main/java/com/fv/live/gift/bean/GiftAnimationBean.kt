/*
 * Serializable holder for a nullable url and md5 pair, both defaulting to empty strings.
 */
package com.fv.live.gift.bean

import java.io.Serializable

data class GiftAnimationBean(
    var url: String? = "",
    var md5: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1475509761793112277L
    }
}
