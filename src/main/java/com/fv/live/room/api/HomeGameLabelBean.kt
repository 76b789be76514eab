/*
 * Label with icon and title strings, both nullable for absent keys.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeGameLabelBean(
    val icon: String?,
    val title: String?
)
