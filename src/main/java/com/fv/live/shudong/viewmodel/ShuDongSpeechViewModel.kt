package com.fv.live.shudong.viewmodel

import android.os.SystemClock
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Gate for the publish page's speech-to-text: each run is a session that the server must approve
 * (room-voiceToText, 1 second) before recognition starts, and whose used seconds are reported
 * when it ends. A newer start, a cancel or an account change makes the older session inactive,
 * so its pending requests and results are dropped.
 */
class ShuDongSpeechViewModel : BaseViewModel<ShuDongRepository>() {

    /**
     * One speech session: the account it was started under and whether it is still the current
     * session. sessionId and token are that account's uid and ticket, the credentials the
     * voice-to-text endpoint is charged to.
     */
    class SoundLevelOptions internal constructor(
        private val id: Long,
        private val uid: String,
        private val ticket: String,
        private val owner: ShuDongSpeechViewModel,
    ) {
        fun isActive(): Boolean =
            owner.currentSession == id && uid == UserInfoUtils.getLoginUid() && ticket == UserInfoUtils.getTicket()

        fun sessionId(): String = uid

        fun token(): String = ticket
    }

    private val mutableEvents = MutableSharedFlow<ShuDongSpeechEvent>(extraBufferCapacity = 4)
    val events: SharedFlow<ShuDongSpeechEvent> = mutableEvents.asSharedFlow()

    @Volatile
    private var currentSession = 0L
    private var options: SoundLevelOptions? = null
    private var startedAt = 0L

    override fun createRepository(): ShuDongRepository = ShuDongRepository()

    /** Starts a new session and asks the server for approval; returns the session id. */
    fun start(): Long {
        val id = ++currentSession
        val uid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()
        if (uid.isBlank() || ticket.isBlank()) {
            options = null
            mutableEvents.tryEmit(ShuDongSpeechEvent.Failed(id, ""))
            return id
        }
        val session = SoundLevelOptions(id, uid, ticket, this)
        options = session
        requestHttp({ checkBeforeStart(session) }, {
            if (session.isActive()) {
                startedAt = SystemClock.elapsedRealtime()
                mutableEvents.emit(ShuDongSpeechEvent.StartApproved(id))
            }
        }, {
            if (session.isActive()) {
                options = null
                mutableEvents.emit(ShuDongSpeechEvent.Failed(id, it.errorMessage.orEmpty()))
            }
        })
        return id
    }

    /** Recognition of the session ended: reports the seconds it ran, at least 1. */
    fun finish(sessionId: Long) {
        val session = options ?: return
        if (sessionId != currentSession) return
        options = null
        val seconds = ((SystemClock.elapsedRealtime() - startedAt + 999) / 1000).toInt().coerceAtLeast(1)
        // A failed report is not retried and not shown.
        requestHttp({ report(session, seconds) }, {}, {})
    }

    /** Drops the current session; a pending approval no longer starts recognition. */
    fun cancel() {
        val id = currentSession
        if (options == null) return
        options = null
        currentSession = id + 1
        mutableEvents.tryEmit(ShuDongSpeechEvent.Cancelled(id))
    }

    fun isCurrent(sessionId: Long): Boolean = sessionId == currentSession && options != null
}
