/*
 * One serializable wall entry holding a picture address, which is empty by default.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class BgWallListBean(
    //壁纸图
    var pic: String? = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 5414740747793118905
    }
}
