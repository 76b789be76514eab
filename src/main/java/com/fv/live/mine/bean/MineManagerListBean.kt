/*
 * Holds one manager entry. `expire` is a non-null Long defaulting to zero, while every other field
 * may be null.
 */
package com.fv.live.mine.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

data class MineManagerListBean(
    var username: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null,
    var rid: String? = "",
    var uid: String? = "",
    var picuser: String? = "",
    var is_live: Int? = 0,
    var expire: Long = 0
)
