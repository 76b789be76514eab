/*
 * Mutable socket message for a hold-fist entry. Its string fields default to empty rather than
 * null, and its gift is optional.
 */
package com.fv.live.room.bean

import com.fv.live.gift.bean.GiftBean
import com.hf.baselib.bean.SocketBaseMsgBean

class HoldFistBean(
    var id: String? = "",
    var uid: String? = "",
    var alias: String? = "",
    var pic: String? = "",
    var item: String? = "",
    var num: String? = "",
    var second: String? = "",
    var status: String? = "",
    var gift: GiftBean? = null
) : SocketBaseMsgBean() {
    companion object {
        /**
         * Pinned so Java serialization does not derive a new identifier after edits to this class.
         */
        private const val serialVersionUID = 2379769695411063759L
    }
}
