/*
 * Serializable wrapper around a nullable list of BgWallListBean entries, with its own fixed
 * serialVersionUID.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class BgWallInfoBean(
    var list: List<BgWallListBean>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 5983134776173192432
    }
}
