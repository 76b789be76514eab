/*
 * Carries an image address with its width and height, all as nullable strings.
 */
package com.fv.live.gift.bean

import java.io.Serializable

data class GiftPicBean(
    //图片
    var img: String? = "",
    //图片宽度
    var width: String? = "",
    //图片高度
    var height: String? = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = -1727723060067520746L
    }
}
