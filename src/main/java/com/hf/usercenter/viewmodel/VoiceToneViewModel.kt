/*
 * Runs a voice-tone recording flow: it loads reading text and the server's progress record,
 * records a local audio clip, and uploads and submits that clip or an existing server draft,
 * publishing everything as one immutable State plus one-shot Events. Network calls go through
 * launchRequest, which tags each with the current session so that background(), leave() or an
 * account change drop late results. A separate generation counter does the same for recorder and
 * directory-preparation callbacks. prepare() must succeed before startRecording() is accepted, and
 * submit() re-reads server progress before uploading and submitting.
 */
package com.hf.usercenter.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.hf.baselib.R
import com.hf.baselib.bean.VoiceToneCardResponse
import com.hf.baselib.bean.VoiceToneConfig
import com.hf.baselib.bean.VoiceToneProgress
import com.hf.baselib.bean.VoiceToneUpload
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.utils.ContextHolder
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.repository.VoiceToneRepository
import com.hf.usercenter.voicetone.VoiceToneRecorder
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceToneViewModel : BaseViewModel<VoiceToneRepository>() {

    /**
     * Immutable snapshot for the UI; every change goes through updateState, which publishes a
     * whole new value.
     */
    data class State(
        val progress: VoiceToneProgress? = null,
        val reading: String = "",
        val local: File? = null,
        val durationMs: Long = 0L,
        val recording: Boolean = false,
        val autoStoppedAtLimit: Boolean = false,
        val busy: Boolean = false,
        val loading: Boolean = false,
        val error: String? = null,
        val readingError: String? = null,
        val preparing: Boolean = false,
        val retryAllowed: Boolean = false
    ) {
        /**
         * A clip is valid only from 5 to 60 seconds inclusive, e.g. 4,999 ms is rejected and
         * 60,000 ms accepted.
         */
        val valid: Boolean
            get() = local != null && durationMs in 5_000..60_000

        val awaitingResult: Boolean
            get() = progress?.status == 1 && error == null

        /**
         * Mirrors the checks in submit(): nothing may be in flight, and progress must be known
         * with canRecord set.
         */
        val canSubmit: Boolean
            get() {
                if (busy || loading || recording || preparing) return false
                val state = progress ?: return false
                if (!state.known() || state.canRecord == null) return false
                // Without a valid clip that may be recorded, submission can only fall back to a
                // server draft.
                if (!valid || !state.mayRecord()) {
                    if (local != null) return false
                    // A draft needs no local file, status 0 and a recordId; e.g. a 3-second clip
                    // blocks submission even when such a draft exists.
                    if (state.status != 0 || state.recordId.isNullOrBlank()) return false
                }
                return true
            }

        val mayRecord: Boolean
            get() = !busy && !loading && !preparing && progress?.mayRecord() == true

        /**
         * Prefers the local clip path; the server url is used only for a status-0 draft that has a
         * recordId.
         */
        val previewUrl: String?
            get() = local?.absolutePath
                ?: progress?.takeIf { it.status == 0 && !it.recordId.isNullOrBlank() }?.url
    }

    /**
     * Message carries a string resource id for the UI to resolve.
     */
    sealed class Event {
        data class Message(val res: Int) : Event()
        data object Submitted : Event()
        data object ShowResult : Event()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()
    /**
     * The extra buffer lets tryEmit in showMessage succeed without suspending; with no collector
     * the emission is simply dropped.
     */
    internal val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()
    /**
     * Advanced by background(); launchRequest compares it with the value captured at launch.
     */
    @Volatile
    private var session = 0L
    /**
     * Snapshot of the signed-in account; checkAccount replaces it once current() turns false.
     */
    @Volatile
    internal var account = VoiceToneRepository.Account.capture()
    /**
     * Bumped by leave() and by each startRecording; recorder callbacks and doPrepare ignore their
     * work once it no longer matches their token.
     */
    internal var generation = 0L
    /**
     * Jobs of running requests, touched only under their own lock so background() can cancel all
     * of them.
     */
    private val activeJobs = linkedSetOf<Job>()
    private var refreshing = false
    private var configLoading = false
    private var recorder: VoiceToneRecorder? = null
    private var recordName = ""
    private var prepareJob: Job? = null
    internal var prepared = false
    /**
     * Every saved recording file, deleted in bulk by leave().
     */
    internal val pendingFiles = linkedSetOf<File>()
    /**
     * Id returned by an upload in this session, so a retried submit reuses it instead of uploading
     * again.
     */
    @Volatile
    private var recordId: String? = null
    /**
     * Set just before the submit call; the next progress without a status-0 draft emits ShowResult
     * once.
     */
    @Volatile
    private var showResultPending = false
    /**
     * Stays true if an upload began but did not complete, which makes submit upload again even
     * when an id exists.
     */
    @Volatile
    private var uploading = false
    /**
     * True from the save callback until finishRecording runs, blocking startRecording and submit
     * in that gap.
     */
    internal var recordingActive = false
    private var cardLoading = false

    override fun createRepository(): VoiceToneRepository = VoiceToneRepository()

    // Results of requests started in an older session or for another account are dropped.
    private fun isCurrent(key: Long): Boolean =
        key == session && account.current()

    /**
     * When the captured account is stale, tears everything down with leave(), captures the new
     * account and resets state; returns false so callers can abort.
     */
    fun checkAccount(): Boolean {
        if (account.current()) return true
        leave()
        account = VoiceToneRepository.Account.capture()
        updateState { resetState(this) }
        return false
    }

    /**
     * Always returns defaults, whatever state is passed in.
     */
    private fun resetState(state: State): State =
        State()

    internal fun updateState(block: State.() -> State) {
        mutableState.value = mutableState.value.block()
    }

    private fun showMessage(res: Int) {
        mutableEvents.tryEmit(Event.Message(res))
    }

    private fun startLoading(clearError: Boolean) {
        refreshing = true
        updateState { copy(loading = true, error = if (clearError) null else error) }
    }

    /**
     * canRecord is forced false so mayRecord and canSubmit turn off; a null or blank message falls
     * back to the generic failure string.
     */
    private fun showFailure(message: String?) {
        refreshing = false
        updateState {
            copy(
                progress = progress?.copy(canRecord = false),
                loading = false,
                error = message?.takeIf { item -> item.isNotBlank() }
                    ?: ContextHolder.context.getString(R.string.voice_tone_request_failed)
            )
        }
    }

    /**
     * Fires once the server no longer reports a status-0 draft with a recordId, e.g. status 1
     * after the submission was accepted.
     */
    private suspend fun showResultIfSubmitted(status: VoiceToneProgress) {
        if (!showResultPending || !status.known()) return
        if (status.status != 0 || status.recordId.isNullOrBlank()) {
            showResultPending = false
            mutableEvents.emit(Event.ShowResult)
        }
    }

    /**
     * Without a local clip and while not recording, a status-0 draft's duration in seconds becomes
     * durationMs, e.g. 12 becomes 12,000 ms, so valid and preview follow the draft. Unknown
     * progress sets the generic error.
     */
    private suspend fun applyState(progress: VoiceToneProgress) {
        updateState {
            // Cards that belong to another account are not shown.
            val card = progress.card?.takeIf { it.uid == account.uid }
            val oldCard = progress.oldCard?.takeIf { it.uid == account.uid }
            copy(
                progress = progress.copy(card = card, oldCard = oldCard),
                durationMs = if (local == null && !recording && progress.status == 0 &&
                    !progress.recordId.isNullOrBlank()
                ) progress.duration * 1000L else durationMs,
                loading = false,
                error = if (progress.known()) error
                else ContextHolder.context.getString(R.string.voice_tone_request_failed)
            )
        }
        showResultIfSubmitted(progress)
    }

    /**
     * Missing or blank text sets readingError; startRecording refuses while reading is blank.
     */
    private fun applyConfig(config: VoiceToneConfig) {
        updateState {
            val text = config.readingText?.text
            copy(
                reading = text ?: "",
                readingError = if (text.isNullOrBlank())
                    ContextHolder.context.getString(R.string.voice_tone_request_failed) else null
            )
        }
    }

    private fun startRequest() {
        configLoading = true
    }

    private fun showConfigFailure(message: String?) {
        configLoading = false
        updateState {
            copy(
                readingError = message?.takeIf { item -> item.isNotBlank() }
                    ?: ContextHolder.context.getString(R.string.voice_tone_request_failed)
            )
        }
    }

    private fun startCardRequest() {
        cardLoading = true
    }

    /**
     * Clears the flag before applying, so a later config() call can run again.
     */
    private fun finishConfig(config: VoiceToneConfig) {
        configLoading = false
        applyConfig(config)
    }

    /**
     * success and failure run only while session and account still match the launch, so stale
     * results neither touch state nor clear loading flags; background() resets those flags itself.
     */
    private fun <T> launchRequest(
        request: suspend () -> HttpContentBean<T>,
        success: suspend (T) -> Unit,
        failure: suspend (String?) -> Unit
    ) {
        val key = session
        requestHttp<T>(
            this,
            {
                // The running coroutine's Job is registered so background() can cancel it
                // mid-request.
                val job = coroutineContext[Job]!!
                synchronized(activeJobs) { activeJobs += job }
                try {
                    // Aborts before the call is sent if the session or account changed between
                    // launch and start.
                    if (!isCurrent(key)) throw CancellationException()
                    request()
                } finally {
                    synchronized(activeJobs) { activeJobs -= job }
                }
            },
            {
                if (isCurrent(key)) success(it)
            },
            {
                if (isCurrent(key)) failure(it.message)
            }
        )
    }

    /**
     * Stops the recorder and advances session so in-flight results are dropped. It also cancels
     * every registered job and clears the in-flight flags, because their handlers will no longer
     * run to clear them.
     */
    fun background() {
        stopRecording()
        session += 1
        synchronized(activeJobs) {
            activeJobs.toList().forEach { job -> job.cancel() }
            activeJobs.clear()
        }
        refreshing = false
        configLoading = false
        cardLoading = false
        updateState { clearTransient(this) }
    }

    private fun clearTransient(state: State): State =
        state.copy(busy = false, loading = false)

    /**
     * Skipped while a config request is already running, or while recording or submitting.
     */
    fun config() {
        if (!checkAccount() || configLoading || state.value.recording || state.value.busy) return
        startRequest()
        launchRequest<VoiceToneConfig>(
            request = { repository.config(account) },
            success = { finishConfig(it) },
            failure = { showConfigFailure(it) }
        )
    }

    fun fetchCard(
        target: String,
        error: (String?) -> Unit = { _ -> },
        ready: (VoiceToneCardResponse) -> Unit
    ) {
        checkAccount()
        // A call made while a card request runs is ignored and neither callback is invoked.
        if (cardLoading) return
        startCardRequest()
        launchRequest<VoiceToneCardResponse>(
            request = { repository.card(account, target) },
            success = {
                cardLoading = false
                ready(it)
            },
            failure = {
                cardLoading = false
                error(it)
            }
        )
    }

    /**
     * Bumps generation so outstanding recorder and prepare callbacks are ignored, then deletes the
     * clip and forces prepare() to run again before the next recording.
     */
    fun leave() {
        generation += 1
        background()
        clearLocalFile()
        prepareJob?.cancel()
        prepareJob = null
        prepared = false
        updateState { resetContent(this) }
        // The set is copied and cleared before the deletion starts, so files saved later are not
        // removed.
        val files = pendingFiles.toList()
        pendingFiles.clear()
        // Deletion runs on a scope of its own, not on viewModelScope.
        CoroutineScope(Dispatchers.IO).launch { cleanupFiles(files) }
        recordId = null
        recordName = ""
        uploading = false
        showResultPending = false
    }

    private fun cleanupFiles(files: List<File>) {
        files.forEach { file -> file.delete() }
    }

    override fun onCleared() {
        leave()
        super.onCleared()
    }

    private fun resetContent(state: State): State =
        state.copy(
            preparing = false
        )

    fun prepare(context: Context) {
        // Ignored once prepared or while a preparation is still running.
        if (prepared || prepareJob?.isActive == true) return
        checkAccount()
        val key = generation
        val appContext = context.applicationContext
        val directory = File(appContext.cacheDir, "voice_tone")
        val uid = account.uid
        val failed = context.getString(R.string.voice_tone_record_failed)
        updateState { setPreparing(this) }
        // The captured generation lets a leave() in between discard the result.
        prepareJob = viewModelScope.launch { doPrepare(key, directory, uid, failed) }
    }

    private fun setPreparing(state: State): State =
        state.copy(preparing = true)

    /**
     * Creates the per-account directory cache/voice_tone/<uid>. If the directory cannot be made or
     * an exception is thrown, prepared stays false and the record-failed message is shown; on
     * success any existing error is kept.
     */
    private suspend fun doPrepare(key: Long, directory: File, uid: String, failed: String) {
        val ready = withContext(Dispatchers.IO) {
            runCatching {
                File(directory, uid).let { it.isDirectory || it.mkdirs() }
            }.getOrDefault(false)
        }
        prepareJob = null
        if (key != generation || !account.current()) return
        prepared = ready
        updateState { copy(preparing = false, error = if (ready) error else failed) }
    }

    /**
     * Ignored while a refresh or submit is running. With clearError false the current error stays
     * visible, which lets submit's failure path keep its error through the reload.
     */
    fun refresh(clearError: Boolean = true) {
        checkAccount()
        if (!account.current() || refreshing || state.value.busy) return
        startLoading(clearError)
        launchRequest<VoiceToneProgress>(
            request = { repository.progress(account) },
            success = { item ->
                refreshing = false
                applyState(item)
            },
            failure = { showFailure(it) }
        )
    }

    fun requestStopRecording() {
        if (!state.value.recording) return
        // Clips under 5 seconds cannot be stopped by hand, e.g. at 4,200 ms only a message is
        // shown.
        if (state.value.durationMs < 5000L) {
            showMessage(R.string.voice_tone_short_continue)
            return
        }
        stopRecording()
    }

    /**
     * Requires a current account, mayRecord, reading text, no pending save and a finished
     * prepare(). The previous clip is deleted and upload and draft bookkeeping is reset, so the
     * new clip is uploaded fresh under a random name.
     */
    fun startRecording(context: Context): Boolean {
        if (!checkAccount() || !state.value.mayRecord || state.value.reading.isBlank() ||
            recordingActive || !prepared
        ) return false
        clearLocalFile()
        uploading = false
        recordId = null
        showResultPending = false
        recordName = UUID.randomUUID().toString()
        // The same per-account directory that prepare() created.
        val file = File(
            File(context.cacheDir, "voice_tone/${account.uid}"),
            "${recordName}.m4a"
        )
        // Each recording gets a new token; callbacks from older recorders no longer match
        // generation.
        val token = generation + 1
        generation = token
        val activeRecorder = VoiceToneRecorder(
            context.applicationContext,
            { duration -> onRecordingProgress(token, duration) },
            { item, duration, limit -> onRecordingSaved(token, item, duration, limit) }
        )
        recorder = activeRecorder
        // On a failed start the state is not marked as recording, so the UI stays idle.
        if (!activeRecorder.start(file)) {
            showMessage(R.string.voice_tone_audio_busy)
            return false
        }
        updateState { markRecording(this) }
        return true
    }

    private fun onRecordingProgress(token: Long, value: Long) {
        // Progress from an outdated recorder or under a changed account stops it and resets
        // through checkAccount.
        if (token != generation || !account.current()) {
            stopRecording()
            checkAccount()
            return
        }
        updateState { withDuration(value, this) }
    }

    /**
     * Recording is marked stopped at once and the file registered for cleanup; local is set later
     * in a coroutine, and recordingActive covers that gap. limit is kept as autoStoppedAtLimit.
     */
    private fun onRecordingSaved(token: Long, item: File?, value: Long, limit: Boolean) {
        updateState { clearRecording(this) }
        recordingActive = true
        item?.let { pendingFiles.add(it) }
        viewModelScope.launch { finishRecording(token, item, limit) }
    }

    private fun finishRecording(token: Long, item: File?, limit: Boolean) {
        recordingActive = false
        // Dropped when a newer recording or leave() moved generation on; the file stays in
        // pendingFiles for cleanup.
        if (token != generation || !account.current()) return
        updateState { copy(local = item, autoStoppedAtLimit = limit) }
    }

    /**
     * A new take starts from zero duration and hides the previous error.
     */
    private fun markRecording(state: State): State =
        state.copy(recording = true, durationMs = 0L, autoStoppedAtLimit = false, error = null)

    private fun withDuration(value: Long, state: State): State =
        state.copy(durationMs = value)

    private fun clearRecording(state: State): State =
        state.copy(recording = false)

    /**
     * Does nothing without an active recorder; recording is cleared by the save callback, not
     * here.
     */
    fun stopRecording() {
        recorder?.stop()
        recorder = null
    }

    fun submit() {
        if (!checkAccount() || state.value.busy || state.value.recording || recordingActive || state.value.loading) return
        val file = state.value.local
        // The uploaded recordId wins; the server's status-0 recordId is used only when there is no
        // local clip.
        val draft = recordId ?: state.value.progress?.takeIf { it.status == 0 && file == null }?.recordId
        val progress = state.value.progress ?: return
        if (!progress.known()) return
        if (state.value.progress?.canRecord == null) return
        // Returns silently unless there is a draft id or a clip that may be uploaded.
        if (file == null && draft.isNullOrBlank()) return
        if (file != null &&
            (!state.value.valid || state.value.progress?.mayRecord() != true)
        ) return
        val key = session
        val currentAccount = account
        // Whole seconds capped at 60, e.g. 23,750 ms becomes 23.
        val duration = (state.value.durationMs / 1000).toInt()
            .coerceAtMost(60)
        val current = draft
        updateState { markBusy(this) }
        // The request re-reads progress first, so the decision rests on the server's latest status
        // rather than the cached one.
        launchRequest<String>(
            request = {
                val latest = repository.progress(currentAccount)
                if (latest.flag != HFHttpCode.SUCCESS_001) {
                    return@launchRequest HttpContentBean<String>().apply {
                        flag = latest.flag
                        msg = latest.msg
                    }
                }
                val status = latest.content as VoiceToneProgress
                check(status.known()) { "invalid voice status" }
                // Without a ready draft, only a fresh recording that may still be uploaded goes on.
                if (status.status != 0 && !(
                        file != null && current.isNullOrBlank() &&
                            status.mayRecord()
                    )) return@launchRequest HttpContentBean<String>().apply {
                    // A status other than 0 counts as success when a submit already happened in
                    // this session, so Submitted fires; otherwise it fails with the server
                    // message.
                    flag = if (showResultPending) HFHttpCode.SUCCESS_001 else "402"
                    msg = status.message
                    content = "accepted"
                }
                if (!current.isNullOrBlank() && status.recordId != current) {
                    // The server draft differs from the chosen id, so submitting would target a
                    // stale record.
                    throw IllegalStateException("voice draft changed")
                }
                var id = current
                if (file != null && (id.isNullOrBlank() || uploading)) {
                    check(status.mayRecord()) { "voice recording disabled" }
                    uploading = true
                    val response = repository.upload(
                        currentAccount,
                        file,
                        duration,
                        recordName
                    )
                    if (response.flag != HFHttpCode.SUCCESS_001) {
                        return@launchRequest HttpContentBean<String>().apply {
                            flag = response.flag
                            msg = response.msg
                        }
                    }
                    id = (response.content as VoiceToneUpload).recordId
                    require(!id.isNullOrBlank())
                    // Checked after the upload so an id from before background() is never stored
                    // in recordId.
                    if (!isCurrent(key)) throw CancellationException()
                    // Storing the id and clearing uploading lets a retry after a failed submit
                    // skip the upload.
                    recordId = id
                    uploading = false
                }
                if (!isCurrent(key)) throw CancellationException()
                val requiredId = requireNotNull(id)
                require(requiredId.toLongOrNull()?.let { value -> value > 0L } == true)
                showResultPending = true
                val submitted = repository.submit(currentAccount, requiredId)
                HttpContentBean<String>().apply {
                    flag = submitted.flag
                    // With no msg, a JSON primitive content becomes the message.
                    msg = submitted.msg ?: submitted.content
                        ?.takeIf { item -> item.isJsonPrimitive }?.asString
                    content = "accepted"
                }
            },
            success = {
                updateState { copy(busy = false) }
                mutableEvents.emit(Event.Submitted)
            },
            failure = {
                updateState { copy(busy = false, error = it) }
                refresh(clearError = false)
            }
        )
    }

    private fun markBusy(state: State): State =
        state.copy(busy = true, error = null)

    /**
     * State is cleared first; the file itself is deleted later on an IO thread.
     */
    fun clearLocalFile() {
        val file = state.value.local
        updateState { clearLocal(this) }
        file?.let { CoroutineScope(Dispatchers.IO).launch { deleteLocalFile(it) } }
    }

    private fun deleteLocalFile(file: File) {
        file.delete()
    }

    /**
     * Also resets duration and the limit flag, so valid turns false until a new clip is saved.
     */
    private fun clearLocal(state: State): State =
        state.copy(local = null, durationMs = 0L, autoStoppedAtLimit = false)
}
