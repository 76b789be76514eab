/*
 * Base of these parameter classes, storing only the u string as a read-only property.
 */
package com.fv.live.room.inforcard.params

import androidx.annotation.Keep

@Keep
open class UserPrivSocketParam(
    val u: String
)
