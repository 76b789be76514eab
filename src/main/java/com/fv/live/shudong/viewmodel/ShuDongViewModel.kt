/*
 * Backs the ShuDong screens: each public method sends one repository call through requestHttp and
 * publishes the result or an error message on a shared or state flow that the UI collects. Several
 * polling loops (voice processing, level tasks, AI conversation pages, initial AI replies,
 * Xiaoting summoning) run by calling themselves again from their success or error callbacks. Each
 * loop is tagged with a counter or generation number, so starting a newer loop or stopping one
 * makes older chains drop their results. Boolean StateFlows act as in-flight guards that refuse a
 * second submit while one is running. Account changes are detected by comparing the login uid and
 * ticket pair, and reset() cancels viewModelScope's child coroutines and clears the replay caches.
 */
package com.fv.live.shudong.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.InspirationConfig
import com.fv.live.shudong.bean.LevelTaskData
import com.fv.live.shudong.bean.PublishType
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
import com.fv.live.shudong.bean.ShuDongReactionResult
import com.fv.live.shudong.bean.ShuDongReply
import com.fv.live.shudong.bean.ShuDongReplyAdded
import com.fv.live.shudong.bean.ShuDongReplyPage
import com.fv.live.shudong.bean.ShuDongReplyPageResult
import com.fv.live.shudong.bean.ShuDongSummonResult
import com.fv.live.shudong.bean.VoiceAsset
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The view model keeps no lock; loop state lives in plain vars and maps that the callbacks read
 * and write between requests.
 */
