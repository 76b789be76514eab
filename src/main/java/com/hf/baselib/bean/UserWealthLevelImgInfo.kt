/*
 * Describes one wealth-level icon with its size and GIF flag; only isLocal has a default, so the
 * other four must be passed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户财富等级图标
 */
@Keep
data class UserWealthLevelImgInfo(
        var imgUrl: String?,
        var width: Int,
        var height: Int,
        var isGif: Boolean,
        /**
         * 是否为本地图片
         */
        var isLocal: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 5990939387657237756L
    }
}
