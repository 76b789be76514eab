/*
 * Holds one relation record between user ids; every field defaults to zero when absent.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceReplaceRelationBean(
    var relationId: Long = 0,
    var relationType: Int = 0,
    var otherUid: Long = 0,
    var userLowUid: Long = 0,
    var userHighUid: Long = 0
)
