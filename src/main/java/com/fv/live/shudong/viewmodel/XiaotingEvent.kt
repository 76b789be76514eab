/*
 * Closed set of events for exhaustive matching: a message with empty default text beside a
 * fallback resource, draft saved or deleted, a generated result, or a published post id.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.XiaotingQuestionResult

sealed interface XiaotingEvent {
    data class Message(val text: String = "", val fallbackRes: Int) : XiaotingEvent
    data object DraftSaved : XiaotingEvent
    data object DraftDeleted : XiaotingEvent
    data class Generated(val result: XiaotingQuestionResult) : XiaotingEvent
    data class Published(val postId: String) : XiaotingEvent
}
