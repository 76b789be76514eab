/*
 * An immutable data holder whose seven fields are all nullable strings, so callers must null-check
 * each one before use.
 */
package com.fv.live.room.bean

data class ContentBean(
        val animateUrl: String?,
        val man: String?,
        val progress: String?,
        val round_id: String?,
        val text: String?,
        val title: String?,
        val woman: String?
)
