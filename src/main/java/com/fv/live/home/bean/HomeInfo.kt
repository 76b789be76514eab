/*
 * Groups a BigScreen, a section list and inRoom; @Keep prevents shrinker renaming.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class HomeInfo(
    var bigScreen: BigScreen?,
    var sect: MutableList<Sect>?,
    var inRoom: String? = ""
)
