/*
 * Immutable holder for optional room data, kept intact under code shrinking.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

import com.fv.live.room.api.FormRoomData

@Keep
data class HomeAutoEnterRoomBeanContent(
    val formRoomData: FormRoomData? = null
)
