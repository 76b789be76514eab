/*
 * Captures microphone audio for speech recognition as 16 kHz mono 16-bit PCM through AudioRecord,
 * and serves it through PcmAudioDataSource's start(), repeated read() and stop() calls. start()
 * builds and starts the recorder. It adds an echo canceller when enabled and available, and opens
 * a cache file when saveAudioFile is set. read() copies samples into the caller's buffer and
 * appends them to that file, and stop() releases everything. Setup failures are raised as
 * ClientException with code -1.
 */
package com.fv.live.shudong.asr

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import com.tencent.aai.audio.data.PcmAudioDataSource
import com.tencent.aai.exception.ClientException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Microphone source for recognition: 16 kHz mono 16-bit PCM from AudioRecord. With
 * saveAudioFile the raw PCM of each run is also written to the app's cache folder.
 */
internal class TencentAsrDataSource(
    private val saveAudioFile: Boolean,
    private val context: Context
) : PcmAudioDataSource {

    private var record: AudioRecord? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var aecEnabled = false
    private var output: BufferedOutputStream? = null

    /** Takes effect on the next start; ignored where the device has no echo canceller. */
    fun enableAEC(enable: Boolean) {
        aecEnabled = enable
    }

    @SuppressLint("MissingPermission")
    @Throws(ClientException::class)
    override fun start() {
        // getMinBufferSize returns a negative error code for an unsupported configuration, so any
        // value of 0 or less aborts before a recorder is built.
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        if (minBuffer <= 0) throw ClientException(ERROR_AUDIO_RECORD, "AudioRecord buffer size error")
        val audioRecord = try {
            // With echo cancellation on, the voice-communication source is used. The buffer is
            // twice the reported minimum, e.g. a 1280-byte minimum gives 2560.
            AudioRecord(
                if (aecEnabled) MediaRecorder.AudioSource.VOICE_COMMUNICATION else MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL,
                ENCODING,
                minBuffer * 2
            )
        } catch (e: Exception) {
            throw ClientException(ERROR_AUDIO_RECORD, e.message ?: "AudioRecord init failed")
        }
        // A recorder can be constructed without an exception yet fail to initialize, so the state
        // is checked and the recorder released before throwing.
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            throw ClientException(ERROR_AUDIO_RECORD, "AudioRecord init failed")
        }
        if (aecEnabled && AcousticEchoCanceler.isAvailable()) {
            // create may return null, in which case recording goes on without echo cancellation.
            echoCanceler = AcousticEchoCanceler.create(audioRecord.audioSessionId)?.apply { enabled = true }
        }
        try {
            audioRecord.startRecording()
        } catch (e: IllegalStateException) {
            audioRecord.release()
            throw ClientException(ERROR_AUDIO_RECORD, e.message ?: "AudioRecord start failed")
        }
        // The recorder is stored only after startRecording succeeds, so after a failed start
        // read() returns -1.
        record = audioRecord
        if (saveAudioFile) {
            val dir = File(context.cacheDir, "asr").apply { mkdirs() }
            // Each start opens a new file under cache/asr, named with the current time in
            // milliseconds.
            output = BufferedOutputStream(FileOutputStream(File(dir, "asr_${System.currentTimeMillis()}.pcm")))
        }
    }

    override fun stop() {
        record?.let {
            /**
             * A failure from stop() is swallowed so that release still runs.
             */
            runCatching { it.stop() }
            it.release()
        }
        record = null
        echoCanceler?.release()
        echoCanceler = null
        output?.let { runCatching { it.close() } }
        output = null
    }

    override fun read(buffer: ShortArray, length: Int): Int {
        // Returns -1 when not started or already stopped.
        val audioRecord = record ?: return -1
        val count = audioRecord.read(buffer, 0, length)
        // A zero or negative count, such as an AudioRecord error code, is returned unchanged and
        // nothing is written to the file.
        if (count > 0) {
            output?.let { stream ->
                val bytes = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN)
                for (i in 0 until count) bytes.putShort(buffer[i])
                // Write errors are ignored, so a failing file does not interrupt the samples
                // returned to the recognizer.
                runCatching { stream.write(bytes.array()) }
            }
        }
        return count
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        const val ERROR_AUDIO_RECORD = -1
    }
}
