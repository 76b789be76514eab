/*
 * Holds only a due time, which defaults to zero when absent.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceReleaseDueBean(
    var dueTm: Long = 0
)
