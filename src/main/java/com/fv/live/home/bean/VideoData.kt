/*
 * Three nullable strings defaulting to empty; compared by reference, not field values.
 */
package com.fv.live.home.bean

class VideoData (
    var url: String? = "",
    var pic: String? = "",
    var vid: String? = "",
)
