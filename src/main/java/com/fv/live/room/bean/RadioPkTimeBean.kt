package com.fv.live.room.bean

/**
 * One PK length (minutes) in the time settings grid.
 */
data class RadioPkTimeBean(
    var time: String? = "",
    var selected: Boolean = false
)
