/*
 * An immutable data holder in which only list and backgroundUrl may be null; every other field
 * requires a value.
 */
package com.fv.live.room.bean

data class Content(
    val animateUrl: String,
    val progress: String,
    val round_id: String,
    val stepList: List<Step>,
    val list:List<RadioLoveUserBean>?,
    val backgroundUrl: String?
)
