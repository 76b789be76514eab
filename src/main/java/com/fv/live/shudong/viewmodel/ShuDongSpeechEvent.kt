/*
 * Outcomes of a speech session, each carrying the sessionId it belongs to; only Failed adds a
 * message.
 */
package com.fv.live.shudong.viewmodel

sealed class ShuDongSpeechEvent(val sessionId: Long) {
    class StartApproved(sessionId: Long) : ShuDongSpeechEvent(sessionId)
    class Cancelled(sessionId: Long) : ShuDongSpeechEvent(sessionId)
    class Failed(sessionId: Long, val message: String) : ShuDongSpeechEvent(sessionId)
}
