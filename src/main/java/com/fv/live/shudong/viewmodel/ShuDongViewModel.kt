package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongReplyAdded
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * With replay = 1, a collector that subscribes late, for example after the view is recreated,
     * gets the last generate event at once. Collectors must therefore cope with seeing the same
     * event twice.
     */
    private val generateEvents = MutableSharedFlow<ShuDongEvent.GenerateContent>(replay = 1)
    val generateEventsFlow = generateEvents.asSharedFlow()

    private val guideFlow = MutableSharedFlow<ShuDongEvent.LoadGuide>(replay = 1)
    val aiResults: SharedFlow<ShuDongEvent.LoadGuide> = guideFlow.asSharedFlow()

    private val conversationFlow = MutableSharedFlow<ShuDongEvent.LoadMessages>(replay = 1)
    val accountFlow: SharedFlow<ShuDongEvent.LoadMessages> = conversationFlow.asSharedFlow()

    /**
     * There is no replay or buffer here. An event emitted while nobody is collecting is dropped,
     * and emit suspends until every current collector has taken it.
     */
    private val dispatchEvents = MutableSharedFlow<ShuDongEvent.LoadMessages>()
    val commentEvents2: SharedFlow<ShuDongEvent.LoadMessages> = dispatchEvents.asSharedFlow()

    private val loadEvents = MutableSharedFlow<ShuDongEvent.LoadInteractions>()
    val loadEventsFlow: SharedFlow<ShuDongEvent.LoadInteractions> = loadEvents.asSharedFlow()

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so setting
     * the same state twice notifies collectors once.
     */
    private val aiGenerationState =
        MutableStateFlow(ShuDongAiGenerationState.IDLE)
    val aiGenerationState2: StateFlow<ShuDongAiGenerationState> =
        aiGenerationState.asStateFlow()

    private val aiResultEvents = MutableSharedFlow<ShuDongAiResultEvent>(replay = 1)
    val aiResultEventsFlow: SharedFlow<ShuDongAiResultEvent> = aiResultEvents.asSharedFlow()

    private val accountEvents = MutableSharedFlow<ShuDongAiErrorEvent>(replay = 1)
    val aiErrorEventsFlow: SharedFlow<ShuDongAiErrorEvent> = accountEvents.asSharedFlow()

    private val taskLoadState =
        MutableStateFlow(ShuDongTaskLoadState.IDLE)
    val replyPendingStateFlow: StateFlow<ShuDongTaskLoadState> =
        taskLoadState.asStateFlow()

    private var taskPollCount: Int = 0

    private val homeEvents = MutableSharedFlow<PostVisibilityResult>()
    val homeEventsFlow: SharedFlow<PostVisibilityResult> = homeEvents.asSharedFlow()

    private val interactionsFlow = MutableSharedFlow<ShuDongInteractionsResult>()
    val interactions: SharedFlow<ShuDongInteractionsResult> = interactionsFlow.asSharedFlow()

    private val interactionReadResults = MutableSharedFlow<Result<Unit>>()
    val interactionRead: SharedFlow<Result<Unit>> = interactionReadResults.asSharedFlow()

    private val guideEvents = MutableSharedFlow<LiveGuideInfo>(replay = 1)
    val guideEventsFlow: SharedFlow<LiveGuideInfo> = guideEvents.asSharedFlow()

    private val postVisibilityResults =
        MutableSharedFlow<Result<Triple<String, ShuDongMetaInfo.ShuDongMetaUserInfo, Boolean>>>()
    val postVisibilityApplied: SharedFlow<Result<Triple<String, ShuDongMetaInfo.ShuDongMetaUserInfo, Boolean>>> =
        postVisibilityResults.asSharedFlow()

    private val deletePostResults = MutableSharedFlow<Result<String>>()
    val navigationEventsFlow: SharedFlow<Result<String>> = deletePostResults.asSharedFlow()

    private val reactionChangedFlow = MutableSharedFlow<ShuDongReactionChanged>()
    val reactionChanged: SharedFlow<ShuDongReactionChanged> = reactionChangedFlow.asSharedFlow()

    /**
     * An ordered set, so each reaction target is held at most once and in the order it was added.
     */
    private val pendingReactions = linkedSetOf<ShuDongReactionChanged.ReactionTarget>()
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val likeEvents = MutableSharedFlow<Result<ShuDongLikeResult>>()
    val likeEventsFlow: SharedFlow<Result<ShuDongLikeResult>> = likeEvents.asSharedFlow()

    private val followState = MutableStateFlow(false)
    val followStateFlow: StateFlow<Boolean> = followState.asStateFlow()

    private val shareEvents = MutableSharedFlow<Result<ShuDongMetaInfo.ShuDongMetaUserInfo>>()
    val shareEventsFlow: SharedFlow<Result<ShuDongMetaInfo.ShuDongMetaUserInfo>> =
        shareEvents.asSharedFlow()

    private val deleteEvents = MutableSharedFlow<Result<ShuDongLookInfo>>()
    val deleteEventsFlow: SharedFlow<Result<ShuDongLookInfo>> = deleteEvents.asSharedFlow()

    private val replyPages = MutableSharedFlow<Result<ShuDongReplyList>>()
    val replyPageFlow: SharedFlow<Result<ShuDongReplyList>> = replyPages.asSharedFlow()

    private val polishEvents = MutableSharedFlow<Result<String>>()
    val polishEventsFlow: SharedFlow<Result<String>> = polishEvents.asSharedFlow()

    private val replyAddedEvents = MutableSharedFlow<ShuDongReplyAdded>()
    val replyAdded: SharedFlow<ShuDongReplyAdded> = replyAddedEvents.asSharedFlow()

    private val commentEvents = MutableSharedFlow<Result<ShuDongReplyInfo>>()
    val commentEventsFlow: SharedFlow<Result<ShuDongReplyInfo>> = commentEvents.asSharedFlow()

    private val aiConversationFlow = MutableSharedFlow<ShuDongAiConversationLoaded>()
    val aiConversationPages: SharedFlow<ShuDongAiConversationLoaded> =
        aiConversationFlow.asSharedFlow()

    private val conversationErrorFlow = MutableSharedFlow<ShuDongAiConversationLoadFailed>()
    val aiConversationLoadFailed: SharedFlow<ShuDongAiConversationLoadFailed> =
        conversationErrorFlow.asSharedFlow()

    private val aiReplySubmittedFlow = MutableSharedFlow<ShuDongConversationReplySubmitted>()
    val aiReplySubmitted: SharedFlow<ShuDongConversationReplySubmitted> =
        aiReplySubmittedFlow.asSharedFlow()

    private val replyInFlight = MutableStateFlow(false)
    val replySendingFlow: StateFlow<Boolean> = replyInFlight.asStateFlow()

    private var homePage: Int = 0
    private var homeCursor: String? = null

    private var birthday: Triple<Int, Int, Int> = Triple(0, 0, 0)

    private var hasMore: Boolean = false
    private var replyPage: Int = 0
    private var repliesLoading: Boolean = false
    private var aiConversationPage: Int = 0

    /**
     * Volatile so a coroutine on another thread sees a bumped generation and can drop stale
     * conversation pages.
     */
    @Volatile
    private var aiConversationGeneration: Int = 0

    private var initialAiRoles: Set<String> = emptySet()

    private val statusEvents = MutableSharedFlow<Any>()
    val statusEventsFlow: SharedFlow<Any> = statusEvents.asSharedFlow()

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val stateByKey = LinkedHashMap<Any, Any>()
    private val pendingByKey = LinkedHashMap<Any, Any>()

    private val updateEvents = MutableSharedFlow<Any>()
    val updateEventsFlow: SharedFlow<Any> = updateEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<ShuDongEvent.Message>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * Volatile because isCurrent may read it from a different thread than the one that increments
     * it.
     */
    @Volatile
    private var generation: Int = 0
    /**
     * Captured when the view model is built. Comparing it with currentAccountKey() later shows
     * whether the account changed since then.
     */
    private var accountIdentity1: Pair<String, Long> = currentAccountKey()

    override fun createRepository(): ShuDongRepository = ShuDongRepository()

    // True while the account key and the request generation are still unchanged.
    private fun isCurrent(identity: Pair<String, Long>, gen: Int): Boolean =
        identity == currentAccountKey() && gen == generation

    /**
     * Returns false without sending anything while an earlier reply is still in flight. Returns
     * true once a request has been started.
     */
    fun addReply(
        postId: String,
        parentId: String,
        content: String
    ): Boolean {
        if (replyInFlight.value) return false
        // Set before the request starts so a second tap during the call is rejected by the check
        // above.
        replyInFlight.value = true
        requestHttp(
            block = {
                repository.addReply(
                    postId = postId,
                    parentId = parentId,
                    content = content
                )
            },
            onResponse = { result ->
                replyInFlight.value = false
                replyAddedEvents.emit(
                    ShuDongReplyAdded(
                        postId = postId,
                        parentId = parentId,
                        content = content,
                        data = result
                    )
                )
            },
            onFailure = { error ->
                replyInFlight.value = false
                errorEvents.emit(
                    ShuDongEvent.Message(
                        message = error.errorMessage.orEmpty(),
                        resId = R.string.shudong_error_reply_send
                    )
                )
            }
        )
        return true
    }

    companion object {
        /**
         * Four attempts 1500 ms apart span about 6 seconds of polling.
         */
        private const val TASK_POLL_MAX_ATTEMPTS = 4
        private const val TASK_POLL_INTERVAL_MS = 1500L
        private const val AI_CONVERSATION_STATUS_GENERATING = 2
        /**
         * Five failures 3000 ms apart allow about 15 seconds of failed polls before giving up.
         */
        private const val AI_CONVERSATION_POLL_MAX_FAILURES = 5
        private const val AI_CONVERSATION_POLL_INTERVAL_MS = 3000L
        private const val XIAOTING_STATUS_GENERATING = 2
        private const val XIAOTING_POLL_MAX_FAILURES = 5
        private const val XIAOTING_POLL_INTERVAL_MS = 3000L
    }
}
