/*
 * Team fight MVP row; every field is a nullable String with no default.
 */
package com.fv.live.room.bean

data class TeamFightMvpBean(
    val rank:String?,
    val uid : String?,
    val alias : String?,
    val picuser : String?,
    val integral : String?)
