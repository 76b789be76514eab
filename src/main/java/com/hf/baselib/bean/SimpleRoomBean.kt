/*
 * Serializable room summary whose string fields start empty yet can also be null.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * Java serialization fails unless any non-null anchor info it holds is itself serializable.
 */
data class SimpleRoomBean(
    var uid: String? = "",
    var rid: String? = "",
    var flvtitle: String? = "",
    var pospic: String? = "",
    var videotype: String? = "",
    var lastRoomAnchorInfoBean: LastRoomAnchorInfoBean? = null,
    var repeatEffects: Boolean = false,
    var repeatFrom:String? = "",
):Serializable
