/*
 * Serializable record pairing an event name and login uid with a count and timestamp.
 */
package com.fv.live.adsystem.ui.bean

import java.io.Serializable

data class AdCustomCacheBean(
        var eventName:String? = "",
        var loginUid: String? = "",
        var num: Int = 0,
        var timestamp: Long = 0) : Serializable {
    companion object {
        @JvmStatic
        private val serialVersionUID = -2596904271276703500L
    }
}
