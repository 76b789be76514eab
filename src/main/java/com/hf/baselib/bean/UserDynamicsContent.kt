/*
 * Holds the body of a dynamic: text, links, counts, video fields and a picture list.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * Java serialization also needs every PicList item to be Serializable.
 */
data class UserDynamicsContent(
        var msg:String? = "",
        var url:String? = "",
        var newNum:String? = "",
        var num:String? = "",
        var vid :String? = "",
        var playurl :String? = "",
        var picList:List<PicList>? = null
        ):Serializable
