/*
 * Three nullable strings in a mutable data class that @Keep preserves.
 */
package com.fv.live.home.bean

import androidx.annotation.Keep

@Keep
data class SectBean(
    var id: String?,
    var title: String?,
    var icon: String?
)
