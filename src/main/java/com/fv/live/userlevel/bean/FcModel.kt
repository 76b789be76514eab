/*
 * Serializable fan-club entry in which identity must always be passed, while the other fields
 * default to empty strings or null.
 */
package com.fv.live.userlevel.bean

import java.io.Serializable

/**
 * 粉丝团数据
 */
class FcModel(var identity: Int,
              var pic: String? = "",
              var epic: String? = "",
              var size: String? = "",
              var color: FcColor? = null) : Serializable {

    companion object {
        private const val serialVersionUID = -6875982122658370246
    }
}
