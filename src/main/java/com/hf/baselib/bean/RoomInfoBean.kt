/*
 * Holds one room's details as a serializable data class, with string fields defaulting to empty
 * and a nested option object defaulting to null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class RoomInfoBean(
        var id: String? = "",
        var rid: String? = "",
        var alias: String? = "",
        var picuser: String? = "",
        var mood: String? = "",
        var notice: String? = "",
        var avatar: String? = "",
        var status: String? = "",
        var integral: String? = "",
        var userfrom: String? = "",
        var uoption: UoptionBean? = null,
        var ltime: String? = "",
        var acttime: String? = "",
        var anchor_area: String? = "",
        var max: String? = "",
        var rtype: String? = "",
        var rtypename: String = "",

        ): Serializable {



        companion object {
                /**
                 * A fixed version id lets stored instances still deserialize after compatible
                 * field changes, while changing it makes old data fail to load.
                 */
                private const val serialVersionUID = -8056758029558490036L
        }
}
