/*
 * All six fields required; @Keep shields the class from code shrinking.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class VideoList (
    var uid :String?,
    var sect:SectBean?,
    var title:String?,
    var rid:String?,
    var pic: String?,
    var stream: String?,
)
