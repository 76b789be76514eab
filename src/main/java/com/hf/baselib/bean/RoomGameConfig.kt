/*
 * Immutable record extending BaseMsg; target defaults to null, every other field to an empty
 * string.
 */
package com.hf.baselib.bean

data class RoomGameConfig(val gid:String? = "", val icon:String? = "", val gamePadIcon:String?="", val title:String? = "", val target:String?=null, val bgimg:String? = "", val color:String? = "",val native:String? = "",val padapi:String? = ""):BaseMsg()
