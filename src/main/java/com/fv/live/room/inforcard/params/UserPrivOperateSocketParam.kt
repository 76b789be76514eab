/*
 * Adds a read-only r string to the u value stored by UserPrivSocketParam.
 */
package com.fv.live.room.inforcard.params

import androidx.annotation.Keep

@Keep
open class UserPrivOperateSocketParam(
    u: String,
    val r: String
) : UserPrivSocketParam(u)
