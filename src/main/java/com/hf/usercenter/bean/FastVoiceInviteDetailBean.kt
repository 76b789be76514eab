/*
 * Wraps a single invite, which stays null when none is present.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceInviteDetailBean(
    var invite: FastVoiceInviteBean? = null
)
