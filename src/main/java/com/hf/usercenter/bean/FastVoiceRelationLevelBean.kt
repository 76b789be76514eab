/*
 * A mutable data holder for one relation level, with every numeric field defaulting to zero.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceRelationLevelBean(
    var level: Int = 0,
    var exp: Long = 0L,
    var amount: Long = 0L,
    var decayDays: Int = 0,
    var unlockRelationCardStyle: Int = 0,
    var unlockMicLineStyle: Int = 0,
    var unlockProfileCard: Int = 0
)
