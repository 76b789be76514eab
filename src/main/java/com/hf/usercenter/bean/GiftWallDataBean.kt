/*
 * Groups a nullable category list with nullable level info; either one may be missing.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class GiftWallDataBean(
    var cateList: MutableList<CateItemBean>? = null,
    var levelInfo: LevelInfoBean? = null
)
