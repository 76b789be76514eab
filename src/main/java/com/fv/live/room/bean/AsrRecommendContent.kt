/*
 * Holds a message list plus a loop interval in seconds, both defaulting to null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class AsrRecommendContent(
    /**
     * 信息集合
     */
    val msgList: List<String>? = null,
    /**
     * 轮播间隔 (s)
     */
    val loopInterval: Int? = null,
)
