package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongDeletePostResult
import com.fv.live.shudong.bean.ShuDongDeleteReplyResult
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongPostVisibilityResult
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {

    val aiGenerationState = MutableStateFlow(ShuDongAiGenerationState.IDLE)
    val loadingState = MutableStateFlow(false)
    val errorEventFlow = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    val postVisibilityResults = MutableSharedFlow<ShuDongPostVisibilityResult>(extraBufferCapacity = 1)
    val deletePostResults = MutableSharedFlow<ShuDongDeletePostResult>(extraBufferCapacity = 1)
    val commentEvents = MutableSharedFlow<ShuDongDeleteReplyResult>(extraBufferCapacity = 1)
    val messageEvents = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)

    fun applyPostVisibility(postId: String, visibility: Int): Boolean {
        // Returns false without sending when another visibility change or post delete is in
        // flight, because both share loadingState. A true result only means the request was
        // started.
        if (loadingState.value) return false
        loadingState.value = true
        requestHttp(
            { repository.applyPostVisibility(postId, visibility) },
            {
                // Both outcomes clear the flag. Any path that skipped this would make every later
                // call to this method and deletePost return false.
                loadingState.value = false
                postVisibilityResults.emit(it)
            },
            {
                loadingState.value = false
                errorEventFlow.emit(
                    ShuDongEvent.Message(
                        it.errorMessage ?: "",
                        R.string.shudong_error_post_visibility
                    )
                )
            }
        )
        return true
    }

    // Moves AI generation from idle to the given state; returns false if it is not idle.
    fun tryStartAiGeneration(state: ShuDongAiGenerationState): Boolean {
        if (aiGenerationState.value != ShuDongAiGenerationState.IDLE) return false
        aiGenerationState.value = state
        return true
    }

    fun deletePost(postId: String): Boolean {
        // Shares the busy flag with applyPostVisibility, so only one of the two runs at a time.
        if (loadingState.value) return false
        loadingState.value = true
        requestHttp(
            { repository.deletePost(postId, randomId()) },
            {
                loadingState.value = false
                deletePostResults.emit(it)
            },
            {
                loadingState.value = false
                errorEventFlow.emit(
                    ShuDongEvent.Message(
                        it.errorMessage ?: "",
                        R.string.shudong_error_post_delete
                    )
                )
            }
        )
        return true
    }

    /**
     * Not gated by loadingState, so it can run while a visibility change or post delete is
     * pending.
     */
    fun deleteReply(replyId: String) {
        requestHttp(
            { repository.deleteReply(replyId) },
            {
                commentEvents.emit(it)
            },
            {
                errorEventFlow.emit(
                    ShuDongEvent.Message(
                        it.errorMessage ?: "",
                        R.string.shudong_error_reply_delete
                    )
                )
            }
        )
    }

    fun createVoicePost(filePath: String, durationMs: Int, topicId: String) {
        // tryEmit never suspends. If the single buffer slot is still full, this message is
        // dropped.
        messageEvents.tryEmit(ShuDongEvent.Message(resId = R.string.shudong_voice_publishing))
        requestHttp(
            {
                repository.createPost(
                    PublishType.VOICE.value,
                    durationMs,
                    null,
                    filePath,
                    null,
                    0,
                    topicId
                )
            },
            {
                // Publish success goes out on errorEventFlow, so that collector must handle
                // PublishSuccess as well as Message.
                errorEventFlow.emit(ShuDongEvent.PublishSuccess(it.postId))
            },
            {
                errorEventFlow.emit(
                    ShuDongEvent.Message(
                        it.errorMessage ?: "",
                        R.string.shudong_error_publish
                    )
                )
            }
        )
    }
}
