/*
 * One manager entry with ids, alias, picture, privilege string and optional colourful nickname
 * info.
 */
package com.hf.anchorcenter.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

data class AnchorManagerListBean(
    var alias: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null,
    var rid: String? = "",
    var uid: String? = "",
    var userpic: String? = "",
    var priv: String? = "",
)
