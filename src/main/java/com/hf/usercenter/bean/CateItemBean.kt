/*
 * Data class of one category's fields, all nullable, with strings defaulting to null and counts to
 * 0.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class CateItemBean(
    var cateId: String? = null,
    var title: String? = null,
    var pic_url: String? = null,
    var text_url: String? = null,
    var num: Int? = 0,
    var sort: Int? = 0,
    var lightNum: Int? = 0
)
