/*
 * Holds one entry of a followed-user list. Every field is nullable and has an empty-string, zero
 * or null default, so an instance can be built with no arguments.
 */
package com.fv.live.mine.bean

import com.hf.baselib.bean.ColourfulNickInfoBean
import java.io.Serializable

data class MineFollowListBean(
    var alias: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null,
    var rid: String? = "",
    var uid: String? = "",
    var rtype: Int? = 0,
    var picuser: String? = "",
    var isLive: Int? = 0,
    var isSpecialFollow: Int? = 0,
    var isSubscribe: Int? = 0,
    var latestTm: String? = "",
    var mood: String? = ""
) : Serializable {
    companion object {
        /**
         * Setting the UID by hand stops Java serialization from computing one from the class
         * shape, so compatible field changes still read back stored instances.
         */
        private const val serialVersionUID = 3196669608768025520L
    }
}
