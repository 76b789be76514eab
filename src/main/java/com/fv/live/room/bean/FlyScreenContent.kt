/*
 * Holds one fly-screen item. Only icon and background may be null, and no field has a default.
 */
package com.fv.live.room.bean

data class FlyScreenContent(
    var msg: String,
    var icon: String?,
    var background: String?,
    var style: String,
    var router: String,
    var showTime: Int,
    var delay: Int,
    var wdith: Int,
    var height: Int
)
