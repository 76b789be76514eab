/*
 * Holds a url with its RoomGameConfig; neither field has a default, so both must be passed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class WatchRoomGameUrlBean(
    val url: String?,
    val game_config: RoomGameConfig?
)
