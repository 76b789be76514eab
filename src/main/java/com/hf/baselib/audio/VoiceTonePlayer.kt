/*
 * Plays one voice tone URL at a time with MediaPlayer. A call with the same prepared URL pauses or
 * resumes it, and any other URL replaces the player. Before playing, it takes focus from
 * VoiceToneAudioCoordinator, using itself as the key and stop as the callback. Stop releases both
 * the player and the focus and reports false through changed. A guard polls every 250 ms and stops
 * playback when the login uid and ticket pair differs from the one captured at start, or when the
 * coordinator reports blocked. The player observes its lifecycle owner, stopping on pause and
 * unregistering on destroy.
 */
package com.hf.baselib.audio

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hf.baselib.R
import com.hf.baselib.utils.UserInfoUtils
import com.hjq.toast.Toaster

class VoiceTonePlayer(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val changed: (Boolean) -> Unit = {}
) : DefaultLifecycleObserver {

    private var mediaPlayer: MediaPlayer? = null
    private var currentUrl: String? = null
    private var prepared = false
    private var playing = false
    // Login uid and ticket captured when a new URL starts, later compared against the current
    // pair.
    private var userIdentity: Pair<Any?, Any?>? = null
    private val handler = Handler(Looper.getMainLooper())
    private val guard = object : Runnable {
        override fun run() {
            // Polling ends once stop has cleared the player.
            mediaPlayer ?: return
            val sameAccount = userIdentity == currentIdentity()
            val shouldKeepPlaying = sameAccount && !VoiceToneAudioCoordinator.blocked(context)
            if (shouldKeepPlaying) {
                handler.postDelayed(this, 250L)
            } else {
                stop()
            }
        }
    }

    // Null until preparation finishes, even while a player exists.
    val positionMs: Int?
        get() = if (prepared) mediaPlayer?.currentPosition else null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun currentIdentity(): Pair<Any?, Any?> = UserInfoUtils.loginUid to UserInfoUtils.ticket

    fun toggle(url: String?) {
        if (url.isNullOrBlank()) return
        val identity = userIdentity
        // The account changed since the last start, so the old player is dropped and the same-URL
        // branch below cannot match.
        if (identity != null && identity != currentIdentity()) {
            stop()
        }
        if (currentUrl == url && prepared) {
            // Pausing keeps focus, and resuming calls acquire again, which returns true at once
            // while this player still holds focus and nothing blocks.
            if (playing) {
                mediaPlayer?.pause()
                playing = false
                changed(false)
            } else if (VoiceToneAudioCoordinator.acquire(context, this) { stop() }) {
                mediaPlayer?.start()
                playing = true
                changed(true)
            } else {
                Toaster.show(R.string.voice_tone_audio_busy)
            }
            return
        }
        // The old player and its focus are released first, so acquire makes a fresh focus request
        // for the new URL.
        stop()
        if (!VoiceToneAudioCoordinator.acquire(context, this) { stop() }) {
            Toaster.show(R.string.voice_tone_audio_busy)
            return
        }
        userIdentity = currentIdentity()
        val player = MediaPlayer()
        mediaPlayer = player
        currentUrl = url
        // The guard starts before async preparation ends, so an account change or block during
        // loading also stops the player.
        handler.post(guard)
        player.setOnPreparedListener {
            // Guards against a late callback from a player that stop or a newer toggle has already
            // replaced.
            if (mediaPlayer === player && userIdentity == currentIdentity()) {
                prepared = true
                playing = true
                player.start()
                changed(true)
            } else {
                stop()
            }
        }
        player.setOnCompletionListener {
            if (mediaPlayer === player) {
                stop()
            }
        }
        player.setOnErrorListener { _, _, _ ->
            if (mediaPlayer === player) {
                stop()
                Toaster.show(R.string.voice_tone_play_failed)
            }
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            true
        }
        runCatching {
            player.setDataSource(url)
            player.prepareAsync()
        }.onFailure {
            // Covers setDataSource or prepareAsync throwing, for example on a bad URL.
            stop()
            Toaster.show(R.string.voice_tone_play_failed)
        }
    }

    fun stop() {
        handler.removeCallbacks(guard)
        // Fields are cleared and listeners detached before release, so callbacks from the old
        // player fail their identity checks.
        val playerToRelease = mediaPlayer
        mediaPlayer = null
        currentUrl = null
        prepared = false
        playing = false
        playerToRelease?.setOnPreparedListener(null)
        playerToRelease?.setOnCompletionListener(null)
        playerToRelease?.setOnErrorListener(null)
        playerToRelease?.release()
        // The coordinator ignores release when this player holds no focus, so stop can run while
        // idle, yet it still reports false through changed.
        VoiceToneAudioCoordinator.release(this)
        changed(false)
    }

    fun destroy() {
        stop()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Leaving the foreground releases the player completely instead of pausing, so the next
        // toggle starts over.
        stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }
}
