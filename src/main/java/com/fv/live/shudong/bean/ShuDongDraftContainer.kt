/*
 * Wraps an optional draft, which stays null when the JSON has no draft.
 */
package com.fv.live.shudong.bean

data class ShuDongDraftContainer(
    val draft: ShuDongDraft? = null
)
