/*
 * User and room details for one side of a match, used by HeartBeatMatchResultMsg's roomInfo and
 * tUserInfo.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HeartBeatMatchRoomInfo(
        var uid: String? = "",
        var alias: String? = "",
        var picuser: String? = "",
        var rid: String? = "",
        var isAnchor: Boolean? = false
) : Serializable
