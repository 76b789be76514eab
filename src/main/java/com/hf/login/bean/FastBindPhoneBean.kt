/*
 * Holds the message and reward message returned by a phone binding.
 */
package com.hf.login.bean

import androidx.annotation.Keep

@Keep
data class FastBindPhoneBean(
    var msg: String? = null,
    var reward_msg: String? = null
)
