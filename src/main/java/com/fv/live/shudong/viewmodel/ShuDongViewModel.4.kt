package com.fv.live.shudong.viewmodel

import android.app.Application
import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.ShuDongAiConversationPageResult
import com.fv.live.shudong.bean.ShuDongCardTemplatePage
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShuDongViewModel(
    application: Application,
    repositoryFactory: (Application) -> ShuDongRepository
) : BaseViewModel<ShuDongRepository>(application, repositoryFactory) {

    var counter: Int = 0
    /**
     * The buffer of one lets emit return without suspending while a slot is free; values emitted
     * with no collector are dropped, since there is no replay.
     */
    private val guideFlow = MutableSharedFlow<EntryGuide?>(extraBufferCapacity = 1)
    private val aiResultEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    private val dispatchEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val commentEvents: SharedFlow<Any> = dispatchEvents.asSharedFlow()
    val loadingState: StateFlow<Boolean> = MutableStateFlow(false)
    private val cardTemplateFlow = MutableSharedFlow<ShuDongCardTemplatePage>(extraBufferCapacity = 1)
    private val refreshEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    private val aiConversationFlow = MutableSharedFlow<ShuDongAiConversationPageResult>(extraBufferCapacity = 1)
    private val conversationErrorFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val processingEventFlow = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    private val errorEventFlow = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)

    companion object

    fun loadGuide() {
        launchRequest(
            block = { repository.getEntryGuide() },
            onSuccess = { guideFlow.emit(it) }
        )
    }

    fun loadCardTemplates() {
        requestHttp(
            block = { repository.getCardTemplates() },
            onSuccess = { cardTemplateFlow.emit(it) },
            onError = { errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_background)) }
        )
    }

    fun loadAiConversation(rootId: String, conversationId: String, replace: Boolean, nextMessageId: String?) {
        requestHttp(
            block = { repository.getAiConversation(conversationId, if (replace) null else nextMessageId) },
            onSuccess = { aiConversationFlow.emit(ShuDongAiConversationPageResult(rootId, replace, true, it)) },
            onError = {
                conversationErrorFlow.emit(rootId)
                errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_ai_conversation))
            }
        )
    }

    fun pollVoice(taskId: String, postType: Int, content: String, attempt: Int) {
        // Polling stops once attempt exceeds 7, so a chain started at 0 makes at most eight status
        // requests (0 through 7) before the timeout message.
        if (attempt > 7) {
            // tryEmit is used because this is not a suspend context; with no replay and a one-slot
            // buffer, the event is lost if nothing collects or the slot is full.
            errorEventFlow.tryEmit(ShuDongEvent.Message(resId = R.string.shudong_error_voice_timeout))
            return
        }
        requestHttp(
            block = { repository.getVoiceStatus(taskId) },
            onSuccess = { asset ->
                // Upload status 3 creates the post, 4 reports a failure, anything else polls again.
                when (asset.uploadStatus) {
                    4 -> errorEventFlow.emit(
                        ShuDongEvent.Message(
                            text = asset.message,
                            resId = R.string.shudong_error_voice_process
                        )
                    )

                    3 -> createVoicePost(taskId, postType, content)
                    else -> {
                        processingEventFlow.emit(
                            ShuDongEvent.Message(
                                text = asset.message,
                                resId = R.string.shudong_voice_processing
                            )
                        )
                        // The next poll starts straight from the success callback, with no delay
                        // in between; only the attempt increment ends the chain.
                        pollVoice(taskId, postType, content, attempt + 1)
                    }
                }
            },
            onError = {
                errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_voice_status))
            }
        )
    }

}