class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * Wait before each AI conversation poll request; it is read from the companion constant (3000
     * ms).
     */
    private val aiPollIntervalMillis = AI_CONVERSATION_POLL_INTERVAL_MS
    private val aiPollMaxFailures = AI_CONVERSATION_POLL_MAX_FAILURES

    /**
     * Request tag for level-task loads: loadTasks increments it, and handleLevelTasks and
     * handleTasksError act only for the latest value.
     */
    private var counter = 0

    /**
     * These shared flows have no replay or buffer, so an emit with no collector is lost and an
     * emit with collectors suspends until each one takes it. home and guide replay the latest
     * value (MainActivity compares it with replayCache), and reset() clears that replay.
     */
    private val _home = MutableSharedFlow<ShuDongHome>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val home: SharedFlow<ShuDongHome> = _home
    private val _guide = MutableSharedFlow<EntryGuide>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val guide: SharedFlow<EntryGuide> = _guide
    private val _inspiration = MutableSharedFlow<InspirationConfig>()
    val inspiration: SharedFlow<InspirationConfig> = _inspiration
    private val _generatedText = MutableSharedFlow<String>()
    val generatedText: SharedFlow<String> = _generatedText
    private val _polishedText = MutableSharedFlow<String>()
    val polishedText: SharedFlow<String> = _polishedText

    private val _aiGenerationState = MutableStateFlow(ShuDongAiGenerationState.IDLE)
    val aiGenerationState: StateFlow<ShuDongAiGenerationState> = _aiGenerationState

    /**
     * With one extra buffer slot, an emit returns without suspending while that slot is free,
     * instead of waiting for every collector.
     */
    private val _cardTemplates = MutableSharedFlow<ShuDongCardTemplatePage>(extraBufferCapacity = 1)
    val cardTemplates: SharedFlow<ShuDongCardTemplatePage> = _cardTemplates
    private val _tasks = MutableSharedFlow<LevelTaskData>()
    val tasks: SharedFlow<LevelTaskData> = _tasks

    private val _taskLoadState = MutableStateFlow(ShuDongTaskLoadState.IDLE)
    val taskLoadState: StateFlow<ShuDongTaskLoadState> = _taskLoadState

    /**
     * The Boolean is the reset flag of the load, so collectors can tell a fresh first page from
     * one to append.
     */
    private val _posts = MutableSharedFlow<Pair<Boolean, ShuDongPostPage>>()
    val posts: SharedFlow<Pair<Boolean, ShuDongPostPage>> = _posts
    private val _interactions = MutableSharedFlow<Pair<Boolean, ShuDongInteractionPage>>()
    val interactions: SharedFlow<Pair<Boolean, ShuDongInteractionPage>> = _interactions
    private val _interactionRead = MutableSharedFlow<ShuDongInteractionReadResult>()
    val interactionRead: SharedFlow<ShuDongInteractionReadResult> = _interactionRead
    private val _postDetail = MutableSharedFlow<ShuDongPostDetail>()
    val postDetail: SharedFlow<ShuDongPostDetail> = _postDetail
    private val _postVisibilityApplied = MutableSharedFlow<ShuDongPostVisibilityResult>(extraBufferCapacity = 1)
    val postVisibilityApplied: SharedFlow<ShuDongPostVisibilityResult> = _postVisibilityApplied
    private val _postDeleted = MutableSharedFlow<ShuDongDeletePostResult>(extraBufferCapacity = 1)
    val postDeleted: SharedFlow<ShuDongDeletePostResult> = _postDeleted
    private val _reactionChanged = MutableSharedFlow<ShuDongReactionChanged>()
    val reactionChanged: SharedFlow<ShuDongReactionChanged> = _reactionChanged
    /**
     * In-flight flag shared by applyPostVisibility and deletePost (through the loadingState
     * alias), so either one refuses to start while the other is running.
     */
    private val _postActionSubmitting = MutableStateFlow(false)
    val postActionSubmitting: StateFlow<Boolean> = _postActionSubmitting
    private val _xiaotingSummoned = MutableSharedFlow<ShuDongSummonResult>()
    val xiaotingSummoned: SharedFlow<ShuDongSummonResult> = _xiaotingSummoned
    /**
     * The same object as _followState below, so summonXiaoting's guard is what xiaotingSummoning
     * exposes.
     */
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
    private val _replyDeleted = MutableSharedFlow<ShuDongDeleteReplyResult>(extraBufferCapacity = 1)
    val replyDeleted: SharedFlow<ShuDongDeleteReplyResult> = _replyDeleted
    private val _aiConversationPages = MutableSharedFlow<ShuDongAiConversationPageResult>(extraBufferCapacity = 1)
    val aiConversationPages: SharedFlow<ShuDongAiConversationPageResult> = _aiConversationPages
    private val _aiConversationLoadFailed = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val aiConversationLoadFailed: SharedFlow<String> = _aiConversationLoadFailed
    /**
     * Replays the latest submission to a collector that subscribes after the reply was sent; a
     * newer value replaces the older one.
     */
    private val _aiReplySubmitted = MutableSharedFlow<ShuDongAiReplySubmitted>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val aiReplySubmitted: SharedFlow<ShuDongAiReplySubmitted> = _aiReplySubmitted
    /**
     * Shared by addReply (as replyInFlight) and replyAiConversation, so only one reply of either
     * kind can be in flight.
     */
    private val _replySubmitting = MutableStateFlow(false)
    val replySubmitting: StateFlow<Boolean> = _replySubmitting
    private val _initialAiReplies = MutableSharedFlow<List<ShuDongReply>>()
    val initialAiReplies: SharedFlow<List<ShuDongReply>> = _initialAiReplies

    // Latest polling generation per id; a poll whose generation no longer matches stops.
    private val aiPollGenerations = mutableMapOf<String, Int>()
    // Consecutive polling failures per conversation.
    private val aiPollFailures = mutableMapOf<String, Int>()

    private val _voiceStage = MutableSharedFlow<ShuDongEvent.Message>(extraBufferCapacity = 1)
    val voiceStage: SharedFlow<ShuDongEvent.Message> = _voiceStage
    /**
     * The buffer of one lets emit return without suspending while a slot is free; values emitted
     * with no collector are dropped, since there is no replay. This flow also carries
     * PublishSuccess and PrivacySaved, not only errors.
     */
    private val _event = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    val event: SharedFlow<ShuDongEvent> = _event

    // The pieces' own names for the flows above.
    private val loadingState = _postActionSubmitting
    private val errorEventFlow = _event
    private val errorEvents = _event
    private val errorFlow = _event
    private val eventFlow = _event
    private val postVisibilityResults = _postVisibilityApplied
    private val deletePostResults = _postDeleted
    private val commentEvents = _replyDeleted
    private val messageEvents = _voiceStage
    private val processingEventFlow = _voiceStage
    private val guideFlow = _guide
    private val homeFlow = _home
    private val inspirationFlow = _inspiration
    private val postsFlow = _posts
    private val interactionsFlow = _interactions
    private val postDetailFlow = _postDetail
    private val cardTemplateFlow = _cardTemplates
    private val aiConversationFlow = _aiConversationPages
    private val conversationErrorFlow = _aiConversationLoadFailed
    private val aiReplySubmittedFlow = _aiReplySubmitted
    private val replyErrors = _replyLoadFailed
    private val polishResults = _polishedText
    private val interactionReadResults = _interactionRead
    private val replyAddedEvents = _replyAdded
    private val replyInFlight = _replySubmitting
    /**
     * _followState, likeFlow, deleteFlow, deleteEvents and shareEvents are the Xiaoting summon and
     * polling flows under other names.
     */
    private val _followState = _xiaotingSummoning
    private val _reactionChangedFlow = _reactionChanged
    private val likeFlow = _xiaotingSummoned
    private val deleteFlow = _xiaotingReplyGenerating
    private val deleteEvents = _xiaotingReplyGenerating
    private val shareEvents = _xiaotingPollingFinished

    /**
     * reset() clears its replay cache together with those of the guide, home and conversation
     * flows.
     */
    private val generateEvents = MutableSharedFlow<ShuDongEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Keeps only the latest event for late subscribers; reset() empties the replay.
     */
    private val conversationFlow =
        MutableSharedFlow<ShuDongEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val conversationEvents: SharedFlow<ShuDongEvent> = conversationFlow.asSharedFlow()
    private val dispatchEvents = MutableSharedFlow<ShuDongEvent>(extraBufferCapacity = 1)
    val dispatchEventFlow: SharedFlow<ShuDongEvent> = dispatchEvents.asSharedFlow()
    private val aiResultEvents =
        MutableSharedFlow<ShuDongEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // The account the model is built under: its first check (MainActivity's first guide or home)
    // is no switch, so it cancels none of the loads that are running for that account.
    private var accountIdentity: Pair<*, *>? = loginCredentials()
    /**
     * Compared by requestAccountData's callbacks and the companion isCurrent; a request's captured
     * value must still match for its callbacks to run.
     */
    @Volatile
    private var accountGeneration = 0

    // Birthday (year, month, day) of the post that Xiaoting is polling for.
    private var birthday = Triple(0, 0, 0)
    /**
     * AI roles still awaited by the initial-reply poll; each page removes the roles of the
     * finished replies it contains.
     */
    private var initialAiRoles: Set<Int> = emptySet()
    /**
     * Source of the per-conversation generations; it only grows, so a restart for the same
     * conversation always gets a new number.
     */
    private var conversationSequence = 0

    /**
     * Bumped by updateInitialAiPolling and stopInitialAiPolling; the initial-reply fetch, page and
     * error handlers each compare against it.
     */
    @Volatile
    private var initialPollingGeneration = 0

    // Keys are "type:targetId" for reactions whose request is still running.
    private val pendingReactions = mutableSetOf<String>()

    /**
     * Volatile because isCurrent may read it from a different thread than the one that increments
     * it. Bumped on every reset so that work started before the reset can tell it is stale.
     */
    @Volatile
    private var generation: Int = 0
    /**
     * Tag of the current Xiaoting poll round: beginPost and stopXiaotingPolling increment it, and
     * every step checks its own attempt against it.
     */
    private var attempts = 0
    /**
     * Post the Xiaoting poll is following; null when no round is active.
     */
    private var currentPostId: String? = null
    /**
     * True after a user summon until the first current poll result; updateXiaotingPolling keeps
     * polling while it is set.
     */
    private var awaitingConversation = false
    /**
     * Consecutive Xiaoting poll failures; a current result sets it back to 0.
     */
    private var failures = 0
    /**
     * Whether the generating event has already been emitted for this round, so
     * handleXiaotingResult sends it once.
     */
    private var polling = false

    /**
     * Captured once at construction from the same uid and ticket pair.
     */
    private var accountIdentity1: Pair<*, *> = currentAccountKey()

    override fun createRepository(): ShuDongRepository = ShuDongRepository()

    /**
     * Delegates to loginCredentials, so both identity checks compare the pair of login uid and
     * ticket.
     */
    private fun currentAccountKey(): Pair<*, *> = loginCredentials()

    // True while the account key and the request generation are still unchanged.
    private fun isCurrent(identity: Pair<*, *>, gen: Int): Boolean =
        identity == currentAccountKey() && gen == generation

    /**
     * Returns false without a request when a reply is already being sent; true means the request
     * was started, not that it succeeded.
     */
    fun addReply(
        postId: String,
        parentId: String,
        content: String
    ): Boolean {
        if (replyInFlight.value) return false
        // Set before the request so a second tap is refused; both callbacks clear it before
        // emitting, so a collector that sends again is not blocked.
        replyInFlight.value = true
        requestHttp(
            request = {
                repository.addReply(
                    postId = postId,
                    parentId = parentId,
                    content = content
                )
            },
            success = { result ->
                replyInFlight.value = false
                replyAddedEvents.emit(
                    ShuDongReplyAdded(
                        postId = postId,
                        parentId = parentId,
                        content = content,
                        result = result
                    )
                )
            },
            onError = { error ->
                replyInFlight.value = false
                errorEvents.emit(
                    ShuDongEvent.Message(
                        text = error.errorMessage.orEmpty(),
                        fallbackRes = R.string.shudong_error_reply_send
                    )
                )
            }
        )
        return true
    }
    /**
     * Returns false while the flag is set; on success the server's visibility result goes to
     * postVisibilityApplied.
     */
    fun applyPostVisibility(postId: String, visibility: Int): Boolean {
        if (loadingState.value) return false
        loadingState.value = true
        requestHttp(
            { repository.applyPostVisibility(postId, visibility) },
            {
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
        _aiGenerationState.value = state
        return true
    }

    /**
     * A fresh randomId() is sent with each delete; the result goes to postDeleted, whose buffer
     * lets the emit return without waiting while a slot is free.
     */
    fun deletePost(postId: String): Boolean {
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
     * Has no in-flight guard, so repeated calls each send a request; results go to replyDeleted.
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
        // tryEmit does not suspend, which lets this non-suspending method post the progress
        // message; with the one-slot buffer full it returns false and the message is dropped.
        messageEvents.tryEmit(ShuDongEvent.Message(fallbackRes = R.string.shudong_voice_publishing))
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
                // A successful publish is reported on the event flow as PublishSuccess with the
                // new post id.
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
    /**
     * Pair equality is structural, so the identity counts as changed when either the uid or the
     * ticket changes.
     */
    fun loginCredentials() = UserInfoUtils.loginUid to UserInfoUtils.ticket

    fun resetAiGenerationState() {
        _aiGenerationState.value = ShuDongAiGenerationState.IDLE
    }

    /**
     * Returns false without sending a request when tryStartAiGeneration refuses; true only means
     * the request was started.
     */
    fun generate(tagIds: List<Int>, prompt: String?): Boolean {
        if (!tryStartAiGeneration(ShuDongAiGenerationState.INSPIRATION)) return false
        requestHttp({
            // Example: tagIds [3, 7] are sent as the text "[3, 7]" (default ", " separator); an
            // empty list gives "[]".
            repository.generateInspiration(
                tagIds.joinToString(prefix = "[", postfix = "]"),
                prompt,
                randomId(),
            )
        }, { result ->
            try {
                _generatedText.emit(result.generatedText)
            } finally {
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

    /**
     * The generation parameter is the counter value from loadTasks, not the generation field;
     * pollAttempt is 0 for the first load and grows with each re-poll.
     */
    fun loadTasksInternal(generation: Int, pollAttempt: Int) {
        requestHttp({
            fetchLevelTasks(pollAttempt)
        }, { tasks ->
            handleLevelTasks(tasks, generation, pollAttempt)
        }, {
            handleTasksError(generation, it)
        })
    }

    /**
     * Each step waits first, then checks the tag, so a stop or restart during the wait sends no
     * request for the stale chain.
     */
    fun pollAiConversation(postId: String, conversationId: String, generation: Int) {
        requestHttp({
            delay(aiPollIntervalMillis)
            if (aiPollGenerations[conversationId] != generation) {
                throw CancellationException("AI conversation polling stopped")
            }
            repository.getAiConversation(conversationId, null)
        }, { result ->
            if (aiPollGenerations[conversationId] == generation) {
                aiPollFailures[conversationId] = 0
                // Every page is emitted before the status is checked, so collectors see each
                // intermediate page while the reply is still generating.
                _aiConversationPages.emit(
                    ShuDongAiConversationPageResult(postId, false, false, result)
                )
                // Status 2 means poll again after another interval; any other status ends the
                // chain and removes both map entries.
                if (result.conversation.status == AI_CONVERSATION_STATUS_GENERATING) {
                    pollAiConversation(postId, conversationId, generation)
                } else {
                    aiPollGenerations.remove(conversationId)
                    aiPollFailures.remove(conversationId)
                }
            }
        }, {
            // A failure from a stale generation is ignored; a current one is counted, and the
            // entries are cleared once the limit is reached.
            if (aiPollGenerations[conversationId] != generation) return@requestHttp
            // Example: with a limit of 5, failures 1 to 4 schedule another poll and the fifth
            // consecutive failure removes the entries; a success in between resets the count to 0.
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

    /**
     * Called with no cursor it starts a round from the first page; cursor and seen carry paging
     * within a round, retry counts consecutive errors.
     */
    fun pollInitialAiReplies(
        conversationId: String,
        generation: Int,
        cursor: String? = null,
        seen: Set<String> = emptySet(),
        retry: Int = 0,
    ) {
        requestHttp(
            {
                fetchInitialAiReplies(cursor, generation, conversationId)
            },
            { page ->
                handleInitialAiPage(page, generation, conversationId, seen)
            },
            {
                handleInitialAiPageError(generation, conversationId, retry, it)
            },
        )
    }

    private suspend fun fetchInitialAiReplies(
        cursor: String?,
        generation: Int,
        conversationId: String,
    ): HttpContentBean<ShuDongReplyPage> {
        // Only the first page of a round waits 3 s; following pages within the round are fetched
        // at once.
        if (cursor == null) {
            delay(3000L)
        }
        if (generation != initialPollingGeneration) {
            throw CancellationException("Initial AI polling stopped")
        }
        // conversationId here carries the id passed by updateInitialAiPolling and is sent as the
        // post id, with root "0" for the top-level list.
        return (repository as ShuDongRepository).getReplies(postId = conversationId, rootId = "0", cursor = cursor)
    }

    private suspend fun handleInitialAiPage(
        page: ShuDongReplyPage,
        generation: Int,
        conversationId: String,
        seen: Set<String>,
    ) {
        if (generation != initialPollingGeneration) return
        // A reply counts as done only when it is from AI, has a non-blank id and content, status 1
        // and an auditStatus other than 2; the list is emitted even when empty.
        val doneReplies = page.list
            .filter {
                it.isAi &&
                    it.id.isNotBlank() &&
                    it.content.isNotBlank() &&
                    it.status == 1 &&
                    it.auditStatus != 2
            }
        _initialAiReplies.emit(doneReplies)
        // Checked again because the emit can suspend until collectors take the list, and polling
        // may be stopped during that time.
        if (generation != initialPollingGeneration) return
        // Example: awaiting roles {1, 2} and a page with a done reply of role 1 leaves {2}, so
        // polling goes on; once the set is empty the chain ends.
        initialAiRoles = initialAiRoles - doneReplies.map { it.aiRole }.toSet()
        if (initialAiRoles.isEmpty()) return

        // The next cursor is used only if the server has more, it is non-blank and it was not seen
        // this round; otherwise null restarts from the first page after the 3 s wait with seen
        // cleared.
        val nextCursor = page.nextCursor
            .takeIf { page.hasMore && it.isNotBlank() && it !in seen }

        pollInitialAiReplies(
            conversationId = conversationId,
            generation = generation,
            cursor = nextCursor,
            seen = if (nextCursor == null) emptySet() else seen + nextCursor,
        )
    }

    private suspend fun handleInitialAiPageError(
        generation: Int,
        conversationId: String,
        retry: Int,
        error: HFHttpException,
    ) {
        if (generation != initialPollingGeneration) return
        // Retries restart from the first page; a success resets retry to 0, so this counts
        // consecutive errors: the first two retry and a third in a row ends the chain.
        if (retry < 2) {
            pollInitialAiReplies(
                conversationId = conversationId,
                generation = generation,
                retry = retry + 1,
            )
        }
    }

    /**
     * Example: pollAttempt 0 asks at once, each later attempt waits 1500 ms first.
     */
    private suspend fun fetchLevelTasks(retry: Int): HttpContentBean<LevelTaskData> {
        // Retries wait a little before asking again
        if (retry > 0) delay(TASK_POLL_INTERVAL_MS)
        return (repository as ShuDongRepository).getLevelTasks()
    }

    private suspend fun handleLevelTasks(data: LevelTaskData, requestId: Int, retry: Int) {
        if (requestId != counter) return
        _tasks.emit(data)
        // The state changes after the emit, so collectors receive the data before taskLoadState
        // moves to EMPTY or CONTENT.
        _taskLoadState.value = if (data.tasks.isEmpty()) {
            ShuDongTaskLoadState.EMPTY
        } else {
            ShuDongTaskLoadState.CONTENT
        }
        // Re-polls while any task is processing, up to TASK_POLL_MAX_ATTEMPTS: retries 1 to 4
        // follow the first load, and at retry 4 the chain stops even if tasks are still
        // processing.
        if (data.tasks.any { it.status == "processing" } && retry < TASK_POLL_MAX_ATTEMPTS) {
            loadTasksInternal(requestId, retry + 1)
        }
    }

    private suspend fun handleTasksError(requestId: Int, error: HFHttpException) {
        // An error from a superseded load changes nothing, so it cannot overwrite the state of a
        // newer one.
        if (requestId == counter) {
            _taskLoadState.value = ShuDongTaskLoadState.ERROR
            errorEventFlow.emit(
                ShuDongEvent.Message(
                    error.errorMessage.orEmpty(),
                    R.string.shudong_error_tasks
                )
            )
        }
    }

    private suspend fun handleHomeError(error: HFHttpException, silent: Boolean) {
        if (!silent) {
            errorEventFlow.emit(
                ShuDongEvent.Message(
                    error.errorMessage.orEmpty(),
                    R.string.shudong_error_home
                )
            )
        }
    }

    private suspend fun onMarkInteractionReadError(error: HFHttpException) {
        // The error is ignored.
    }

    private suspend fun pollVoiceStep(
        attempt: Int,
        voiceId: String,
    ): HttpContentBean<VoiceAsset> {
        // The first query runs at once; retries wait 1s, 2s, 3s and then 5s each.
        if (attempt > 0) {
            // Example: attempt 3 waits 3 s and attempt 5 waits 5 s; pollVoice stops before attempt
            // 8, so a full chain waits 1+2+3+5+5+5+5 = 26 s across 8 queries.
            delay(listOf(1L, 2L, 3L, 5L, 5L, 5L, 5L).getOrElse(attempt - 1) { 5L } * 1000L)
        }
        return repository.getVoiceStatus(voiceId)
    }

    private suspend fun pollXiaotingStep(
        attempt: Int,
        postId: String,
    ): HttpContentBean<ShuDongSummonResult> {
        // Every step, including the first of a round, waits 3 s before the tag check.
        delay(XIAOTING_POLL_INTERVAL_MS)
        // A new beginPost or a stop during the wait advances attempts or changes the post, so this
        // step ends without sending the request.
        if (attempt != attempts || currentPostId != postId) {
            throw CancellationException("Xiaoting polling stopped")
        }
        // The birthday is read after the wait, so the values stored by the latest beginPost are
        // the ones sent.
        val pendingBirthday = birthday
        return repository.summonXiaoting(
            postId,
            pendingBirthday.first,
            pendingBirthday.second,
            pendingBirthday.third,
        )
    }

    private suspend fun handleXiaotingResult(
        result: ShuDongSummonResult,
        attempt: Int,
        postId: String,
    ) {
        // Results of a superseded round are dropped before they can touch the shared counters.
        if (attempt != attempts || currentPostId != postId) return
        awaitingConversation = false
        failures = 0
        // Status 2 keeps the round going with the same attempt tag; the generating event is
        // emitted once per round, guarded by polling.
        if (result.status == XIAOTING_STATUS_GENERATING) {
            if (!polling) {
                polling = true
                deleteEvents.emit(result)
            }
            pollXiaoting(postId, attempt)
            return
        }
        // Stopping first clears the post and advances attempts before the final result reaches
        // collectors, so any step still scheduled for this round sees itself as stale.
        stopXiaotingPolling()
        shareEvents.emit(result)
    }

    /**
     * active is the current state: true sends a cancel, false sends an add.
     */
    private suspend fun toggleReactionStep(
        active: Boolean,
        targetType: Int,
        targetId: String,
    ): HttpContentBean<ShuDongReactionResult> = if (active) {
        repository.cancelReaction(targetType, targetId)
    } else {
        repository.addReaction(targetType, targetId)
    }

    private suspend fun onGuideReported(_result: Any?) = Unit

    private suspend fun onGuideReportFailed(error: HFHttpException) = Unit

    /**
     * Calls onFailure only while the account identity and request id still match the view model's
     * current ones.
     */
    private suspend fun requestAccountDataFailure(
        account: Pair<*, *>,
        requestId: Int,
        onFailure: suspend (HFHttpException) -> Unit,
        error: HFHttpException,
    ) {
        if (ShuDongViewModel.isCurrent(account, this, requestId)) {
            onFailure(error)
        }
    }

    private suspend fun <T> requestAccountDataStep(
        account: Pair<*, *>,
        requestId: Int,
        request: suspend () -> HttpContentBean<T>,
    ): HttpContentBean<T> {
        // Throws CancellationException with a message before sending when the account or request
        // id has changed, so no request goes out under a stale account.
        if (!ShuDongViewModel.isCurrent(account, this, requestId)) throw CancellationException("树洞请求账号已变化")
        return request()
    }

    private suspend fun <T> requestAccountDataSuccess(
        account: Pair<*, *>,
        requestId: Int,
        onSuccess: suspend (T?) -> Unit,
        result: T?,
    ) {
        if (ShuDongViewModel.isCurrent(account, this, requestId)) {
            onSuccess(result)
        }
    }

    /**
     * Only success is handled here; the guide goes to the replaying guide flow.
     */
    fun loadGuide() {
        requestHttp(
            request = { repository.getEntryGuide() },
            success = { guideFlow.emit(it) }
        )
    }

    fun loadCardTemplates() {
        requestHttp(
            request = { repository.getCardTemplates() },
            success = { cardTemplateFlow.emit(it) },
            onError = { errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_background)) }
        )
    }

    /**
     * replace drops the message cursor to load from the start; otherwise nextMessageId continues
     * the page. The third constructor argument is true here, while the poller passes false.
     */
    fun loadAiConversation(rootId: String, conversationId: String, replace: Boolean, nextMessageId: String?) {
        requestHttp(
            request = { repository.getAiConversation(conversationId, if (replace) null else nextMessageId) },
            success = { aiConversationFlow.emit(ShuDongAiConversationPageResult(rootId, replace, true, it)) },
            onError = {
                conversationErrorFlow.emit(rootId)
                errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_ai_conversation))
            }
        )
    }

    fun pollVoice(taskId: String, postType: Int, content: String, attempt: Int) {
        // Attempts 0 to 7 query the server; a call with attempt 8 or more reports a timeout and
        // sends no request.
        if (attempt > 7) {
            errorEventFlow.tryEmit(ShuDongEvent.Message(fallbackRes = R.string.shudong_error_voice_timeout))
            return
        }
        requestHttp(
            request = { pollVoiceStep(attempt, taskId) },
            success = { asset ->
                // Upload status 3 creates the post, 4 reports a failure, anything else polls again.
                when (asset.uploadStatus) {
                    // Status 4 ends the chain with the server's message, falling back to the
                    // processing error text.
                    4 -> errorEventFlow.emit(
                        ShuDongEvent.Message(
                            text = asset.message,
                            fallbackRes = R.string.shudong_error_voice_process
                        )
                    )

                    // Status 3 ends polling and hands over to createVoicePost, which reports
                    // PublishSuccess or a publish error.
                    3 -> createVoicePost(taskId, postType, content)
                    else -> {
                        processingEventFlow.emit(
                            ShuDongEvent.Message(
                                text = asset.message,
                                fallbackRes = R.string.shudong_voice_processing
                            )
                        )
                        // The next poll starts from the success callback; pollVoiceStep waits before it
                        // asks again, and only the attempt increment ends the chain.
                        pollVoice(taskId, postType, content, attempt + 1)
                    }
                }
            },
            onError = {
                errorEventFlow.emit(ShuDongEvent.Message(it.errorMessage.orEmpty(), R.string.shudong_error_voice_status))
            }
        )
    }

    /**
     * force skips the cached home of today; reset does the same for a page that starts over.
     */
    fun loadHome(force: Boolean = false, silent: Boolean = false, reset: Boolean = false) {
        // Example: loadHome() and loadHome(silent = true) pass true; loadHome(force = true) or
        // loadHome(reset = true) pass false.
        requestHttp(
            { repository.getHome(!(force || reset)) },
            { home -> homeFlow.emit(home) },
            { exception ->
                // A silent reload reports no error to the user
                handleHomeError(exception, silent)
            }
        )
    }

    fun loadInspiration() {
        requestHttp(
            { repository.getInspirationConfig() },
            { config -> inspirationFlow.emit(config) }
        )
    }

    /**
     * The cursor is used only when reset is false.
     */
    fun loadInteractions(reset: Boolean, cursor: String?) {
        requestHttp(
            // A refresh starts again from the first page
            { repository.getInteractions(if (reset) null else cursor) },
            { page -> interactionsFlow.emit(reset to page) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_interactions)
                )
            }
        )
    }

    fun loadPostDetail(postId: String) {
        requestHttp(
            { repository.getPostDetail(postId) },
            { detail -> postDetailFlow.emit(detail) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_detail)
                )
            }
        )
    }

    /**
     * The cursor is used only when reset is false.
     */
    fun loadPosts(reset: Boolean, cursor: String?) {
        requestHttp(
            // A refresh starts again from the first page
            { repository.getMyPosts(if (reset) null else cursor) },
            { page -> postsFlow.emit(reset to page) },
            { exception ->
                eventFlow.emit(
                    ShuDongEvent.Message(exception.errorMessage ?: "", R.string.shudong_error_posts)
                )
            }
        )
    }

    /**
     * The rootId is echoed in the page result and in replyLoadFailed, so collectors can tell which
     * thread a page or failure belongs to.
     */
    fun loadReplies(postId: String, rootId: String, append: Boolean, nextCursor: String?) {
        requestHttp(
            request = {
                val cursor = if (append) null else nextCursor
                // The root listing ("0") is fetched in smaller pages than a single thread
                val pageSize = if (rootId == "0") 20 else 50
                repository.getReplies(postId, rootId, cursor, pageSize)
            },
            success = { page ->
                _replyPages.emit(ShuDongReplyPageResult(rootId, append, page))
            },
            onError = { error ->
                replyErrors.emit(rootId)
                errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_replies))
            }
        )
    }

    /**
     * Example: a second call makes counter 2, so any re-poll chain still tagged 1 drops its
     * results and errors.
     */
    fun loadTasks() {
        val generation = ++counter
        _taskLoadState.value = ShuDongTaskLoadState.LOADING
        loadTasksInternal(generation, 0)
    }

    fun pollXiaoting(postId: String, attempt: Int) {
        requestHttp(
            request = { pollXiaotingStep(attempt, postId) },
            success = { data ->
                handleXiaotingResult(data, attempt, postId)
            },
            onError = {
                failures++
                if (attempt == attempts && currentPostId == postId && failures < XIAOTING_POLL_MAX_FAILURES) {
                    // Each failure retries the same attempt. Failures 1 to 4 retry,
                    // and the fifth stops polling.
                    pollXiaoting(postId, attempt)
                } else if (attempt == attempts && currentPostId == postId) {
                    stopXiaotingPolling()
                }
            }
        )
    }

    fun markInteractionRead(latestId: String) {
        requestHttp(
            request = { repository.markInteractionRead(latestId) },
            success = { result ->
                interactionReadResults.emit(result)
            },
            onError = { onMarkInteractionReadError(it) }
        )
    }

    /**
     * Results reach success or error only if the account identity and accountGeneration captured
     * here are still the current ones when the callback runs.
     */
    fun <T> requestAccountData(
        request: suspend () -> HttpContentBean<T>,
        success: suspend (T) -> Unit,
        error: suspend (HFHttpException) -> Unit
    ) {
        // Runs first so that a changed login resets the model before the identity is captured for
        // this request.
        refreshAccountIfNeeded()
        val identity = accountIdentity
        val generation = accountGeneration
        requestHttp(
            request = request,
            success = { data ->
                if (identity == accountIdentity && generation == accountGeneration) {
                    success(data)
                }
            },
            onError = { exception ->
                if (identity == accountIdentity && generation == accountGeneration) {
                    error(exception)
                }
            }
        )
    }

    fun onLogout() {
        repository.invalidateHomeCache()
        // Replacing the identity makes results of requests started under the old identity fail the
        // check in requestAccountData and drop out.
        accountIdentity = "" to ""
        reset()
    }

    /**
     * Shares the AI generation gate with generate, so a polish is refused while inspiration is
     * generating and the other way round.
     */
    fun polish(text: String, hint: String?): Boolean {
        if (!tryStartAiGeneration(ShuDongAiGenerationState.POLISH)) {
            return false
        }
        requestHttp(
            request = { repository.polishText(text, hint, randomId()) },
            success = { result ->
                try {
                    polishResults.emit(result.polishedText)
                } finally {
                    resetAiGenerationState()
                }
            },
            onError = { error ->
                try {
                    errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_polish))
                } finally {
                    resetAiGenerationState()
                }
            }
        )
        return true
    }

    fun publishText(text: String, topicId: Int, backgroundId: Int) {
        // Example: backgroundId 0 publishes a plain text post; backgroundId 5 publishes a
        // background text post using background 5.
        val type = if (backgroundId > 0) PublishType.BACKGROUND_TEXT.value else PublishType.TEXT.value
        requestHttp(request = { repository.createPost(type, topicId, text, null, null, backgroundId, randomId()) }, success = { result ->
            errorEventFlow.emit(ShuDongEvent.PublishSuccess(result.postId))
        }, onError = { error ->
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_publish))
        })
    }

    /**
     * Two ids are made up front, one for the upload and one carried through the voice poll for
     * publishing, so each step gets its own id.
     */
    fun publishVoice(file: File, category: Int, visibility: Int) {
        val uploadKey = randomId()
        val publishKey = randomId()
        messageEvents.tryEmit(ShuDongEvent.Message(fallbackRes = R.string.shudong_voice_uploading))
        // The upload only starts processing; pollVoice then follows the returned asset id from
        // attempt 0.
        requestHttp(request = { repository.uploadVoice(file, category, uploadKey) }, success = { asset ->
            pollVoice(asset.voiceAssetId, visibility, publishKey, 0)
        }, onError = { error ->
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_voice_upload))
        })
    }

    /**
     * A new random UUID string on every call, used as a per-request id.
     */
    fun randomId(): String = UUID.randomUUID().toString()

    fun reset() {
        // Increments the generation first so work checked against the old value sees itself as
        // stale.
        generation++
        viewModelScope.coroutineContext.cancelChildren()
        generateEvents.resetReplayCache()
        guideFlow.resetReplayCache()
        homeFlow.resetReplayCache()
        conversationFlow.resetReplayCache()
        aiResultEvents.resetReplayCache()
        // Returns AI generation to IDLE, since a cancelled generate or polish may never reach its
        // finally block.
        _aiGenerationState.value = ShuDongAiGenerationState.IDLE
    }

    fun refreshAccountIfNeeded(): Boolean {
        // Returns true only when the login pair differs from the stored one; then it stores the
        // new pair and resets.
        if (accountIdentity == loginCredentials()) return false
        accountIdentity = loginCredentials()
        reset()
        return true
    }

    /**
     * compareAndSet sets the flag only if it was false, and the result is returned, so false means
     * a reply was already in flight and nothing was sent.
     */
    fun replyAiConversation(rootId: String, conversationId: String, content: String) = replyInFlight.compareAndSet(expect = false, update = true).also { started ->
        if (!started) return@also
        val requestId = randomId()
        // On success the submitted reply is emitted first and then a fresh poll chain starts for
        // the conversation, replacing any older chain for that id.
        requestHttp(request = { repository.replyAiConversation(conversationId, content, requestId) }, success = { result ->
            replyInFlight.value = false
            aiReplySubmittedFlow.emit(ShuDongAiReplySubmitted(rootId, content, result))
            startAiConversationPolling(rootId, conversationId)
        }, onError = { error ->
            replyInFlight.value = false
            errorEventFlow.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_ai_reply_send))
        })
    }

    fun reportGuide(type: String, action: Int? = null) {
        // Success and failure are both passed to no-op handlers.
        requestHttp(request = { repository.reportEntryGuide(type, action) }, success = { onGuideReported(it) }, onError = { onGuideReportFailed(it) })
    }

    // Stores the post's state and starts a new poll round tagged with a fresh attempt number.
    fun beginPost(postId: String, year: Int, month: Int, day: Int, user: Boolean) {
        currentPostId = postId
        birthday = Triple(year, month, day)
        awaitingConversation = user
        failures = 0
        polling = false
        pollXiaoting(postId, ++attempts)
    }

    /**
     * Success is reported as PrivacySaved on the same event flow that carries error messages.
     */
    fun savePrivacy(privacyType: Int, privacyValue: Int) {
        requestHttp(
            request = { repository.savePrivacy(privacyType, privacyValue) },
            success = { errorFlow.emit(ShuDongEvent.PrivacySaved) },
            onError = { errorFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_save)) },
        )
    }

    fun startAiConversationPolling(rootId: String, conversationId: String) {
        // Example: two starts for the same conversation store generation 1 then 2, so the first
        // chain stops at its next tag check.
        val generation = ++conversationSequence
        aiPollGenerations[conversationId] = generation
        aiPollFailures[conversationId] = 0
        pollAiConversation(rootId, conversationId, generation)
    }

    fun stopAiConversationPolling() {
        // Clearing the maps makes every running chain's next check fail, because a missing entry
        // never equals its generation.
        aiPollGenerations.clear()
        aiPollFailures.clear()
    }

    fun stopInitialAiPolling() {
        initialAiRoles = emptySet()
        // Bumping the generation stops any running initial-reply chain at its next check; emptying
        // the roles lets a later update with the same roles start again.
        initialPollingGeneration++
    }

    fun stopXiaotingPolling() {
        // A repeat stop with no current post leaves attempts unchanged.
        if (currentPostId == null) return
        currentPostId = null
        birthday = Triple(0, 0, 0)
        awaitingConversation = false
        failures = 0
        polling = false
        // Advancing attempts makes every step of the stopped round drop its result at its next
        // check.
        attempts++
    }

    fun summonXiaoting(postId: String, birthdayYear: Int, birthdayMonth: Int, birthdayDay: Int): Boolean {
        // Returns false while a summon is in flight; the flag is cleared in both callbacks before
        // anything is emitted.
        if (_followState.value) return false
        _followState.value = true
        requestHttp(
            request = { repository.summonXiaoting(postId, birthdayYear, birthdayMonth, birthdayDay) },
            success = {
                _followState.value = false
                likeFlow.emit(it)
                beginPost(postId, birthdayYear, birthdayMonth, birthdayDay, user = true)
                if (it.status == XIAOTING_STATUS_GENERATING) {
                    // Set after beginPost, which clears polling, so the generating event emitted
                    // here is not sent again by handleXiaotingResult.
                    polling = true
                    deleteFlow.emit(it)
                }
            },
            onError = {
                _followState.value = false
                errorFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_summon_xiaoting))
            },
        )
        return true
    }

    /**
     * Returns false for a blank target or while the same reaction is pending; true means a request
     * was started.
     */
    fun toggleReaction(type: Int, targetId: String, active: Boolean): Boolean {
        if (targetId.isBlank()) return false
        // Example: type 1 and target "abc" give the key "1:abc", so a second tap on that target is
        // refused until the first request ends.
        val key = "$type:$targetId"
        // Set.add returns false when the key is already present, which doubles as the pending
        // check.
        if (!pendingReactions.add(key)) return false
        requestHttp(
            request = { toggleReactionStep(active, type, targetId) },
            success = {
                pendingReactions.remove(key)
                _reactionChangedFlow.emit(ShuDongReactionChanged(type, targetId, it.active))
            },
            onError = {
                pendingReactions.remove(key)
                errorFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_reaction))
            },
        )
        return true
    }

    /**
     * postId is passed on as the poll's conversation id; an unchanged role set leaves the running
     * chain alone.
     */
    fun updateInitialAiPolling(postId: String, roles: Set<Int>) {
        if (initialAiRoles == roles) return
        // A copy is stored so later changes to the caller's set cannot alter the roles being
        // awaited.
        initialAiRoles = roles.toSet()
        val generation = ++initialPollingGeneration
        // An empty role set only bumps the generation, which stops the current chain without
        // starting a new one.
        if (roles.isNotEmpty()) pollInitialAiReplies(postId, generation)
    }

    fun updateXiaotingPolling(postId: String, shouldPoll: Boolean) {
        if (!shouldPoll) {
            // Keep polling the same post while its conversation has not started yet.
            if (currentPostId == postId && awaitingConversation) return
            stopXiaotingPolling()
            return
        }
        // Requesting the post already being polled keeps the running round; another post starts a
        // new round with zero birthday values and user = false.
        if (currentPostId != postId) {
            beginPost(postId, 0, 0, 0, user = false)
        }
    }

    companion object {
        /**
         * Limits and intervals used by the polling loops; the intervals are in milliseconds.
         */
        private const val TASK_POLL_MAX_ATTEMPTS = 4
        private const val TASK_POLL_INTERVAL_MS = 1500L
        /**
         * Status 2 is the value pollAiConversation keeps polling on; any other status ends its
         * chain.
         */
        private const val AI_CONVERSATION_STATUS_GENERATING = 2
        private const val AI_CONVERSATION_POLL_MAX_FAILURES = 5
        private const val AI_CONVERSATION_POLL_INTERVAL_MS = 3000L
        /**
         * Status 2 is the value handleXiaotingResult keeps polling on; any other status stops the
         * round and emits the final result.
         */
        private const val XIAOTING_STATUS_GENERATING = 2
        private const val XIAOTING_POLL_MAX_FAILURES = 5
        private const val XIAOTING_POLL_INTERVAL_MS = 3000L

        // True while the account and the request id are the ones the view model holds now.
        private fun isCurrent(account: Pair<*, *>, vm: ShuDongViewModel, requestId: Int): Boolean =
            account == vm.accountIdentity && requestId == vm.accountGeneration
    }
}
