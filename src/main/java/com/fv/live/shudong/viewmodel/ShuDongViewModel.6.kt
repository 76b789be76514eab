package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongInteractionReadResult
import com.fv.live.shudong.bean.ShuDongReplyPageResult
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.jvm.Volatile

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {
    private val commentEvents = MutableSharedFlow<ShuDongEvent>()
    private val replyErrors = MutableSharedFlow<String>()
    private val replyPages = MutableSharedFlow<ShuDongReplyPageResult>()
    private val polishResults = MutableSharedFlow<String>()

    private var pollFailures = 0
    private var pollAttempts = 0
    private var currentPostId: String? = null
    private var taskFetchGeneration = 0
    private val taskLoadState = MutableStateFlow(ShuDongTaskLoadState.IDLE)
    private val interactionReadResults = MutableSharedFlow<ShuDongInteractionReadResult>()

    val replyPageFlow = replyPages.asSharedFlow()
    private var accountIdentity: Pair<String, String>? = null
    @Volatile
    private var accountGeneration = 0

    fun loadReplies(postId: String, rootId: String, append: Boolean, nextCursor: String?) {
        requestHttp(
            viewModel = this,
            request = {
                val cursor = if (append) null else nextCursor
                // The root listing ("0") is fetched in smaller pages than a single thread
                val pageSize = if (rootId == "0") 20 else 50
                repository.getReplies(postId, rootId, cursor, pageSize)
            },
            success = { page ->
                replyPages.emit(ShuDongReplyPageResult(rootId, append, page))
            },
            error = { error ->
                replyErrors.emit(rootId)
                commentEvents.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_replies))
            }
        )
    }

    fun loadTasks() {
        // Each call bumps the generation so results from an earlier fetch can be told apart from
        // this one.
        val generation = ++taskFetchGeneration
        taskLoadState.value = ShuDongTaskLoadState.LOADING
        fetchTasks(generation, 0)
    }

    fun pollXiaoting(postId: String, attempt: Int) {
        requestHttp(
            viewModel = this,
            request = { repository.getXiaoting(postId) },
            success = { data ->
                if (attempt == pollAttempts && currentPostId == postId) {
                    // A success resets the count, so the limit of 5 applies only to failures since
                    // the last accepted success.
                    pollFailures = 0
                    data.newPost?.let(repository::cacheNewPost)
                    val comments = data.comments
                    // A null or empty comment list does not stop polling.
                    if (!comments.isNullOrEmpty()) {
                        stopXiaotingPolling()
                    }
                }
            },
            error = {
                pollFailures++
                if (attempt == pollAttempts && currentPostId == postId && pollFailures < 5) {
                    // Each failure retries the same attempt immediately. Failures 1 to 4 retry,
                    // and the fifth stops polling.
                    pollXiaoting(postId, attempt)
                } else if (attempt == pollAttempts && currentPostId == postId) {
                    stopXiaotingPolling()
                }
            }
        )
    }

    fun markInteractionRead(latestId: String) {
        requestHttp(
            viewModel = this,
            request = { repository.markInteractionRead(latestId) },
            success = { result ->
                interactionReadResults.emit(result)
            },
            error = { }
        )
    }

    fun <T> requestAccountData(
        request: suspend () -> HttpContentBean<T>,
        success: suspend (T) -> Unit,
        error: suspend (HFHttpException) -> Unit
    ) {
        // Refreshing first makes the snapshot below reflect the current account.
        refreshAccountIfNeeded()
        val identity = accountIdentity
        // Identity and generation are read before the request so that callbacks are dropped if the
        // account changes while it is in flight.
        val generation = accountGeneration
        requestHttp(
            viewModel = this,
            request = request,
            success = { data ->
                if (identity == accountIdentity && generation == accountGeneration) {
                    success(data)
                }
            },
            error = { exception ->
                if (identity == accountIdentity && generation == accountGeneration) {
                    error(exception)
                }
            }
        )
    }

    fun onLogout() {
        repository.invalidateHomeCache()
        // Replacing the identity makes any request started under a different identity fail the
        // check in requestAccountData.
        accountIdentity = "" to ""
        resetState()
    }

    fun polish(text: String, hint: String?): Boolean {
        // Only one AI generation runs at a time. If one is running, no request is made and false
        // is returned.
        if (!startAiGeneration(ShuDongAiGenerationState.POLISH)) {
            return false
        }
        requestHttp(
            viewModel = this,
            request = { repository.polishText(text, hint, randomId()) },
            success = { result ->
                try {
                    polishResults.emit(result.polishedText)
                } finally {
                    // Releasing in finally keeps the generation state from staying held if emit
                    // throws or is cancelled.
                    finishAiGeneration()
                }
            },
            error = { error ->
                try {
                    commentEvents.emit(ShuDongEvent.Message(error.errorMessage ?: "", R.string.shudong_error_polish))
                } finally {
                    finishAiGeneration()
                }
            }
        )
        // True means the request was started, not that it succeeded.
        return true
    }

    companion object
}
