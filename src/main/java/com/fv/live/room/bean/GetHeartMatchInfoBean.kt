/*
 * Status values kept as nullable strings; @Keep stops code shrinking from removing or renaming
 * them.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class GetHeartMatchInfoBean(
        val isInPool: String?,
        val phase: String?,
        val msg: String?,
        val isError: String?
)
