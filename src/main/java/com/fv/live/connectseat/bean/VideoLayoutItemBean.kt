package com.fv.live.connectseat.bean

import java.io.Serializable

/**
 * One video layout option for a user count: its id and the icons for normal and chosen state.
 */
data class VideoLayoutItemBean(
    val id: Int = 0,
    val pic: Pic? = null
) : Serializable {
    data class Pic(
        val normal: String? = null,
        val active: String? = null
    ) : Serializable
}
