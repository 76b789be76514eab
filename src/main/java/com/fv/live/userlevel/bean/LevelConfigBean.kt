/*
 * Serializable wrapper pairing a version string with one LevelConfigListBean, both null by
 * default.
 */
package com.fv.live.userlevel.bean

import java.io.Serializable

class LevelConfigBean(var ver: String? = null, var list: LevelConfigListBean? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -7031980722767360320
    }
}
