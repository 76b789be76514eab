package com.fv.live.connectseat.bean

/**
 * 861 content: who invites to connect, and whether it is a PK invitation.
 */
data class ConnectSeat861ContentBean(
    val uid: String?,
    val rid: String?,
    val alias: String?,
    val picuser: String?,
    val ispk: Int = 0,
    val random: Int = 0
)
