/*
 * Plain data holder whose fields all default to zero or empty.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceCpGiftBean(
    var unlockLevel: Int = 0,
    var giftId: Long = 0,
    var name: String = "",
    var price: Long = 0
)
