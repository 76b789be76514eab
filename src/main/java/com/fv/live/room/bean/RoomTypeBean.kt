/*
 * Groups a room's template, stream and radio identifiers as nullable strings defaulting to empty,
 * serializable as one object.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomTypeBean(
    var tplId: String? = "",
    var tplType: String? = "",
    var flvtitle: String? = "",//资源标记1
    var xflvtitle: String? = "",//资源标记2
    var isPriveRoom: String? = "",//是否是私房
    var flvTitleForMobile: String? = "",//视频地址
    var videotype: String? = "",
    var isLianMai: String? = "",
    var rioUid: String? = "",//电台uid
    var uid: String? = "",
    var rid: String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed id keeps serialized instances compatible when fields change.
         */
        private const val serialVersionUID = 3750628475204205222L
    }
}
