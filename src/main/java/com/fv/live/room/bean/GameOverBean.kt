/*
 * Immutable nullable message and background strings, both required at construction.
 */
package com.fv.live.room.bean

data class GameOverBean(
        val msg: String?,
        val background: String?
)
