/*
 * Serializable fan-club config holding a version, a path that defaults to empty, and a list of
 * FcModel entries.
 */
package com.fv.live.userlevel.bean

import java.io.Serializable

/**
 * 粉丝团的配置表
 */
class FcConfigModel(var ver: String? = null,
                    var path: String? = "",
                    var res: List<FcModel>? = null) : Serializable {

    companion object {
        private const val serialVersionUID = -5486925523418732945
    }

}
