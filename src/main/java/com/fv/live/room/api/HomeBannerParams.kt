/*
 * Kept banner parameters in which isNew alone is mutable and the others are read-only.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeBannerParams(
    val type: String?,
    val key: String?,
    var isNew: String?
){
}
