/*
 * Sealed set of events: a text message with an Int fallback, a published post id, and a
 * privacy-saved signal.
 */
package com.fv.live.shudong.bean

sealed interface ShuDongEvent {
    data class Message(
        val text: String = "",
        val fallbackRes: Int = 0
    ) : ShuDongEvent

    data class PublishSuccess(
        val postId: String
    ) : ShuDongEvent

    data object PrivacySaved : ShuDongEvent
}
