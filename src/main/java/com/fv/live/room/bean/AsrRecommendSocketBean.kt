/*
 * Is a BaseMsg subtype that carries one optional AsrRecommendContent, null by default.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

@Keep
data class AsrRecommendSocketBean(
    /**
     * 内容
     */
    val content: AsrRecommendContent? = null,
) : BaseMsg()
