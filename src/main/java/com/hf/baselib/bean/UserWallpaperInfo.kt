/*
 * Holds one wallpaper record; every field has a default, so it builds with no arguments, and
 * likeNum stores the count as text.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户壁纸信息
 */
@Keep
data class UserWallpaperInfo(
        var picId: String = "",
        var uid: String = "",
        var rid: String = "",
        var alias: String = "",
        var desc: String = "",
        var thumbnailUrl: String? = "",
        var picUrl: String? = "",
        var picuser: String = "",
        var likeStatus: Int = 0,
        var likeNum: String = "0",
        var status: String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed ID lets serialized copies load after compatible field changes.
         */
        private const val serialVersionUID: Long = -7432196123063767597L
    }
}
