/*
 * Serializable holder that pairs a count and a type ID, both kept as strings, with an optional
 * list of UserBean entries.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.UserBean
import java.io.Serializable

class WrapUserInfo(
    var num: String? = "",
    var typeID: String? = "",
    var allList: List<UserBean>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -1180508639591562463L
    }
}
