/*
 * Holds two contract slot counts as integers, each defaulting to zero when not set.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceUnlockSlotBean(
    var contractSlots: Int = 0,
    var contractUsed: Int = 0
)
