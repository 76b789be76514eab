/*
 * Novice-mode response holding a nullable face model list, anchor status and picture.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep

@Keep
class NoviceFaceBean(

    //模型类型数据
    val modelFaceList: List<ModelFaceInfo>? = null,

    var anchorStatus: Int = 0,
    var modelFacePic: String? = "",

    )
