/*
 * Immutable id and text pair; @Keep stops code shrinking from removing or renaming it.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class QuickMsgItem(val id: Int = 0, val content: String = "")
