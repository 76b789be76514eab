package com.fv.live.connectseat.bean

/**
 * A seat's place on screen in pixels, and its z order.
 */
data class LayoutSiteParams(
    val width: Float,
    val height: Float,
    val x: Float,
    val y: Float,
    val zorder: Int
)
