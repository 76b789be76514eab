/*
 * Holds home base-info content together with a generation number.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.api.HomeBaseInfoContentBean

data class HomeBaseInfoSnapshot(
    val generation: Long,
    val content: HomeBaseInfoContentBean
)
