/*
 * Holds a sec string and hands u and r to UserPrivOperateSocketParam.
 */
package com.fv.live.room.inforcard.params

import androidx.annotation.Keep

@Keep
open class UserKickOutParam(
    u: String,
    r: String,
    val sec: String
) : UserPrivOperateSocketParam(u, r)
