/*
 * Drives a personality-test screen by loading either a stored result or a question set, then
 * submitting answers and showing the returned result. Results and questions go out through a
 * replayed content flow, failures go out through a one-shot event flow, and a busy state gates the
 * calls. Each public call returns at once unless the state is IDLE, so requests never overlap.
 * Between attempts the view model keeps a shown flag and a key and id pair, which let a retried
 * submission carry the same request id.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.repository.ShuDongRepository
import com.google.gson.Gson
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ShuDongMbtiViewModel : BaseViewModel<ShuDongRepository>() {

    /**
     * Because replay is 1, a collector that subscribes later still receives the last question set
     * or result.
     */
    private val mutableContent = MutableSharedFlow<ShuDongMbtiContent>(replay = 1)
    val content: SharedFlow<ShuDongMbtiContent> = mutableContent.asSharedFlow()

    private val mutableBusyState = MutableStateFlow(ShuDongMbtiBusyState.IDLE)
    val busyState: StateFlow<ShuDongMbtiBusyState> = mutableBusyState.asStateFlow()

    /**
     * Events have no replay, so one emitted while nothing collects is not delivered later.
     */
    private val mutableEvent = MutableSharedFlow<ShuDongMbtiEvent>()
    val event: SharedFlow<ShuDongMbtiEvent> = mutableEvent.asSharedFlow()

    /**
     * When true, unforced loadEntry calls do nothing, so content already on screen is not
     * replaced.
     */
    private var contentShown = false
    /**
     * This holds the version and answers JSON of the last submission that got a fresh id, and it
     * is paired with requestId.
     */
    private var lastRequestKey = ""
    private var requestId = ""

    override fun createRepository(): ShuDongRepository = ShuDongRepository()

    fun loadEntry(force: Boolean = false) {
        if (!force && contentShown) return
        if (mutableBusyState.value != ShuDongMbtiBusyState.IDLE) return

        mutableBusyState.value = ShuDongMbtiBusyState.LOADING
        requestHttp(
            { repository.getMbtiQuestions(force) },
            { entry ->
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                val latestResult = entry.latestResult
                // A stored result is shown only when the mode string matches and the result is
                // non-null; otherwise the questions need both a non-empty list and a non-blank
                // version.
                if (entry.entryMode == ENTRY_MODE_RESULT && latestResult != null) {
                    contentShown = true
                    mutableContent.emit(ShuDongMbtiContent.Result(latestResult))
                } else if (entry.questions.isNotEmpty() && entry.questionVersion.isNotBlank()) {
                    contentShown = true
                    // A fresh question set clears the saved key, so the next submit generates a
                    // new id.
                    lastRequestKey = ""
                    requestId = ""
                    mutableContent.emit(ShuDongMbtiContent.Questions(entry))
                } else {
                    mutableEvent.emit(ShuDongMbtiEvent.LoadFailed())
                }
            },
            {
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                mutableEvent.emit(ShuDongMbtiEvent.LoadFailed(it.errorMessage.orEmpty()))
            }
        )
    }

    fun loadLatestResult() {
        if (mutableBusyState.value != ShuDongMbtiBusyState.IDLE) return

        mutableBusyState.value = ShuDongMbtiBusyState.LOADING
        requestHttp(
            { repository.getMbtiResult() },
            { container ->
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                val result = container.result
                if (container.hasResult && result != null) {
                    contentShown = true
                    mutableContent.emit(ShuDongMbtiContent.Result(result))
                } else {
                    // Busy state was just reset to IDLE, so this call passes its guard; it still
                    // returns early if content has already been shown.
                    loadEntry()
                }
            },
            {
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                mutableEvent.emit(ShuDongMbtiEvent.LoadFailed(it.errorMessage.orEmpty()))
            }
        )
    }

    fun submit(questionVersion: String, answers: Map<String, String>) {
        if (mutableBusyState.value != ShuDongMbtiBusyState.IDLE) return

        mutableBusyState.value = ShuDongMbtiBusyState.SUBMITTING
        val answersJson = Gson().toJson(answers)
        // For example, version "v2" with answers {q1=A} gives the key v2:{"q1":"A"}.
        val requestKey = "$questionVersion:$answersJson"
        // Resubmitting the same answers reuses the previous request id.
        val currentRequestId = if (requestKey == lastRequestKey && requestId.isNotBlank()) {
            requestId
        } else {
            // The id is stored before the request is sent, so retrying identical answers after a
            // failure reuses it.
            UUID.randomUUID().toString().also {
                lastRequestKey = requestKey
                requestId = it
            }
        }

        requestHttp(
            { repository.submitMbti(questionVersion, answersJson, currentRequestId) },
            { result ->
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                contentShown = true
                // After a success the pair is cleared, so a later submission always gets a new id.
                lastRequestKey = ""
                requestId = ""
                mutableContent.emit(ShuDongMbtiContent.Result(result))
            },
            {
                mutableBusyState.value = ShuDongMbtiBusyState.IDLE
                mutableEvent.emit(ShuDongMbtiEvent.SubmitFailed(it.errorMessage.orEmpty()))
            }
        )
    }

    companion object {
        @Deprecated("Entry mode value for a stored result.")
        const val ENTRY_MODE_RESULT = "result"
    }
}
