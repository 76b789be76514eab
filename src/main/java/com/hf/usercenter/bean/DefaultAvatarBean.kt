/*
 * Data class with non-null isDefaultAvatar, defaulting to 0, and defaultAvatarType, defaulting to
 * an empty string.
 */
package com.hf.usercenter.bean

data class DefaultAvatarBean(

    val isDefaultAvatar:Int = 0,
    val defaultAvatarType:String = ""
)
