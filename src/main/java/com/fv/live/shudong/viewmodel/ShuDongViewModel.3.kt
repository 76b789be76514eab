package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.InspirationConfig
import com.fv.live.shudong.bean.LevelTaskData
import com.fv.live.shudong.bean.ShuDongAiConversationPageResult
import com.fv.live.shudong.bean.ShuDongAiReplySubmitted
import com.fv.live.shudong.bean.ShuDongCardTemplatePage
import com.fv.live.shudong.bean.ShuDongDeletePostResult
import com.fv.live.shudong.bean.ShuDongDeleteReplyResult
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.ShuDongInteractionPage
import com.fv.live.shudong.bean.ShuDongInteractionReadResult
import com.fv.live.shudong.bean.ShuDongPostDetail
import com.fv.live.shudong.bean.ShuDongPostPage
import com.fv.live.shudong.bean.ShuDongPostVisibilityResult
import com.fv.live.shudong.bean.ShuDongReactionChanged
import com.fv.live.shudong.bean.ShuDongReply
import com.fv.live.shudong.bean.ShuDongReplyAdded
import com.fv.live.shudong.bean.ShuDongReplyPageResult
import com.fv.live.shudong.bean.ShuDongSummonResult
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * A fixed wait before each AI poll request, so 5 polls span at least 15 seconds.
     */
    private val aiPollIntervalMillis = 3_000L
    /**
     * The fifth consecutive failure ends AI conversation polling, so failures 1 to 4 each schedule
     * another poll.
     */
    private val aiPollMaxFailures = 5

    /**
     * Generation for task loads. A result from a load started under an older value is dropped.
     */
    private var counter = 0

    /**
     * These shared flows have no replay or buffer, so an emit with no collector is lost and an
     * emit with collectors suspends until each one takes it.
     */
    private val _home = MutableSharedFlow<ShuDongHome>()
    val home: SharedFlow<ShuDongHome> = _home
    private val _guide = MutableSharedFlow<EntryGuide>()
    val guide: SharedFlow<EntryGuide> = _guide
    private val _inspiration = MutableSharedFlow<InspirationConfig>()
    val inspiration: SharedFlow<InspirationConfig> = _inspiration
    private val _generatedText = MutableSharedFlow<String>()
    val generatedText: SharedFlow<String> = _generatedText
    private val _polishedText = MutableSharedFlow<String>()
    val polishedText: SharedFlow<String> = _polishedText

    private val _aiGenerationState = MutableStateFlow(ShuDongAiGenerationState.IDLE)
    val aiGenerationState: StateFlow<ShuDongAiGenerationState> = _aiGenerationState

    private val _cardTemplates = MutableSharedFlow<ShuDongCardTemplatePage>()
    val cardTemplates: SharedFlow<ShuDongCardTemplatePage> = _cardTemplates
    private val _tasks = MutableSharedFlow<LevelTaskData>()
    val tasks: SharedFlow<LevelTaskData> = _tasks

    private val _taskLoadState = MutableStateFlow(ShuDongTaskLoadState.IDLE)
    val taskLoadState: StateFlow<ShuDongTaskLoadState> = _taskLoadState

    private val _posts = MutableSharedFlow<Pair<Boolean, ShuDongPostPage>>()
    val posts: SharedFlow<Pair<Boolean, ShuDongPostPage>> = _posts
    private val _interactions = MutableSharedFlow<Pair<Boolean, ShuDongInteractionPage>>()
    val interactions: SharedFlow<Pair<Boolean, ShuDongInteractionPage>> = _interactions
    private val _interactionRead = MutableSharedFlow<ShuDongInteractionReadResult>()
    val interactionRead: SharedFlow<ShuDongInteractionReadResult> = _interactionRead
    private val _postDetail = MutableSharedFlow<ShuDongPostDetail>()
    val postDetail: SharedFlow<ShuDongPostDetail> = _postDetail
    private val _postVisibilityApplied = MutableSharedFlow<ShuDongPostVisibilityResult>()
    val postVisibilityApplied: SharedFlow<ShuDongPostVisibilityResult> = _postVisibilityApplied
    private val _postDeleted = MutableSharedFlow<ShuDongDeletePostResult>()
    val postDeleted: SharedFlow<ShuDongDeletePostResult> = _postDeleted
    private val _reactionChanged = MutableSharedFlow<ShuDongReactionChanged>()
    val reactionChanged: SharedFlow<ShuDongReactionChanged> = _reactionChanged
    private val _postActionSubmitting = MutableStateFlow(false)
    val postActionSubmitting: StateFlow<Boolean> = _postActionSubmitting
    private val _xiaotingSummoned = MutableSharedFlow<ShuDongSummonResult>()
    val xiaotingSummoned: SharedFlow<ShuDongSummonResult> = _xiaotingSummoned
    private val _xiaotingSummoning = MutableStateFlow(false)
    val xiaotingSummoning: StateFlow<Boolean> = _xiaotingSummoning
    private val _xiaotingPollingFinished = MutableSharedFlow<ShuDongSummonResult>()
    val xiaotingPollingFinished: SharedFlow<ShuDongSummonResult> = _xiaotingPollingFinished
    private val _xiaotingReplyGenerating = MutableSharedFlow<ShuDongSummonResult>()
    val xiaotingReplyGenerating: SharedFlow<ShuDongSummonResult> = _xiaotingReplyGenerating
    private val _replyPages = MutableSharedFlow<ShuDongReplyPageResult>()
    val replyPages: SharedFlow<ShuDongReplyPageResult> = _replyPages
    private val _replyLoadFailed = MutableSharedFlow<String>()
    val replyLoadFailed: SharedFlow<String> = _replyLoadFailed
    private val _replyAdded = MutableSharedFlow<ShuDongReplyAdded>()
    val replyAdded: SharedFlow<ShuDongReplyAdded> = _replyAdded
    private val _replyDeleted = MutableSharedFlow<ShuDongDeleteReplyResult>()
    val replyDeleted: SharedFlow<ShuDongDeleteReplyResult> = _replyDeleted
    private val _aiConversationPages = MutableSharedFlow<ShuDongAiConversationPageResult>()
    val aiConversationPages: SharedFlow<ShuDongAiConversationPageResult> = _aiConversationPages
    private val _aiConversationLoadFailed = MutableSharedFlow<String>()
    val aiConversationLoadFailed: SharedFlow<String> = _aiConversationLoadFailed
    private val _aiReplySubmitted = MutableSharedFlow<ShuDongAiReplySubmitted>()
    val aiReplySubmitted: SharedFlow<ShuDongAiReplySubmitted> = _aiReplySubmitted
    private val _replySubmitting = MutableStateFlow(false)
    val replySubmitting: StateFlow<Boolean> = _replySubmitting
    private val _initialAiReplies = MutableSharedFlow<List<ShuDongReply>>()
    val initialAiReplies: SharedFlow<List<ShuDongReply>> = _initialAiReplies

    // Latest polling generation per id; a poll whose generation no longer matches stops.
    private val aiPollGenerations = mutableMapOf<String, Int>()
    // Consecutive polling failures per conversation.
    private val aiPollFailures = mutableMapOf<String, Int>()

    private val _voiceStage = MutableSharedFlow<ShuDongEvent.Message>()
    val voiceStage: SharedFlow<ShuDongEvent.Message> = _voiceStage
    private val _event = MutableSharedFlow<ShuDongEvent>()
    val event: SharedFlow<ShuDongEvent> = _event

    /**
     * Pair of login uid and ticket, in that order.
     */
    fun loginCredentials() = UserInfoUtils.loginUid to UserInfoUtils.ticket

    fun resetAiGenerationState() {
        _aiGenerationState.value = ShuDongAiGenerationState.IDLE
    }

    /**
     * Returns false without sending a request when tryBeginAiGeneration refuses; true only means
     * the request was started.
     */
    fun generate(tagIds: List<Int>, prompt: String?): Boolean {
        if (!tryBeginAiGeneration(ShuDongAiGenerationState.INSPIRATION)) return false
        requestHttp({
            repository.generateInspiration(
                tagIds.joinToString(prefix = "[", postfix = "]"),
                prompt,
                randomId(),
            )
        }, { result ->
            try {
                _generatedText.emit(result.generatedText)
            } finally {
                // Reset in finally so the state goes back to IDLE even if the emit throws or is
                // cancelled.
                resetAiGenerationState()
            }
        }, { exception ->
            try {
                _event.emit(
                    ShuDongEvent.Message(
                        exception.errorMessage.orEmpty(),
                        com.hf.baselib.R.string.shudong_error_inspiration,
                    )
                )
            } finally {
                resetAiGenerationState()
            }
        })
        return true
    }

    fun loadTasksInternal(generation: Int, pollAttempt: Int) {
        requestHttp({
            // The first attempt runs at once, and each later attempt waits one poll interval.
            if (pollAttempt > 0) {
                delay(aiPollIntervalMillis)
            }
            repository.getLevelTasks()
        }, { tasks ->
            if (generation == counter) {
                _tasks.emit(tasks)
            }
        }, {
            if (generation == counter) {
                _taskLoadState.value = ShuDongTaskLoadState.FAILED
            }
        })
    }

    fun pollAiConversation(postId: String, conversationId: String, generation: Int) {
        requestHttp({
            // The generation is checked after the delay because a newer poll may have replaced
            // this one during the wait.
            delay(aiPollIntervalMillis)
            if (aiPollGenerations[conversationId] != generation) {
                // Ends this poll before it sends a request.
                throw CancellationException("AI conversation polling stopped")
            }
            repository.getAiConversation(conversationId, null)
        }, { result ->
            if (aiPollGenerations[conversationId] == generation) {
                // A success resets the count, so only consecutive failures reach the limit.
                aiPollFailures[conversationId] = 0
                _aiConversationPages.emit(
                    ShuDongAiConversationPageResult(postId, false, false, result)
                )
                // Status 2 keeps polling under the same generation. Any other status ends polling
                // and clears both entries for the conversation.
                if (result.conversation.status == 2) {
                    pollAiConversation(postId, conversationId, generation)
                } else {
                    aiPollGenerations.remove(conversationId)
                    aiPollFailures.remove(conversationId)
                }
            }
        }, {
            // The failure is counted even when the generation is stale, and the entries are then
            // cleared.
            val failures = (aiPollFailures[conversationId] ?: 0) + 1
            aiPollFailures[conversationId] = failures
            if (aiPollGenerations[conversationId] == generation && failures < aiPollMaxFailures) {
                pollAiConversation(postId, conversationId, generation)
            } else {
                aiPollGenerations.remove(conversationId)
                aiPollFailures.remove(conversationId)
            }
        })
    }

    fun pollInitialAiReplies(
        postId: String,
        generation: Int,
        cursor: String?,
        visitedCursors: Set<String>,
        failures: Int,
    ) {
        requestHttp(
            {
                // Same stop check as conversation polling, applied after the wait and before the
                // request.
                delay(aiPollIntervalMillis)
                if (aiPollGenerations[postId] != generation) {
                    throw CancellationException("AI reply polling stopped")
                }
                repository.getReplies(postId, cursor)
            },
            { page ->
                if (aiPollGenerations[postId] != generation) {
                    return@requestHttp
                }
                _initialAiReplies.emit(page.list)
                // A null cursor is mapped to empty so it can be kept in visitedCursors.
                val nextCursor = page.nextCursor.orEmpty()
                // Polling goes on only while the page holds only user replies and the next cursor
                // is new. A repeated cursor stops it, so a cursor cycle cannot poll forever.
                if (page.list.none { !it.isUserReply } && nextCursor !in visitedCursors) {
                    pollInitialAiReplies(postId, generation, nextCursor, visitedCursors + nextCursor, 0)
                } else {
                    aiPollGenerations.remove(postId)
                }
            },
            {
                // No retry is scheduled here. The entry is cleared only once failures + 1 reaches
                // aiPollMaxFailures and this generation is still current.
                if (aiPollGenerations[postId] == generation && failures + 1 >= aiPollMaxFailures) {
                    aiPollGenerations.remove(postId)
                }
            },
        )
    }

    companion object
}
