/*
 * Describes one user dynamic: its author, like and comment counts, follow state and avatar
 * decorations, with its body nested as UserDynamicsContent.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class UserDynamicsInfo(
    var id:String = "",
    var uid:String? = "",
    var type:String? = "",
    var alias:String? = "",
    var tm:String? = "",
    var islike:Int = 0,
    var likenum:Int = 0,
    var commnum:Int = 0,
    var isfollow:Int = 0,//0是未关注用户，1是已关注用户
    var newCoin6rank:String? = "",//用户头像边框
    var wealthrank:String? = "",//用户头像
    var newCoin6pic:String? = "",//用户头像背景
    var content:UserDynamicsContent? = null
    ):Serializable
{
    companion object {
        /**
         * A fixed UID keeps serialized data readable after the class changes.
         */
        private const val serialVersionUID = -7432196123063760797L
    }
}
