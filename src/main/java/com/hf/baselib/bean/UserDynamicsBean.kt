/*
 * Holds nullable integers p and pageCount, both defaulting to zero, and a nullable
 * UserDynamicsInfo list.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class UserDynamicsBean(
    var p:Int? = 0,
    var pageCount:Int? = 0,
    var content: List<UserDynamicsInfo>?  = null
)
