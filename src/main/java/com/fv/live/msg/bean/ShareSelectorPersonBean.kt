/*
 * Serializable record of a person picked for sharing, which can nest another record of the same
 * type as its room info.
 */
package com.fv.live.msg.bean

import java.io.Serializable

data class ShareSelectorPersonBean (
    var picuser:String?="",
    var alias:String?="",
    var uid:String?="",
    var rid:String?="",
    var shareRoomInfo : ShareSelectorPersonBean? = null

): Serializable {
    companion object{
        private const val serialVersionUID = 4122284015771630359L
    }
}
