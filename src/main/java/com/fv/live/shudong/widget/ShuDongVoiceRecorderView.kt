/*
 * A press-and-hold recording button. ACTION_DOWN starts a MediaRecorder writing AAC (ADTS) to a
 * new cache file. A main-thread tick reports the elapsed seconds once a second and finishes the
 * recording itself at 60 seconds. Lifting the finger inside the view keeps the recording, while
 * lifting outside, a cancelled gesture or detaching from the window discards it. finish hands the
 * file to onRecorded only if the recorder stopped cleanly and at least one whole second was
 * recorded.
 */
package com.fv.live.shudong.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.hf.baselib.R
import java.io.File

/**
 * 按住录音、松开结束的树洞语音录制控件。录成 AAC 文件后交给 onRecorded，时长不足一秒的丢弃。
 */
class ShuDongVoiceRecorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 录音完成：文件和时长（秒）。 */
    var onRecorded: ((File, Int) -> Unit)? = null
    /** 录音无法开始（没有权限或设备占用）。 */
    var onRecordFailed: (() -> Unit)? = null
    /** 每秒回报已录时长（秒）。 */
    var onRecording: ((Int) -> Unit)? = null

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.shudong_record_start)
    }
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startedAt = 0L

    /**
     * First runs one second after start. It stops rescheduling once finish has cleared recorder.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (recorder == null) return
            val seconds = elapsedSeconds()
            onRecording?.invoke(seconds)
            // At the limit the recording is kept. A later ACTION_UP then finds no recorder and
            // returns at once.
            if (seconds >= MAX_SECONDS) {
                finish(cancel = false)
                return
            }
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val isRecording: Boolean
        get() = recorder != null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled lets the touch pass to the parent, so no recording
        // starts.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on DOWN is needed for this view to receive the matching UP or
                // CANCEL.
                start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Releasing outside the view cancels the recording.
                val inside = event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()
                finish(cancel = !inside)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                finish(cancel = true)
                return true
            }
        }
        // Moves and other actions are not used and go to the default handling.
        return super.onTouchEvent(event)
    }

    private fun start() {
        // A second DOWN during a recording is ignored.
        if (recorder != null) return
        // Each recording gets its own file, named by the current time, in the app's cache
        // directory.
        val file = File(context.cacheDir, "shudong_voice_${System.currentTimeMillis()}.aac")
        @Suppress("DEPRECATION")
        val mr = MediaRecorder()
        // MediaRecorder requires this order: source, output format, encoder, output file, prepare,
        // then start.
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mr.setOutputFile(file.absolutePath)
            mr.prepare()
            mr.start()
        } catch (e: Exception) {
            // On any setup failure the recorder is released, the partial file is deleted, and no
            // state is kept.
            mr.release()
            file.delete()
            onRecordFailed?.invoke()
            return
        }
        recorder = mr
        outputFile = file
        // elapsedRealtime is monotonic, so changing the wall clock does not change the measured
        // length.
        startedAt = SystemClock.elapsedRealtime()
        label.setText(R.string.shudong_record_stop)
        handler.postDelayed(tick, 1000L)
    }

    /** 结束录音；cancel 为 true 时丢弃文件。 */
    fun finish(cancel: Boolean) {
        val mr = recorder ?: return
        // Clearing recorder first makes isRecording false, stops the tick, and makes repeated
        // finish calls return early.
        recorder = null
        handler.removeCallbacks(tick)
        label.setText(R.string.shudong_record_start)
        // Whole seconds, truncated, are measured before stopping: 1.9 s counts as 1 and is kept,
        // while 0.8 s counts as 0 and is discarded.
        val seconds = elapsedSeconds()
        // MediaRecorder.stop throws when no valid audio was captured, and that case is treated as
        // a failed recording.
        val ok = runCatching { mr.stop() }.isSuccess
        mr.release()
        val file = outputFile
        outputFile = null
        if (file == null) return
        // Each discarded recording has its file deleted, so only files passed to onRecorded
        // remain.
        if (cancel || !ok || seconds < MIN_SECONDS) {
            file.delete()
            return
        }
        onRecorded?.invoke(file, seconds)
    }

    private fun elapsedSeconds(): Int = ((SystemClock.elapsedRealtime() - startedAt) / 1000L).toInt()

    /**
     * Leaving the window mid-recording discards it, so the recorder never outlives the view.
     */
    override fun onDetachedFromWindow() {
        finish(cancel = true)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MIN_SECONDS = 1
        const val MAX_SECONDS = 60
    }
}
