/*
 * Holds one page of voice room invite users.
 */
package com.fv.live.room.bean

import java.io.Serializable

/**
 * Every field defaults, allowing construction with no arguments.
 */
data class VoiceRoomInviteListBean(
    var total: Int = 0,
    var page: Int = 0,
    var allowAllSiteInvite: String? = "",
    var list: List<VoiceRoomInviteUserBean>? = null,
    ) : Serializable
