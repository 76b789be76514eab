/*
 * Carries one page of a user's wallpaper list with its paging counters.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.UserWallpaperInfo

@Keep
data class UserWallpaperBean(
    var page: Int? = 0,
    var pageCount: Int? = 0,
    var picList: MutableList<UserWallpaperInfo>? = null,
)
