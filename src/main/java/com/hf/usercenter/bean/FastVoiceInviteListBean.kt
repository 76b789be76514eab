/*
 * Holds a list of invites that defaults to empty, never null.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceInviteListBean(
    var inviteList: List<FastVoiceInviteBean> = emptyList()
)
