package com.fv.live.shudong.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongAiReplySubmitted
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * Replay of 1 hands a late collector the latest event, and DROP_OLDEST means emit never
     * suspends because an older value is discarded instead.
     */
    private val generateEvents = MutableSharedFlow<ShuDongEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val guideFlow =
        MutableSharedFlow<ShuDongEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val conversationFlow =
        MutableSharedFlow<ShuDongEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val conversationEvents: SharedFlow<ShuDongEvent> = conversationFlow.asSharedFlow()
    private val dispatchEvents = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    val dispatchEventFlow: SharedFlow<ShuDongEvent> = dispatchEvents.asSharedFlow()
    private val aiGenerationState =
        MutableStateFlow<ShuDongAiGenerationState>(ShuDongAiGenerationState.IDLE)
    val aiGenerationStateFlow: StateFlow<ShuDongAiGenerationState> = aiGenerationState.asStateFlow()
    private val aiResultEvents =
        MutableSharedFlow<ShuDongEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val accountEvents =
        MutableSharedFlow<ShuDongEvent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val taskLoadState = MutableStateFlow<Any?>(null)
    val taskLoadStateFlow: StateFlow<Any?> = taskLoadState.asStateFlow()
    private val aiReplySubmittedFlow = MutableSharedFlow<ShuDongAiReplySubmitted>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val replyInFlight = MutableStateFlow(false)
    /**
     * tryEmit here drops the value when no one is collecting, and returns false if a slow
     * collector has one value still buffered.
     */
    private val messageEvents = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    /**
     * With no buffer, emit suspends until every collector takes the event. This flow also carries
     * PublishSuccess, not only errors.
     */
    private val errorEventFlow = MutableSharedFlow<ShuDongEvent>()

    private var birthday: Triple<Int, Int, Int>? = null
    private var accountIdentity: Pair<*, *>? = null

    // Bumped on every reset so that work started before the reset can tell it is stale.
    @Volatile
    private var generation = 0
    private var attempts = 0
    private var currentPostId: String? = null
    private var awaitingConversation = false
    private var failures = 0
    private var polling = false

    fun publishText(text: String, topicId: Int, backgroundId: Int) {
        // A backgroundId of 0 or less publishes as plain text.
        val type = if (backgroundId > 0) PublishType.BACKGROUND_TEXT.value else PublishType.TEXT.value
        requestHttp(requestBlock = { repository.createPost(type, topicId, text, null, null, backgroundId, randomId()) }, onSuccess = { result ->
            errorEventFlow.emit(ShuDongEvent.PublishSuccess(result.postId))
        }, onError = { error ->
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_publish))
        })
    }

    fun publishVoice(file: File, category: Int, visibility: Int) {
        val uploadKey = randomId()
        val publishKey = randomId()
        messageEvents.tryEmit(ShuDongEvent.Message(messageRes = R.string.shudong_voice_uploading))
        requestHttp(requestBlock = { repository.uploadVoice(file, category, uploadKey) }, onSuccess = { asset ->
            pollVoice(asset.voiceAssetId, visibility, publishKey, 0)
        }, onError = { error ->
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_voice_upload))
        })
    }

    fun randomId(): String = UUID.randomUUID().toString()

    fun reset() {
        generation++
        viewModelScope.coroutineContext.cancelChildren()
        // Clears replayed events so collectors that attach after the reset see nothing from before
        // it.
        generateEvents.resetReplayCache()
        guideFlow.resetReplayCache()
        conversationFlow.resetReplayCache()
        aiResultEvents.resetReplayCache()
        aiGenerationState.value = ShuDongAiGenerationState.IDLE
    }

    fun refreshAccountIfNeeded(): Boolean {
        // Pairs compare by value, so an unchanged login keeps the current state.
        if (accountIdentity == currentLoginPair()) return false
        accountIdentity = currentLoginPair()
        reset()
        return true
    }

    /**
     * Only one reply runs at a time. A second call returns false and sends nothing until success
     * or error clears the flag.
     */
    fun replyAiConversation(rootId: String, conversationId: String, content: String) = replyInFlight.compareAndSet(expect = false, update = true).also { started ->
        if (!started) return@also
        val requestId = randomId()
        requestHttp(requestBlock = { repository.replyAiConversation(conversationId, content, requestId) }, onSuccess = { result ->
            replyInFlight.value = false
            aiReplySubmittedFlow.emit(ShuDongAiReplySubmitted(rootId, content, result))
            startAiConversationPolling(rootId, conversationId)
        }, onError = { error ->
            replyInFlight.value = false
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_ai_reply_send))
        })
    }

    fun reportGuide(type: String, action: Int?) {
        requestHttp(requestBlock = { repository.reportEntryGuide(type, action) }, onSuccess = {}, onError = {})
    }

    // Stores the post's state and starts a new poll round tagged with a fresh attempt number.
    fun beginPost(postId: String, year: Int, month: Int, day: Int, user: Boolean) {
        currentPostId = postId
        birthday = Triple(year, month, day)
        awaitingConversation = user
        failures = 0
        polling = false
        // The counter is incremented before the call, so the first round is numbered 1 and each
        // later round gets a larger number.
        pollPostConversation(postId, ++attempts)
    }

    companion object
}
