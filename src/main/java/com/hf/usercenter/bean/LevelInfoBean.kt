/*
 * Four nullable Ints default to zero; title defaults to null.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class LevelInfoBean(
    var money: Int? = 0,
    var level: Int? = 0,
    var nextLevel: Int? = 0,
    var diff: Int? = 0,
    var title: String? = null
)
