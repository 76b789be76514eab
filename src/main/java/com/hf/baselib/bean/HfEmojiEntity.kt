/*
 * Holds the data for one emoji as nullable string fields, most defaulting to empty, with even
 * width, height and sort stored as strings. width and height have no defaults, so every
 * constructor call must pass them, though null is allowed; @Keep stops shrinking from removing or
 * renaming the class.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *
 * 表情数据
 *
 */
@Keep
data class HfEmojiEntity(

    /**
     * 表情id
     */
    var id: String? = "",

    /**
     * 标题
     */
    var text: String? = "",

    /**
     * 图片地址
     */
    var pic: String? = "",

    /**
     * 图片宽
     */
    var width: String?,

    /**
     * 图片高
     */
    var height: String?,

    /**
     * gif下载url
     */
    var gif: String? = "",

    /**
     *
     * 动态表情帧数
     */
    var gif_list: List<String>? = null,

    /**
     * 是否是贵族
     */
    var privileged: String? = "",

    /**
     * 排序
     */
    var sort: String? = "",

    /**
     * GIF展示类型
     */
    var show_gif: String?= ""
) : Serializable {
    companion object {
        /**
         * Pinning serialVersionUID keeps previously serialized copies loadable while the fields
         * stay compatible.
         */
        private const val serialVersionUID = -102417973538397484L
    }
}
