/*
 * Holds three nullable strings that default to empty, so it can be built with no arguments.
 */
package com.fv.live.room.bean

data class AnchorLevelConfigBean(
    var ver: String? = "",
    var md5: String? = "",
    var url: String? = ""
)
