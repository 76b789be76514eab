/*
 * Holds an applying user's id and a due time, both defaulting to zero.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceReleaseBean(
    var applyUid: Long = 0,
    var dueTm: Long = 0
)
