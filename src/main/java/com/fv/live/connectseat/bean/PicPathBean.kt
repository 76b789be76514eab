/*
 * Three nullable image paths, one per state, stored as a Serializable value with a fixed
 * serialVersionUID.
 */
package com.fv.live.connectseat.bean

import java.io.Serializable

data class PicPathBean(
    val active: String?,
    val hover: String?,
    val normal: String?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 8453082961851231165
    }
}
