/*
 * Adds a sec string to the u and r values it passes up to UserPrivOperateSocketParam.
 */
package com.fv.live.room.inforcard.params

import androidx.annotation.Keep

@Keep
open class UserEnableSpeakParam(
    u: String,
    r: String,
    val sec: String
) : UserPrivOperateSocketParam(u, r)
