/*
 * Hands exclusive transient audio focus for speech previews to one holder at a time, and tells
 * observers whether any holder has it. A caller passes a key and a stop callback to acquire, which
 * checks blocked, stops the previous holder and requests focus. Only a granted request stores the
 * key, the callback, the manager and the request. Release with the same key abandons the request
 * and clears that state. Keys marked through setOccupied make blocked true and stop the current
 * holder. All state sits in this singleton, and only setOccupied moves itself to the main thread.
 */
package com.hf.baselib.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import kotlin.jvm.JvmStatic

/**
 * Coordinates mutually exclusive audio access for voice tone previews.
 */
object VoiceToneAudioCoordinator {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keys marked busy through setOccupied; while any remain, blocked returns true and every
     * acquire fails.
     */
    private val occupiedKeys = linkedSetOf<Any>()
    private val observers = linkedMapOf<Any, (Boolean) -> Unit>()

    /**
     * The current holder, compared by reference; non-null makes suppressed true.
     */
    private var focusKey: Any? = null
    private var stopCallback: (() -> Unit)? = null
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Hook for stopping other app-level players once focus is acquired.
     */
    @set:JvmName("stopOtherPlaybackValue")
    var stopOtherPlayback: (() -> Unit)? = null

    // Also set through a function by callers.
    fun setStopOtherPlayback(value: (() -> Unit)?) {
        stopOtherPlayback = value
    }

    val suppressed: Boolean
        get() = focusKey != null

    fun blocked(context: Context, includeRecordings: Boolean = true): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any mode other than normal, such as a call or communication mode, counts as blocking.
        val isCallRunning = audioManager.mode != AudioManager.MODE_NORMAL
        // If the recording query throws, the device is treated as not recording.
        val isRecording = includeRecordings && runCatching {
            audioManager.activeRecordingConfigurations.isNotEmpty()
        }.getOrDefault(false)

        return occupiedKeys.isNotEmpty() || isCallRunning || isRecording
    }

    @JvmStatic
    fun setOccupied(key: Any, value: Boolean) {
        // Off the main thread the call is posted again, so the key set changes only on the main
        // looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { setOccupied(key, value) }
            return
        }

        if (value) {
            occupiedKeys.add(key)
        } else {
            occupiedKeys.remove(key)
        }

        // Marking a key busy stops the current holder, but clearing a key does not resume
        // anything.
        if (value) {
            stopCallback?.invoke()
        }
    }

    fun acquire(context: Context, key: Any, stop: () -> Unit): Boolean {
        if (blocked(context)) return false
        // A holder that acquires again succeeds without a second focus request, though blocked is
        // still checked first.
        if (focusKey === key) return true

        stopCallback?.invoke()

        val manager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener({ focusChange ->
                if (focusChange < 0 && focusKey === key) {
                    // Negative focus changes are losses, and the holder is stopped only if this
                    // request's key still holds focus.
                    stopCallback?.invoke()
                }
            }, mainHandler)
            .build()

        if (manager.requestAudioFocus(request) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return false
        }

        // A denied request stores nothing here, although the earlier holder has already been asked
        // to stop.
        focusKey = key
        stopCallback = stop
        audioManager = manager
        focusRequest = request
        stopOtherPlayback?.invoke()
        notifyObservers()
        return true
    }

    fun release(key: Any) {
        if (focusKey !== key) return

        focusKey = null
        stopCallback = null

        // Focus is abandoned only when both a request and a manager were stored.
        focusRequest
            ?.takeIf { audioManager != null }
            ?.let { audioManager?.abandonAudioFocusRequest(it) }

        audioManager = null
        focusRequest = null
        notifyObservers()
    }

    fun observe(key: Any, callback: (Boolean) -> Unit) {
        observers[key] = callback
        // A new observer gets the current state at once rather than waiting for the next change.
        callback(suppressed)
    }

    fun removeObserver(key: Any) {
        observers.remove(key)
    }

    private fun notifyObservers() {
        // The listeners are copied first, so a callback can add or remove observers while
        // notification runs.
        observers.values.toList().forEach { listener ->
            listener(suppressed)
        }
    }
}
