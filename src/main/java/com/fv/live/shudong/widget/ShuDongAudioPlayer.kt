/*
 * Plays voice posts with one MediaPlayer at a time and reports each change with the id of the
 * post. toggle is the entry point: the same post pauses or resumes, and another post stops the
 * current one and starts preparing the new one asynchronously. Once prepared it starts and
 * schedules progressTask, which reports the position every 200 ms while PLAYING. stop releases the
 * player and reports IDLE. The MediaPlayer callbacks check that their player is still the current
 * one, so a replaced player's late events are ignored.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.fv.live.shudong.bean.ShuDongPost

/**
 * 树洞语音帖的播放器：同一时间只播放一条，按帖子 id 回报播放状态和进度（毫秒）。
 */
class ShuDongAudioPlayer(
    private val context: Context,
    private val onStateChanged: (String?, State) -> Unit,
    private val onProgressChanged: (String, Int) -> Unit,
    private val onError: () -> Unit,
) {

    enum class State {
        IDLE,
        PREPARING,
        PLAYING,
        PAUSED
    }

    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var currentId: String? = null
    private var state = State.IDLE

    /**
     * Reschedules itself only while PLAYING with a current id and player, so a pause, stop or new
     * post ends the loop.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val id = currentId ?: return
            val mp = player ?: return
            if (state == State.PLAYING) {
                onProgressChanged(id, mp.currentPosition)
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    /**
     * 点同一条时在播放与暂停之间切换；点另一条时停止当前的并从头播放新的。
     */
    fun toggle(post: ShuDongPost) {
        val url = post.audioUrl
        // A post without audio is ignored and whatever is playing continues.
        if (url.isBlank()) return
        // While the same post is still PREPARING, the tap falls into the else branch and does
        // nothing.
        if (post.id == currentId && player != null) {
            when (state) {
                State.PLAYING -> pause()
                State.PAUSED -> resume()
                else -> Unit
            }
            return
        }
        // stop runs while currentId still holds the old id, so the old post is reported IDLE
        // before the new id is set.
        stop()
        play(post.id, url)
    }

    fun pause() {
        val mp = player ?: return
        if (state != State.PLAYING) return
        mp.pause()
        // The pending progress report is removed, so no position is reported while paused.
        handler.removeCallbacks(progressTask)
        updateState(State.PAUSED)
    }

    fun release() {
        stop()
    }

    /**
     * Reached only from toggle when the state is PAUSED.
     */
    private fun resume() {
        val mp = player ?: return
        mp.start()
        updateState(State.PLAYING)
        handler.post(progressTask)
    }

    private fun play(id: String, url: String) {
        currentId = id
        val mp = MediaPlayer()
        player = mp
        // currentId is already set, so PREPARING is reported against the new post.
        updateState(State.PREPARING)
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mp.setDataSource(context, android.net.Uri.parse(url))
            mp.setOnPreparedListener {
                // Ignores the event if stop or a newer play has already replaced this player.
                if (player !== it) return@setOnPreparedListener
                it.start()
                updateState(State.PLAYING)
                handler.post(progressTask)
            }
            mp.setOnCompletionListener {
                if (player === it) stop()
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            mp.setOnErrorListener { it, _, _ ->
                if (player === it) {
                    stop()
                    onError()
                }
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            stop()
            onError()
        }
    }

    private fun stop() {
        handler.removeCallbacks(progressTask)
        val mp = player
        // The field is cleared before releasing, so the listeners' identity checks fail for this
        // player from now on.
        player = null
        if (mp != null) {
            // MediaPlayer.stop throws in some states, for example while still preparing, and
            // release must run anyway.
            runCatching { mp.stop() }
            mp.release()
        }
        // IDLE is reported only if something was active, so stopping an idle player sends no
        // callback.
        if (currentId != null || state != State.IDLE) {
            updateState(State.IDLE)
        }
        currentId = null
    }

    private fun updateState(newState: State) {
        state = newState
        onStateChanged(currentId, newState)
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 200L
    }
}
