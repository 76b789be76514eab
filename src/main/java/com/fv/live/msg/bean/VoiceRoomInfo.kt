/*
 * Immutable, non-serializable record of a voice room's user fields, with no defaults.
 */
package com.fv.live.msg.bean

data class VoiceRoomInfo(
    val uid: String?,
    val rid: String?,
    val userMod: String?,
    val picuser: String?
)
