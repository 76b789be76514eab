/*
 * Holds a room's details as nullable strings plus one nested UoptionBean, and can be written with
 * Java serialization.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class RoomInfoBeans(var id: String? = "",
                         var rid: String? = "",
                         var alias: String? = "",
                         var mood: String? = "",
                         var notice: String? = "",
                         var status: String? = "",
                         var integral: String? = "",
                         var userfrom: String? = "",
                         var uoption: UoptionBean? = null,
                         var ltime: String? = "",
                         var acttime: String? = "",
                         var anchor_area: String? = "",
                         var newCoin6rank: String? = "",
                         var max: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = -8056758029558490099L
    }
}
