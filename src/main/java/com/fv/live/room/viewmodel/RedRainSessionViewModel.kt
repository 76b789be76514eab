/*
 * Runs a per-account, per-room red rain claim flow: incoming open events are queued, checked
 * against a server status request, and promoted one at a time to the single active session that
 * the UI reads through a StateFlow. Session records are persisted through RedRainSessionStore, so
 * attempts, dismissals and shown results survive re-entry. A generation counter, the account/room
 * pair and the login uid are rechecked after every suspension, so late callbacks from an old room
 * or account are ignored. enter starts a 50 ms polling loop that republishes the countdown,
 * refresh routes status into acceptStatus or acceptQueuedStatus, and click, markWinResultPresented
 * and close change the active session under the mutex.
 */
package com.fv.live.room.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fv.live.room.bean.RedRainOutcome
import com.fv.live.room.bean.RedRainPhase
import com.fv.live.room.bean.RedRainSessionKey
import com.fv.live.room.bean.RedRainSessionRecord
import com.fv.live.room.bean.RedRainStatusBean
import com.fv.live.room.bean.RedRainUiState
import com.fv.live.room.repository.AlchemyRedRainRepository
import com.fv.live.room.repository.RedRainSessionStore
import com.hf.baselib.bean.RedRainOpenBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.UserInfoUtils
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RedRainSessionViewModel : ViewModel() {

    /**
     * A queued rain waiting to become active; startsAt and deadline are elapsedRealtime
     * milliseconds and stay mutable because acceptQueuedStatus tightens them from server time,
     * while openTm and expireTm keep the event's units, which the code treats as seconds by
     * multiplying differences by 1000.
     */
    data class PendingRain(
        val key: RedRainSessionKey,
        val openTm: Long,
        val expireTm: Long,
        var startsAt: Long,
        var deadline: Long
    )

    /**
     * In-memory wrapper around a persisted record; deadline is elapsedRealtime milliseconds,
     * eligible comes from server status, inFlight covers a pending claim request, and
     * resultVisible keeps a presented result on screen until it is closed.
     */
    data class SessionState(
        var record: RedRainSessionRecord,
        var deadline: Long,
        var eligible: Boolean,
        var inFlight: Boolean = false,
        var confirming: Boolean = false,
        var showMissedAfterConfirmExpiry: Boolean = false,
        var resultVisible: Boolean = false,
        var resultPresentationSaving: Boolean = false
    ) {
        /**
         * Prints under the label Session instead of the class name.
         */
        override fun toString() =
            "Session(record=$record, deadline=$deadline, eligible=$eligible, inFlight=$inFlight, " +
                "confirming=$confirming, showMissedAfterConfirmExpiry=$showMissedAfterConfirmExpiry, " +
                "resultVisible=$resultVisible, resultPresentationSaving=$resultPresentationSaving)"
    }

    internal val repository = AlchemyRedRainRepository()
    private val store = RedRainSessionStore()
    /**
     * Serializes network callbacks and the click, present and close coroutines; enqueue, enter,
     * setConfirming and the setup part of refresh run without it on the caller's thread.
     */
    internal val mutex = Mutex()
    /**
     * Sessions by rain key; enter prunes entries that are closed, presented or expired without an
     * attempt.
     */
    private val sessions = mutableMapOf<RedRainSessionKey, SessionState>()
    /**
     * Remembers the current session per account and room, so entering a room again restores its
     * activeKey.
     */
    private val currentKeys = mutableMapOf<Pair<String, Long>, RedRainSessionKey>()
    /**
     * FIFO of pending rains per account and room; only the head is ever examined or removed.
     */
    private val queues = mutableMapOf<Pair<String, Long>, ArrayDeque<PendingRain>>()
    /**
     * Rain ids already accepted per context; the shown code never clears it, so each rainId is
     * queued at most once per context for the life of this ViewModel.
     */
    private val seenRainIds = mutableMapOf<Pair<String, Long>, MutableSet<Long>>()
    /**
     * Keys with a close in progress; blocks a second close and is reported to the UI as a closing
     * flag.
     */
    private val dismissedKeys = mutableSetOf<RedRainSessionKey>()
    /**
     * Makes the automatic close in publishState fire at most once per key until enter prunes the
     * session.
     */
    private val autoClosedKeys = mutableSetOf<RedRainSessionKey>()
    /**
     * Together with pendingRefresh this coalesces status requests: one runs per context, and any
     * number of calls made meanwhile are replayed as a single refresh in finishRefresh.
     */
    private val refreshing = mutableSetOf<Pair<String, Long>>()
    private val pendingRefresh = mutableSetOf<Pair<String, Long>>()

    private val mutableState = MutableStateFlow(RedRainUiState())
    val state: StateFlow<RedRainUiState> = mutableState.asStateFlow()
    /**
     * With no replay, errors emitted while nobody collects are not kept.
     */
    private val mutableErrors = MutableSharedFlow<RedRainOutcome>(extraBufferCapacity = 1)
    val errors: SharedFlow<RedRainOutcome> = mutableErrors.asSharedFlow()

    internal var accountUid = ""
    internal var roomUid = 0L
    /**
     * True between enter and leave; generation is bumped on every context change and on leave to
     * invalidate pending callbacks and timers.
     */
    internal var active = false
    internal var generation = 0L
    /**
     * activeKey is the session shown to the UI; pendingKey is the queued candidate whose status
     * request is running.
     */
    private var activeKey: RedRainSessionKey? = null
    private var pendingKey: RedRainSessionKey? = null
    /**
     * Set only after a status with a positive server time or on activating a queued candidate;
     * click refuses and publishState hides unattempted sessions while it is false.
     */
    private var claimArmed = false
    private var sessionWatchJob: Job? = null
    internal var queueJob: Job? = null

    /**
     * True only if nothing changed since the work started: still active, same generation, same
     * account/room and the same logged-in uid.
     */
    private fun isSessionActive(expectedGeneration: Long, context: Pair<String, Long>) =
        active && generation == expectedGeneration &&
            context == (accountUid to roomUid) && UserInfoUtils.getLoginUid() == accountUid

    /**
     * Same check as isSessionActive, but compares the room against the one in the status response.
     */
    private fun matchesStatus(
        expectedGeneration: Long,
        expectedAccountUid: String,
        status: RedRainStatusBean
    ) = active && generation == expectedGeneration && accountUid == expectedAccountUid &&
        roomUid == status.roomUid && UserInfoUtils.getLoginUid() == expectedAccountUid

    fun enqueue(event: RedRainOpenBean) {
        val loginUid = UserInfoUtils.getLoginUid().orEmpty()
        // Drops events for another account or room, non-positive rain ids and windows where expiry
        // is not after opening.
        if (!active || loginUid != accountUid || event.roomUid != roomUid || event.rainId <= 0 ||
            event.expireTm <= event.openTm
        ) {
            return
        }
        val context = accountUid to roomUid
        val key = RedRainSessionKey(accountUid, roomUid, event.rainId)
        // Skips rains that are already active, pending or known as a session; the add also marks
        // the id as seen, so a repeat event is ignored.
        if (key == activeKey || key == pendingKey || sessions.containsKey(key) ||
            !seenRainIds.getOrPut(context) { mutableSetOf() }.add(event.rainId)
        ) {
            return
        }
        // The event's own time anchors server offsets to the local clock; example: tm 100, openTm
        // 105, expireTm 130, now 50000 gives startsAt 55000 and deadline 80000, and without tm the
        // anchor is openTm so the rain starts now with 25 s left.
        val anchorTm = event.tm?.takeIf { it > 0 } ?: event.openTm
        val now = SystemClock.elapsedRealtime()
        val startsAt = now + (event.openTm - anchorTm).coerceAtLeast(0L) * 1_000L
        val deadline = now + (event.expireTm - anchorTm).coerceAtLeast(0L) * 1_000L
        queues.getOrPut(context) { ArrayDeque() }.addLast(
            PendingRain(key, event.openTm, event.expireTm, startsAt, deadline)
        )
        // Only starts the queue when no session is active or being checked; otherwise the event
        // waits until clearActiveKey or finishRefresh drains it.
        if (activeKey == null && pendingKey == null) activateQueue(context)
    }

    fun enter(accountUid: String, roomUid: Long) {
        // Prunes sessions that are not in flight and are dismissed, presented, or expired without
        // an attempt; attempted sessions with an unshown result are kept so they can be shown
        // again.
        val expiredKeys = sessions
            .filterValues {
                !it.inFlight && (
                    it.record.dismissed || it.record.resultPresented ||
                        (!it.record.attempted && SystemClock.elapsedRealtime() >= it.deadline)
                    )
            }.keys
            .toSet()
        expiredKeys.forEach {
            sessions.remove(it)
            autoClosedKeys.remove(it)
        }
        currentKeys.entries.removeAll { it.value in expiredKeys }
        if (activeKey in expiredKeys) activeKey = null
        // A new account or room starts a new generation so earlier callbacks and the queue timer
        // are ignored, and restores that context's remembered session; queues of the old context
        // are kept.
        if (accountUid != this.accountUid || roomUid != this.roomUid) {
            generation++
            queueJob?.cancel()
            queueJob = null
            this.accountUid = accountUid
            this.roomUid = roomUid
            activeKey = currentKeys[accountUid to roomUid]
            pendingKey = null
        }
        active = true
        // A fresh status must arrive before a click can claim again after entering.
        claimArmed = false
        publishState()
        val context = this.accountUid to this.roomUid
        // activateQueue itself issues the refresh once a candidate is ready, so only one of the
        // two paths runs.
        if (activeKey == null && !queues[context].isNullOrEmpty()) {
            activateQueue(context)
        } else {
            refresh()
        }
        sessionWatchJob?.cancel()
        // Every 50 ms it republishes the countdown, which also drives the missed latch and
        // automatic close; if the login uid changes it re-enters with the new account, starting a
        // new generation, and stops this loop.
        sessionWatchJob = viewModelScope.launch {
            while (active) {
                val currentLoginUid = UserInfoUtils.getLoginUid()
                if (currentLoginUid != this@RedRainSessionViewModel.accountUid) {
                    enter(currentLoginUid.orEmpty(), this@RedRainSessionViewModel.roomUid)
                    break
                }
                publishState()
                delay(50)
            }
        }
    }

    fun refresh() {
        if (!active) return
        // The account uid must parse as a positive number; the parsed value is only used for this
        // check.
        val accountUid = accountUid.toLongOrNull() ?: return
        if (accountUid <= 0 || roomUid <= 0) return
        val context = this.accountUid to roomUid
        if (!refreshing.add(context)) {
            pendingRefresh += context
            return
        }
        // Snapshots used to spot stale results; deadlines count from startedAt, before the server
        // stamped serverTm, so network delay shortens rather than extends the local window.
        val startedGeneration = generation
        val startedPending = pendingKey
        val startedAt = SystemClock.elapsedRealtime()
        requestHttp(
            request = { repository.status(context.second) },
            success = { result ->
                mutex.withLock {
                    // The result is applied only if the generation, context and pending candidate
                    // are still the ones the request started with.
                    if (active && generation == startedGeneration &&
                        context == (this@RedRainSessionViewModel.accountUid to roomUid) &&
                        startedPending == pendingKey
                    ) {
                        // A status counts only for this room with a positive server time, and arms
                        // claiming.
                        if (result.status?.roomUid == roomUid &&
                            (result.status?.serverTm ?: 0L) > 0L
                        ) {
                            claimArmed = true
                            acceptStatus(
                                result.status!!,
                                startedAt,
                                startedGeneration,
                                startedPending
                            )
                        } else if (result.error != null) {
                            // A reported error drops the candidate being checked before the error
                            // is emitted.
                            startedPending?.let {
                                removeQueuedCandidate(context, it)
                            }
                            mutableErrors.emit(result.error)
                        } else {
                            // An empty status also drops the candidate so the queue can move on.
                            startedPending?.let { removeQueuedCandidate(context, it) }
                        }
                    }
                }
                finishRefresh(context)
            },
            onError = {
                mutex.withLock {
                    if (active && generation == startedGeneration &&
                        context == (this@RedRainSessionViewModel.accountUid to roomUid) &&
                        startedPending == pendingKey
                    ) {
                        startedPending?.let { removeQueuedCandidate(context, it) }
                        mutableErrors.emit(
                            RedRainOutcome(RedRainOutcome.Kind.NETWORK_ERROR)
                        )
                    }
                }
                finishRefresh(context)
            }
        )
    }

    fun setConfirming(key: RedRainSessionKey, confirming: Boolean) {
        // Runs without the mutex; publishState latches a missed result if time runs out while
        // confirming.
        sessions[key]?.confirming = confirming
        publishState()
    }

    fun click(key: RedRainSessionKey) {
        viewModelScope.launch {
            mutex.withLock {
                val current = sessions[key] ?: return@withLock
                // A click counts only for the active, armed, eligible, untried and unclosed
                // session of the logged-in account before its deadline.
                if (!active || !claimArmed || key != activeKey || key.accountUid != UserInfoUtils.getLoginUid() ||
                    current.record.attempted || current.record.dismissed ||
                    current.record.resultPresented ||
                    !current.eligible ||
                    SystemClock.elapsedRealtime() >= current.deadline
                ) {
                    return@withLock
                }
                // attempted is persisted before the request, so after a restart the session comes
                // back with an UNKNOWN outcome instead of allowing a second claim.
                current.record = current.record.copy(attempted = true)
                current.inFlight = true
                try {
                    store.save(current.record)
                } catch (error: Exception) {
                    // Cancellation is rethrown; any other save failure shows a STORAGE_ERROR
                    // result and sends no request.
                    if (error is CancellationException) throw error
                    current.inFlight = false
                    current.record = current.record.copy(
                        outcome = RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR)
                    )
                    publishState()
                    return@withLock
                }
                // The save may suspend, so login and deadline are checked again; a changed account
                // ends as UNKNOWN, a passed deadline as MISSED.
                if (key.accountUid != UserInfoUtils.getLoginUid()) {
                    finishClaim(current, RedRainOutcome(RedRainOutcome.Kind.UNKNOWN))
                    return@withLock
                }
                if (SystemClock.elapsedRealtime() >= current.deadline) {
                    finishClaim(current, RedRainOutcome(RedRainOutcome.Kind.MISSED))
                    return@withLock
                }
                // Callbacks take the mutex on their own and update this SessionState object even
                // if it has since left the map.
                requestHttp(
                    request = { repository.claim(key.rainId, key.accountUid) },
                    success = { outcome ->
                        mutex.withLock { finishClaim(current, outcome) }
                    },
                    onError = {
                        mutex.withLock {
                            finishClaim(current, RedRainOutcome(RedRainOutcome.Kind.NETWORK_ERROR))
                        }
                    }
                )
            }
        }
    }

    fun markWinResultPresented(key: RedRainSessionKey) {
        val current = sessions[key] ?: return
        // Only a WON result of the active session that is not yet marked presented is saved.
        if (key != activeKey || current.record.outcome?.kind != RedRainOutcome.Kind.WON ||
            current.record.resultPresented
        ) {
            return
        }
        if (current.resultPresentationSaving) return
        // resultVisible is set at once so publishState keeps showing the result after
        // resultPresented flips; resultPresentationSaving stops a second save.
        current.resultVisible = true
        current.resultPresentationSaving = true
        viewModelScope.launch {
            mutex.withLock {
                val session = sessions[key] ?: return@withLock
                // Rechecked under the lock because close may already have saved the record.
                if (session.record.resultPresented) {
                    session.resultPresentationSaving = false
                    return@withLock
                }
                val updated = session.record.copy(resultPresented = true)
                try {
                    store.save(updated)
                } catch (error: Exception) {
                    if (error is CancellationException) throw error
                    // On failure the record stays unpresented and the result stays visible, so a
                    // later call can retry.
                    session.resultPresentationSaving = false
                    if (active && key == activeKey && key.accountUid == UserInfoUtils.getLoginUid()) {
                        mutableErrors.emit(
                            RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR)
                        )
                    }
                    return@withLock
                }
                session.record = updated
                session.resultPresentationSaving = false
                publishState()
            }
        }
    }

    fun close(key: RedRainSessionKey, dismissed: Boolean) {
        // dismissed true saves a user dismissal, false marks the result as presented; the set add
        // rejects a close already in progress, and publishState reports the closing flag right
        // away.
        if (!dismissedKeys.add(key)) return
        publishState()
        viewModelScope.launch {
            mutex.withLock {
                val current = sessions[key] ?: run {
                    dismissedKeys -= key
                    return@withLock
                }
                // A result already saved as presented only needs hiding and releasing the active
                // key, without another save.
                if (!dismissed && current.record.resultPresented) {
                    current.resultVisible = false
                    dismissedKeys -= key
                    clearActiveKey(key)
                    return@withLock
                }
                // Either flag makes enter prune the session and stops acceptStatus from restoring
                // it.
                val updated = if (dismissed) {
                    current.record.copy(dismissed = true)
                } else {
                    current.record.copy(resultPresented = true)
                }
                try {
                    store.save(updated)
                } catch (error: Exception) {
                    // After a save failure the session stays active and the key can be closed
                    // again, but autoClosedKeys still holds it, so publishState will not close it
                    // automatically a second time.
                    if (error is CancellationException) throw error
                    if (active && key == activeKey && key.accountUid == UserInfoUtils.getLoginUid()) {
                        mutableErrors.emit(
                            RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR)
                        )
                    }
                    dismissedKeys -= key
                    publishState()
                    return@withLock
                }
                current.record = updated
                current.resultVisible = false
                dismissedKeys -= key
                // Frees the active slot and moves on to the next queued rain or a refresh.
                clearActiveKey(key)
            }
        }
    }

    fun leave(roomUid: Long) {
        // Calls for another room are ignored; sessions, queues, activeKey and currentKeys are kept
        // so entering the same room again resumes them.
        if (this.roomUid != roomUid) return
        active = false
        generation++
        pendingKey = null
        sessionWatchJob?.cancel()
        sessionWatchJob = null
        queueJob?.cancel()
        queueJob = null
        mutableState.value = RedRainUiState()
    }

    private fun publishState() {
        val key = activeKey
        val current = key?.let { sessions[it] }
        // The UI gets an empty state unless the active session belongs to the current, logged-in
        // context and is neither dismissed nor presented and hidden.
        if (!active || key == null || current == null || key.accountUid != accountUid ||
            key.roomUid != roomUid || key.accountUid != UserInfoUtils.getLoginUid() ||
            current.record.dismissed ||
            (current.record.resultPresented && !current.resultVisible)
        ) {
            mutableState.value = RedRainUiState()
            return
        }
        val remaining = (current.deadline - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        // Latches MISSED once a user was confirming when time ran out without an attempt, so that
        // result shows even after the deadline.
        if (current.confirming && !current.record.attempted && remaining == 0L) {
            current.showMissedAfterConfirmExpiry = true
        }
        // Example: untried, armed, eligible with 1200 ms left gives RAINING; at 0 ms it is HIDDEN
        // and closes itself; tried and in flight gives WAITING, then RESULT.
        val phase = when {
            current.showMissedAfterConfirmExpiry -> RedRainPhase.RESULT
            !current.record.attempted && (!claimArmed || !current.eligible) -> RedRainPhase.HIDDEN
            remaining > 0L -> RedRainPhase.RAINING
            !current.record.attempted -> RedRainPhase.HIDDEN
            current.inFlight -> RedRainPhase.WAITING
            else -> RedRainPhase.RESULT
        }
        val outcome = if (current.showMissedAfterConfirmExpiry) {
            RedRainOutcome(RedRainOutcome.Kind.MISSED)
        } else {
            current.record.outcome
        }
        mutableState.value = RedRainUiState(key, phase, remaining, outcome, key in dismissedKeys)
        // A hidden session with no time left and no presented result is closed once as finished.
        if (phase == RedRainPhase.HIDDEN && remaining == 0L &&
            !current.record.resultPresented &&
            autoClosedKeys.add(key)
        ) {
            close(key, dismissed = false)
        }
    }

    private suspend fun acceptStatus(
        status: RedRainStatusBean,
        requestStartedAt: Long,
        expectedGeneration: Long,
        expectedPendingKey: RedRainSessionKey?
    ) {
        val expectedAccountUid = accountUid
        val context = expectedAccountUid to roomUid
        // With nothing active or pending, restores the newest persisted attempt for this account
        // and room that was never closed, as ineligible and with an UNKNOWN outcome if none was
        // saved.
        if (activeKey == null && expectedPendingKey == null) {
            val persisted = try {
                store.latest(expectedAccountUid, roomUid)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                if (matchesStatus(expectedGeneration, expectedAccountUid, status)) {
                    mutableErrors.emit(RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR))
                }
                return
            }
            if (!matchesStatus(expectedGeneration, expectedAccountUid, status)) return
            if (persisted?.attempted == true && !persisted.dismissed && !persisted.resultPresented) {
                val deadline = requestStartedAt +
                    (persisted.expireTm - status.serverTm) * 1_000L
                sessions[persisted.key] = SessionState(
                    record = persisted.copy(
                        outcome = persisted.outcome
                            ?: RedRainOutcome(RedRainOutcome.Kind.UNKNOWN)
                    ),
                    deadline = deadline,
                    eligible = false
                )
                activeKey = persisted.key
                currentKeys[context] = persisted.key
            }
        }
        // For an existing session the status only tightens the deadline, and updates eligibility
        // only when it describes the same rain; an attempted or still running session stops here.
        activeKey?.let { key ->
            sessions[key]?.let { current ->
                if (!current.record.dismissed && !current.record.resultPresented) {
                    val authoritativeDeadline = requestStartedAt +
                        (current.record.expireTm - status.serverTm) * 1_000L
                    // Server time can only shorten the local deadline, never extend it.
                    current.deadline = minOf(current.deadline, authoritativeDeadline)
                    if (status.rainId == current.record.key.rainId) {
                        current.eligible = status.canClaim && !status.hasClaimed &&
                            status.rainStatus == 1
                    }
                    if (current.record.attempted || current.deadline > SystemClock.elapsedRealtime()) {
                        publishState()
                        return
                    }
                }
            }
        }
        // A candidate being checked is handled by acceptQueuedStatus instead of the status rain.
        if (activeKey == null && expectedPendingKey != null) {
            acceptQueuedStatus(status, requestStartedAt, expectedGeneration, expectedPendingKey)
            return
        }
        if (!status.valid) {
            publishState()
            return
        }
        // The saved record for the status rain keeps earlier attempts and closes in effect.
        val key = RedRainSessionKey(expectedAccountUid, roomUid, status.rainId)
        val saved = try {
            store.load(key)
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            if (matchesStatus(expectedGeneration, expectedAccountUid, status)) {
                mutableErrors.emit(RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR))
            }
            return
        }
        if (!matchesStatus(expectedGeneration, expectedAccountUid, status)) return
        // Eligibility also requires the server clock to have reached the opening time.
        val eligible = status.canClaim && !status.hasClaimed && status.rainStatus == 1 &&
            status.serverTm >= status.openTm
        val deadline = requestStartedAt + (status.expireTm - status.serverTm) * 1_000L
        val record = saved ?: RedRainSessionRecord(key, status.openTm, status.expireTm)
        // Closed records, and untried rains that are ineligible or already expired, are not shown.
        if (record.dismissed || record.resultPresented ||
            (!record.attempted && (!eligible || deadline <= SystemClock.elapsedRealtime()))
        ) {
            return
        }
        // An existing SessionState keeps its flags; a new one for an attempt without outcome gets
        // UNKNOWN.
        val current = sessions.getOrPut(key) {
            SessionState(record = record, deadline = deadline, eligible = eligible).also { state ->
                if (record.attempted && record.outcome == null) {
                    state.record = record.copy(outcome = RedRainOutcome(RedRainOutcome.Kind.UNKNOWN))
                }
            }
        }
        current.deadline = minOf(current.deadline, deadline)
        current.eligible = eligible
        // Replaces any expired, untried active session with the status rain.
        activeKey = key
        currentKeys[context] = key
        publishState()
    }

    private suspend fun acceptQueuedStatus(
        status: RedRainStatusBean,
        requestStartedAt: Long,
        expectedGeneration: Long,
        expectedPendingKey: RedRainSessionKey
    ) {
        val context = expectedPendingKey.accountUid to expectedPendingKey.roomUid
        val candidate = queues[context]?.firstOrNull()
        // If the candidate is no longer the queue head or no longer pending, only the pending mark
        // is dropped.
        if (candidate == null || candidate.key != expectedPendingKey || pendingKey != expectedPendingKey) {
            pendingKey = null
            return
        }
        if (!status.valid) {
            removeQueuedCandidate(context, expectedPendingKey)
            publishState()
            return
        }

        // The status window can shorten, but never extend, the queued deadline.
        val statusDeadline = requestStartedAt +
            (candidate.expireTm - status.serverTm) * 1_000L
        // Example: startedAt 10000, expireTm 130, serverTm 110 gives 30000, so a queued deadline
        // of 32000 becomes 30000.
        candidate.deadline = min(candidate.deadline, statusDeadline)
        // Not open yet on the server clock: startsAt only moves later, for example openTm 115
        // gives 15000, and clearing pendingKey lets the timer pick the candidate up again.
        if (status.serverTm < candidate.openTm) {
            candidate.startsAt = max(
                candidate.startsAt,
                requestStartedAt + (candidate.openTm - status.serverTm) * 1_000L
            )
            pendingKey = null
            scheduleQueueActivation(context, candidate.startsAt - SystemClock.elapsedRealtime())
            publishState()
            return
        }
        // Expired rains, or those with 3 s or less left, are dropped.
        if (status.serverTm >= candidate.expireTm ||
            candidate.deadline - SystemClock.elapsedRealtime() <= MIN_CLAIM_WINDOW_MS
        ) {
            removeQueuedCandidate(context, expectedPendingKey)
            publishState()
            return
        }
        // The candidate is then activated as eligible without a server check for its own rain.
        if (status.rainId != expectedPendingKey.rainId) {
            // A status for another rain activates the queued candidate with its own deadline.
            activateQueuedCandidate(
                context, candidate, candidate.deadline, expectedGeneration = expectedGeneration
            )
            return
        }

        // For the same rain the tighter of the queued and the status deadline wins.
        val deadline = minOf(
            candidate.deadline,
            requestStartedAt + (status.expireTm - status.serverTm) * 1_000L
        )
        val eligible = status.canClaim && !status.hasClaimed && status.rainStatus == 1 &&
            status.serverTm >= status.openTm
        val persisted = try {
            store.load(expectedPendingKey)
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            if (isSessionActive(expectedGeneration, context)) {
                mutableErrors.emit(RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR))
            }
            // A load failure drops the candidate so the queue does not stall on it.
            removeQueuedCandidate(context, expectedPendingKey)
            return
        }
        if (!isSessionActive(expectedGeneration, context)) return
        // Already handled, ineligible or nearly expired candidates are dropped instead of shown.
        if (persisted?.attempted == true || persisted?.dismissed == true ||
            persisted?.resultPresented == true || !eligible ||
            deadline - SystemClock.elapsedRealtime() <= MIN_CLAIM_WINDOW_MS
        ) {
            removeQueuedCandidate(context, expectedPendingKey)
            publishState()
            return
        }
        activateQueuedCandidate(context, candidate, deadline, persisted, expectedGeneration)
    }

    /**
     * Loads the record unless given, then rechecks the context and pending mark after the
     * suspension before moving the candidate out of the queue into an armed, eligible active
     * session and stopping the queue timer.
     */
    private suspend fun activateQueuedCandidate(
        context: Pair<String, Long>,
        candidate: PendingRain,
        deadline: Long,
        persisted: RedRainSessionRecord? = null,
        expectedGeneration: Long
    ) {
        val saved = try {
            persisted ?: store.load(candidate.key)
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            mutableErrors.emit(RedRainOutcome(RedRainOutcome.Kind.STORAGE_ERROR))
            removeQueuedCandidate(context, candidate.key)
            return
        }
        if (!active || generation != expectedGeneration || context != (accountUid to roomUid) ||
            pendingKey != candidate.key || candidate.key.accountUid != UserInfoUtils.getLoginUid()
        ) {
            return
        }
        removeQueuedCandidate(context, candidate.key)
        // A rain already tried or closed is only dropped from the queue.
        if (saved?.attempted == true || saved?.dismissed == true || saved?.resultPresented == true) {
            publishState()
            return
        }
        val record = saved ?: RedRainSessionRecord(candidate.key, candidate.openTm, candidate.expireTm)
        sessions[candidate.key] = SessionState(record, deadline, eligible = true)
        activeKey = candidate.key
        currentKeys[context] = candidate.key
        claimArmed = true
        queueJob?.cancel()
        queueJob = null
        publishState()
    }

    /**
     * Always clears the in-progress flag, then either replays one coalesced refresh or starts the
     * queue if nothing is active or pending.
     */
    private fun finishRefresh(context: Pair<String, Long>) {
        refreshing.remove(context)
        if (!active || context != accountUid to roomUid) return
        if (pendingRefresh.remove(context)) {
            refresh()
        } else if (activeKey == null && pendingKey == null && !queues[context].isNullOrEmpty()) {
            activateQueue(context)
        }
    }

    /**
     * Discards heads with 3 s or less left, waits for a head that has not started yet, or marks
     * the ready head pending, disarms claiming and refreshes so the answer goes through
     * acceptQueuedStatus.
     */
    internal fun activateQueue(context: Pair<String, Long>) {
        if (!active || context != accountUid to roomUid || activeKey != null || pendingKey != null) {
            return
        }
        val queue = queues[context] ?: return
        while (queue.isNotEmpty()) {
            val candidate = queue.firstOrNull() ?: return
            val now = SystemClock.elapsedRealtime()
            if (candidate.deadline - now <= MIN_CLAIM_WINDOW_MS) {
                removeQueuedCandidate(context, candidate.key)
                continue
            }
            if (candidate.startsAt > now) {
                scheduleQueueActivation(context, candidate.startsAt - now)
                return
            }
            queueJob?.cancel()
            queueJob = null
            pendingKey = candidate.key
            claimArmed = false
            refresh()
            return
        }
        // A drained queue is removed from the map.
        queues.remove(context)
    }

    /**
     * Keeps one timer per ViewModel, dropped if the generation changed; a delay at or below zero
     * resumes at once.
     */
    private fun scheduleQueueActivation(context: Pair<String, Long>, delayMs: Long) {
        queueJob?.cancel()
        val expectedGeneration = generation
        queueJob = viewModelScope.launch {
            delay(delayMs)
            if (!active || expectedGeneration != generation) return@launch
            queueJob = null
            activateQueue(context)
        }
    }

    private fun removeQueuedCandidate(context: Pair<String, Long>, key: RedRainSessionKey) {
        val queue = queues[context]
        // Only the head is removed, and only if it is the given key.
        if (queue?.firstOrNull()?.key == key) queue?.removeFirst()
        if (queue?.isEmpty() == true) queues.remove(context)
        if (pendingKey == key) pendingKey = null
    }

    private fun clearActiveKey(key: RedRainSessionKey) {
        if (activeKey != key) return
        val context = key.accountUid to key.roomUid
        activeKey = null
        // The two-argument remove drops the mapping only if it still points at this key.
        currentKeys.remove(context, key)
        claimArmed = false
        publishState()
        // activateQueue returns Unit, so refresh runs only when the queue is missing or empty.
        queues[context]?.takeIf { it.isNotEmpty() }?.let {
            activateQueue(context)
        } ?: refresh()
    }

    /**
     * Clears the in-flight mark, keeps the outcome in memory, saves it best effort and
     * republishes; callers hold the mutex.
     */
    internal suspend fun finishClaim(current: SessionState, outcome: RedRainOutcome) {
        current.inFlight = false
        current.record = current.record.copy(outcome = outcome)
        try {
            store.save(current.record)
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            // The outcome stays in memory even if saving fails.
        }
        publishState()
    }

    companion object {
        /**
         * Rains with this many milliseconds or fewer left are dropped rather than shown.
         */
        private const val MIN_CLAIM_WINDOW_MS = 3_000L
    }
}
