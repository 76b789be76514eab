package com.fv.live.room.bean

/**
 * State of the home sign-in (task) entry: shown, already signed, red dot.
 */
data class HomeTaskEntryState(val show: Boolean = false, val signed: Boolean = false, val red: Boolean = false)
