/*
 * Holds the state behind a page that loads a home record, a direction config and a draft, then
 * lets the user save a birthday, save or delete a draft, request a generated question and publish
 * a text post. Loaded data reaches the UI through replaying shared flows, busy state and birthday
 * through state flows, and one-off outcomes and errors through a separate event flow. One busy
 * state gates every mutating action: each returns early unless IDLE, sets its own busy value, and
 * goes back to IDLE on success or failure. Publishing runs three requests in order: birthday save,
 * post creation, then draft deletion.
 */
package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongDraft
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.XiaotingDirectionConfig
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** Loads the Xiaoting page and handles birthday, draft, generation and publishing requests. */
class ShuDongXiaotingViewModel : BaseViewModel<ShuDongRepository>() {
    /**
     * replay = 1 lets a collector that subscribes after loadPage finishes still receive the latest
     * value.
     */
    private val mutableHome = MutableSharedFlow<ShuDongHome>(replay = 1)
    val home: SharedFlow<ShuDongHome> = mutableHome.asSharedFlow()
    private val mutableDirections = MutableSharedFlow<XiaotingDirectionConfig>(replay = 1)
    val directions: SharedFlow<XiaotingDirectionConfig> = mutableDirections.asSharedFlow()
    /**
     * Nullable, so a missing draft is replayed as null.
     */
    private val mutableDraft = MutableSharedFlow<ShuDongDraft?>(replay = 1)
    val draft = mutableDraft.asSharedFlow()
    private val mutableBusyState = MutableStateFlow(XiaotingBusyState.IDLE)
    val busyState: StateFlow<XiaotingBusyState> = mutableBusyState.asStateFlow()
    private val mutableBirthday = MutableStateFlow<LocalDate?>(null)
    val birthday = mutableBirthday.asStateFlow()
    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    private val mutableEvent = MutableSharedFlow<XiaotingEvent>()
    val event: SharedFlow<XiaotingEvent> = mutableEvent.asSharedFlow()
    /**
     * Set after a successful saveBirthday, so a later loadPage keeps the date saved here instead
     * of overwriting it from the home setting.
     */
    private var birthdaySaved = false

    override fun createRepository(): ShuDongRepository = ShuDongRepository()

    /**
     * A new random id is made for each generate and createPost call.
     */
    private fun newRequestId(): String = UUID.randomUUID().toString()

    fun loadPage() {
        requestHttp({ repository.getHome() }, { home ->
            if (!birthdaySaved) {
                // Resolves to null when hasBirthday is false. Otherwise it tries the year, month
                // and day parts first; if LocalDate.of throws, for example on 2000, 2, 30, it
                // falls back to parsing the birthday string as an ISO date such as "2000-02-28",
                // and gives null if that fails too.
                mutableBirthday.value = home.setting.run {
                    if (!hasBirthday) null else runCatching {
                        LocalDate.of(birthdayYear, birthdayMonth, birthdayDay)
                    }.getOrNull() ?: runCatching { LocalDate.parse(birthday) }.getOrNull()
                }
            }
            mutableHome.emit(home)
        }, { mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_home)) })
        // The three loads start independently, so they can finish in any order and one failure
        // does not stop the others.
        requestHttp({ repository.getXiaotingDirections() }, { mutableDirections.emit(it) }, {
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_inspiration_config))
        })
        // A failed draft load is ignored, and the draft flow then emits nothing.
        requestHttp({ repository.getDraft() }, { mutableDraft.emit(it.draft) }) {}
    }

    fun saveBirthday(value: LocalDate) {
        // Drops the call while another action runs, so two saves never overlap.
        if (mutableBusyState.value != XiaotingBusyState.IDLE) return
        mutableBusyState.value = XiaotingBusyState.SAVING_BIRTHDAY
        requestHttp({ repository.setBirthday(value.year, value.monthValue, value.dayOfMonth) }, {
            birthdaySaved = true
            mutableBirthday.value = value
            mutableBusyState.value = XiaotingBusyState.IDLE
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_birthday))
        })
    }

    fun saveDraft(text: String, draftId: String?) {
        if (mutableBusyState.value != XiaotingBusyState.IDLE) return
        mutableBusyState.value = XiaotingBusyState.SAVING_DRAFT
        requestHttp({ repository.saveDraft(text, draftId) }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.DraftSaved)
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_draft_save))
        })
    }

    fun deleteDraft() {
        if (mutableBusyState.value != XiaotingBusyState.IDLE) return
        // Deleting reuses SAVING_DRAFT as its busy value.
        mutableBusyState.value = XiaotingBusyState.SAVING_DRAFT
        requestHttp({ repository.deleteDraft() }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.DraftDeleted)
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_draft_delete))
        })
    }

    /**
     * Returns false when busy and true once the request has started; the outcome arrives later as
     * a Generated or Message event.
     */
    fun generate(directionId: Int, keyword: String?): Boolean {
        if (mutableBusyState.value != XiaotingBusyState.IDLE) return false
        mutableBusyState.value = XiaotingBusyState.GENERATING
        requestHttp({ repository.generateXiaotingQuestion(directionId, keyword, newRequestId()) }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Generated(it))
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_inspiration))
        })
        return true
    }

    fun publish(text: String, visibility: Int, year: Int, month: Int, day: Int) {
        if (mutableBusyState.value != XiaotingBusyState.IDLE) return
        mutableBusyState.value = XiaotingBusyState.PUBLISHING
        // The birthday is saved first; if that fails, no post is created and the birthday error is
        // shown.
        requestHttp({ repository.setBirthday(year, month, day) }, {
            // Busy state stays PUBLISHING through createPost and clearDraftAfterPublish, and only
            // their final callbacks reset it.
            createPost(text, visibility)
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_birthday))
        })
    }

    private fun createPost(text: String, visibility: Int) {
        // On success the returned postId is passed on to the draft cleanup step.
        requestHttp({
            repository.createPost(
                PublishType.TEXT.value,
                visibility,
                text,
                null,
                null,
                0,
                newRequestId(),
                XIAOTING_SOURCE_TYPE,
            )
        }, { result -> clearDraftAfterPublish(result.postId) }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Message(it.errorMessage ?: "", R.string.shudong_error_publish))
        })
    }

    /**
     * Both outcomes emit Published because the post already exists; a failed draft deletion is not
     * reported.
     */
    private fun clearDraftAfterPublish(postId: String) {
        requestHttp({ repository.deleteDraft() }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Published(postId))
        }, {
            mutableBusyState.value = XiaotingBusyState.IDLE
            mutableEvent.emit(XiaotingEvent.Published(postId))
        })
    }

    private companion object {
        /**
         * Sent as the source type with each post created here.
         */
        const val XIAOTING_SOURCE_TYPE = 2
    }
}
