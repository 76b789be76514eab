/*
 * Holds serializable display data: an image with its default size and GIF flag, plus the name and
 * level colours.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FcBean(
    var identity: Int = 0,
    // 图片
    var pic: String? = "",
    var epic: String? = "",
    var isPicGif: Boolean = false,
    var picWidth: Float = 190f,
    var picHeight: Float = 74f,
    // 用户名字颜色
    var nameColor: String? = "",
    // 用户等级颜色
    var levelColor: String? = ""
) : Serializable {
    companion object {
        /**
         * The fixed version id keeps stored instances readable.
         */
        private const val serialVersionUID = 4210659106798089666L
    }
}
