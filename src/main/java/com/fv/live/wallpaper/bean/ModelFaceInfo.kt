/*
 * One face model entry from NoviceFaceBean's list, every field nullable with an empty default.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep


@Keep
data class ModelFaceInfo(

    //模型id
    var id: String? = "",
    var status: String? = "",

    //模型封面
    var pic: String? = "",
    var isFaceError: Int? = 0,

    //创建时间
    var create_tm: String? = "",
    var selected: String? = ""
)
