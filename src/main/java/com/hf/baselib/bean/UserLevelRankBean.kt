/*
 * Pairs a level title with a coin count; @Keep protects it from shrinking.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class UserLevelRankBean (
        var title: String? = "",
        var coin: Long = 0L
)
