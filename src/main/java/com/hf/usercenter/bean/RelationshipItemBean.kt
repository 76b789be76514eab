/*
 * Mutable data holder; dayNum defaults to zero, and all six string fields default to null.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class RelationshipItemBean(
    var dayNum: Int? = 0,
    var uid :String? = null,
    var rid:String? = null,
    var alias:String? = null,
    var picuser: String? = null,
    var title: String? = null,
    var color: String? = null
)
