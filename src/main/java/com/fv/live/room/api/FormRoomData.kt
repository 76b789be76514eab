/*
 * Mutable nullable uid and rid pair, kept by @Keep from shrinking or renaming.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class FormRoomData(var uid: String?, var rid: String?)
