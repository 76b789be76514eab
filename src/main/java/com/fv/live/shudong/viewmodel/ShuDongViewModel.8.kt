package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongReactionChanged
import com.fv.live.shudong.bean.ShuDongSummonResult
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ShuDongViewModel : BaseViewModel<ShuDongRepository>() {

    companion object

    private var pollGeneration = 0
    private var currentPostId: String? = null
    private var awaitingConversationStart = false
    private var consecutiveFailures = 0
    private var polling = false
    private var conversationSequence = 0

    @Volatile
    private var initialPollingGeneration = 0

    // Keys are "type:targetId" for reactions whose request is still running.
    private val pendingReactions = mutableSetOf<String>()
    private val _followState = MutableStateFlow(false)
    private val _reactionChangedFlow = MutableSharedFlow<ShuDongReactionChanged>()
    private val likeFlow = MutableSharedFlow<ShuDongSummonResult>()
    private val deleteFlow = MutableSharedFlow<ShuDongSummonResult>()

    // Birthday (year, month, day) of the post that Xiaoting is polling for.
    private var birthday = Triple(0, 0, 0)
    private var initialAiRoles: Set<Int> = emptySet()
    private val aiPollingGenerationIds = mutableMapOf<String, Int>()
    private val aiPollingFailureCounts = mutableMapOf<String, Int>()
    private val errorFlow = MutableSharedFlow<ShuDongEvent>()

    fun savePrivacy(privacyType: Int, privacyValue: Int) {
        requestHttp(
            block = { repository.savePrivacy(privacyType, privacyValue) },
            onSuccess = { errorFlow.emit(ShuDongEvent.PrivacySaved) },
            onError = { errorFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_save)) },
        )
    }

    fun startAiConversationPolling(rootId: String, conversationId: String) {
        // One counter serves all conversations, so restarting the same conversationId stores a
        // newer generation than any earlier start.
        val generation = ++conversationSequence
        aiPollingGenerationIds[conversationId] = generation
        aiPollingFailureCounts[conversationId] = 0
        pollAiConversation(rootId, conversationId, generation)
    }

    fun stopAiConversationPolling() {
        aiPollingGenerationIds.clear()
        aiPollingFailureCounts.clear()
    }

    fun stopInitialAiPolling() {
        initialAiRoles = emptySet()
        initialPollingGeneration++
    }

    fun stopXiaotingPolling() {
        // A repeat stop with no current post leaves pollGeneration unchanged.
        if (currentPostId == null) return
        currentPostId = null
        birthday = Triple(0, 0, 0)
        awaitingConversationStart = false
        consecutiveFailures = 0
        polling = false
        pollGeneration++
    }

    fun summonXiaoting(postId: String, birthdayYear: Int, birthdayMonth: Int, birthdayDay: Int): Boolean {
        // The follow state doubles as an in-flight guard, so a repeat summon returns false until
        // the current request succeeds or fails.
        if (_followState.value) return false
        _followState.value = true
        requestHttp(
            block = { repository.summonXiaoting(postId, birthdayYear, birthdayMonth, birthdayDay) },
            onSuccess = {
                _followState.value = false
                likeFlow.emit(it)
                beginPost(postId, birthdayYear, birthdayMonth, birthdayDay, awaitingConversation = true)
                if (it.status == 2) {
                    polling = true
                    deleteFlow.emit(it)
                }
            },
            onError = {
                _followState.value = false
                errorFlow.emit(ShuDongEvent.Message(it.errorMessage ?: "", R.string.shudong_error_summon_xiaoting))
            },
        )
        // True means only that the request was sent, not that the summon succeeded.
        return true
    }

    fun toggleReaction(type: Int, targetId: String, active: Boolean): Boolean {
        if (targetId.isBlank()) return false
        val key = "$type:$targetId"
        // A second toggle for the same type and target is ignored while the first request runs;
        // the key is removed on both success and error, so a failed request never blocks later
        // toggles.
        if (!pendingReactions.add(key)) return false
        requestHttp(
            block = { repository.toggleReaction(active, type, targetId) },
            onSuccess = {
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

    fun updateInitialAiPolling(postId: String, roles: Set<Int>) {
        // An unchanged role set keeps the current polling run instead of starting a new one.
        if (initialAiRoles == roles) return
        initialAiRoles = roles.toSet()
        // The generation rises even when roles is empty, so an empty set also ends the previous
        // run.
        val generation = ++initialPollingGeneration
        if (roles.isNotEmpty()) pollInitialAiReplies(postId, generation)
    }

    fun updateXiaotingPolling(postId: String, shouldPoll: Boolean) {
        if (!shouldPoll) {
            // Keep polling the same post while its conversation has not started yet.
            if (currentPostId == postId && awaitingConversationStart) return
            stopXiaotingPolling()
            return
        }
        if (currentPostId != postId) {
            // A different post starts with a zero birthday and does not wait for a conversation to
            // start.
            beginPost(postId, 0, 0, 0, awaitingConversation = false)
        }
    }
}
