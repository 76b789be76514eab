/*
 * Serializable uid and rid pair, both nullable and defaulting to empty strings.
 */
package com.hf.baselib.bean

import java.io.Serializable

class SysRoomInfo(

    var uid: String? = "",
    var rid: String? = "",
) : Serializable {
    companion object {
        private const val serialVersionUID = -6603855312441614477L
    }

}
