package com.hf.usercenter.voicetone

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File

/**
 * 声音鉴定录音：AAC 写入 m4a，录音中按 [PROGRESS_INTERVAL_MS] 回调已录时长，到 [MAX_DURATION_MS] 自动停止。
 * 停止后回调一次 onSaved(文件, 时长, 是否因到达上限而停止)；录音失败时文件为 null。回调都在主线程。
 */
class VoiceToneRecorder(
    private val context: Context,
    private val onProgress: (Long) -> Unit,
    private val onSaved: (File?, Long, Boolean) -> Unit,
) {

    private val handler = Handler(Looper.getMainLooper())
    private var mediaRecorder: MediaRecorder? = null
    private var output: File? = null
    private var startedAt = 0L

    private val ticker = object : Runnable {
        override fun run() {
            if (mediaRecorder == null) return
            val elapsed = SystemClock.elapsedRealtime() - startedAt
            if (elapsed >= MAX_DURATION_MS) {
                finish(true)
                return
            }
            onProgress(elapsed)
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * @return false 表示麦克风被占用或无法开始录音
     */
    fun start(file: File): Boolean {
        if (mediaRecorder != null) return false
        file.parentFile?.mkdirs()
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        return try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(96000)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder
            output = file
            startedAt = SystemClock.elapsedRealtime()
            handler.post(ticker)
            true
        } catch (e: Exception) {
            recorder.release()
            file.delete()
            false
        }
    }

    /**
     * 手动停止并保存
     */
    fun stop() {
        finish(false)
    }

    private fun finish(limit: Boolean) {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        handler.removeCallbacks(ticker)
        val duration = (SystemClock.elapsedRealtime() - startedAt).coerceAtMost(MAX_DURATION_MS)
        val saved = try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            // stop() throws when no valid audio was recorded yet
            false
        } finally {
            recorder.release()
        }
        val file = output
        output = null
        if (!saved) file?.delete()
        onSaved(if (saved) file else null, duration, limit)
    }

    companion object {
        const val MAX_DURATION_MS = 60_000L
        const val PROGRESS_INTERVAL_MS = 100L

        /**
         * @return 音频文件时长，毫秒
         */
        fun duration(file: File): Long {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        }
    }
}
