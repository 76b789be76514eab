/*
 * Pairs a count, zero by default, with an optional RoomGameStartBean, and @Keep stops shrinking
 * from removing it.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.RoomGameStartBean

@Keep
data class SudV2GameListContent(
    val count: Int = 0,
    val info: RoomGameStartBean? = null
)
