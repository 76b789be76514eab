/*
 * Holds a nullable string list, and @Keep stops code shrinking from removing or renaming it.
 */
package com.fv.live.msg.bean

import androidx.annotation.Keep

@Keep
data class IMSysBlackListBean(
    val list: List<String>?
)
