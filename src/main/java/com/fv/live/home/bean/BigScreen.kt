/*
 * Pairs a nullable background with a nullable VideoList list, kept under shrinking.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class BigScreen(var background: String?, //背景
                     var list: MutableList<VideoList>?
)
