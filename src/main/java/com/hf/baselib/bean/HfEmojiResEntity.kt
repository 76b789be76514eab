/*
 * Holds one emoji set's layout settings and its HfEmojiEntity list, which serializes with the set.
 * cols defaults to "4" rather than empty, and send_type is the only non-null field, defaulting to
 * 0.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HfEmojiResEntity(

    /** 表情集id */
    var id: String? = "",

    /**  表情集标题 */
    var title: String? = "",

    /** 图片宽  */
    var width: String? = "",

    /**  图片高 */
    var height: String? = "",

    /** 布局列数*/
    var cols: String? = "4",

    var chat: String? = "",

    /**  表情列表的分割线的高度 */
    var ad_line_height: String? = "",

    /**  表情展示的消息类型 */
    var send_type: Int = 0,

    // 表情详情列表
    var list: List<HfEmojiEntity>? = null
) : Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized sets fail to load.
         */
        private const val serialVersionUID = 5414815498525814592L
    }
}
