/*
 * Wraps an AAIClient speech-recognition session behind a numbered-request API, so callers start,
 * stop or cancel recognition by the id they were given. Each request id is a generation stamp from
 * requestCounter, and every SDK call and every listener callback runs on one background thread.
 * Before running, queued work checks whether its id is still the counter's current value. Starting
 * a new request, cancelling the current one or releasing the manager advances the counter, so
 * anything still queued for an older request is silently dropped. setup must run once before
 * startRecognize.
 */
package com.fv.live.shudong.asr

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.MediaPlayer
import android.text.TextUtils
import com.tencent.aai.AAIClient
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.log.AAILogger
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

internal class TencentAsrManager private constructor(
    private val context: Context,
    private val config: TencentAsrConfig
) {
    companion object {
        @Volatile
        private var instance: TencentAsrManager? = null

        /**
         * Uses double-checked locking on the volatile instance, so only the first call's context
         * and config are used and later calls return that same manager unchanged.
         */
        fun init(context: Application, config: TencentAsrConfig): TencentAsrManager {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: TencentAsrManager(context.applicationContext, config).also {
                    instance = it
                }
            }
        }

        fun getInstance(): TencentAsrManager =
            instance ?: throw IllegalStateException("TencentAsrManager not init")
    }

    /**
     * Holds the newest request id. Queued work runs only while this still equals the id it was
     * created for; ids start at 1 because the counter begins at 0.
     */
    private val requestCounter = AtomicLong(0)
    /**
     * A single daemon thread serializes SDK start, stop, cancel and release calls with listener
     * delivery, so TencentAsrListener methods are invoked on this thread and never concurrently.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ShuDongAsr").apply { isDaemon = true }
    }
    private var client: AAIClient? = null
    private val results: MutableMap<String, String> = linkedMapOf()
    /**
     * Set to a request id once recording has actually started and reset to 0 when it stops,
     * finishes, fails or is cancelled; 0 means no active recording.
     */
    @Volatile
    private var activeRequestId: Long = 0
    private var mediaPlayer: MediaPlayer? = null
    private var ready = false

    fun setup() {
        // Returns early while a client exists, so repeated calls keep the first client. After
        // release clears the client, a later call builds a new one.
        if (client != null) return
        // Logging to a file is switched on only for debuggable builds.
        val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (isDebug) {
            AAILogger.setNeedLogFile(true, context)
            AAILogger.setLogLevel(4)
        }

        client = AAIClient(
            context,
            config.appId,
            config.projectId,
            config.secretId,
            LocalCredentialProvider(config.secretKey)
        )
        ready = true
    }

    fun startRecognize(listener: TencentAsrListener): Long {
        // Throws IllegalStateException if setup has not run or release has since cleared the flag.
        check(ready)
        // Taking a new id immediately makes every older request stale. For example, with the
        // counter at 1, a second start returns 2 and any pending callbacks stamped 1 are dropped.
        val requestId = requestCounter.incrementAndGet()
        val pcmDataSource = TencentAsrDataSource(config.saveAudioFile, context).apply {
            enableAEC(config.enableAEC)
        }
        val request = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(pcmDataSource)
            .setEngineModelType(config.engineModelType)
            .setFilterDirty(config.filterDirty)
            .setFilterModal(config.filterModal)
            .setFilterPunc(config.filterPunc)
            .setConvert_num_mode(config.convertNumMode)
            .setNeedvad(config.needVad)
            .setWordInfo(config.wordInfo)
            .build()
        val configuration = AudioRecognizeConfiguration.Builder()
            .setSilentDetectTimeOut(config.silentDetectTimeout)
            .setSilentDetectTimeOutAutoStop(config.silentDetectAutoStop)
            .audioFlowSilenceTimeOut(config.audioFlowSilenceTimeout)
            .minVolumeCallbackTime(config.minVolumeCallbackTime)
            .isCompress(config.isCompress)
            .build()

        executor.execute {
            // Skips the start if another start, cancel or release has advanced the counter since
            // this task was queued.
            if (requestCounter.get() != requestId) return@execute
            results.clear()
            activeRequestId = 0L
            try {
                // Cancels any session the SDK may still be running before the new one starts.
                client?.cancelAudioRecognize()
                client?.startAudioRecognize(
                    request,
                    createResultListener(requestId, listener),
                    createStateListener(requestId, listener),
                    configuration
                )
            } catch (err: Throwable) {
                // Reports a failure to start through the same staleness check as SDK callbacks,
                // using an empty message when the throwable has none.
                postIfCurrent(requestId) { listener.onError(err.message.orEmpty()) }
            }
        }
        return requestId
    }

    /**
     * Asks the SDK to finish the current session; it does nothing if requestId is no longer
     * current.
     */
    fun stopRecognize(requestId: Long) {
        executor.execute {
            if (requestCounter.get() != requestId) return@execute
            client?.stopAudioRecognize()
        }
    }

    fun cancelRecognize(requestId: Long) {
        // Advances the counter only when requestId is still current. With the counter at 3,
        // cancelRecognize(2) returns without effect, while cancelRecognize(3) moves it to 4 so all
        // callbacks stamped 3 are discarded.
        if (!requestCounter.compareAndSet(requestId, requestId + 1)) return
        executor.execute {
            client?.cancelAudioRecognize()
            activeRequestId = 0L
        }
    }

    fun release() {
        // Releasing twice is a no-op; the increment below invalidates any in-flight request.
        if (!ready) return
        ready = false
        requestCounter.incrementAndGet()
        // The client reference is cleared at once so setup can recreate it, while the old client
        // is released later on the executor after earlier queued work.
        val releasedClient = client
        client = null
        executor.execute {
            releasedClient?.release()
            activeRequestId = 0L
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Is true only while the recorded active id is still the newest request, so a cancelled or
     * superseded session reads as not recording.
     */
    val isInRecording: Boolean
        get() = activeRequestId != 0L && activeRequestId == requestCounter.get()

    private fun postIfCurrent(requestId: Long, action: () -> Unit) {
        executor.execute {
            if (requestCounter.get() == requestId) {
                action()
            }
        }
    }

    private fun createResultListener(
        requestId: Long,
        listener: TencentAsrListener
    ): AudioRecognizeResultListener {
        return object : AudioRecognizeResultListener {
            override fun onSliceSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
                postIfCurrent(requestId) {
                    // Slice and segment texts are stored by sequence number, so a later result
                    // with the same seq replaces the earlier one.
                    results[seq.toString()] = result.text
                    listener.onSliceResult(seq, result.text)
                }
            }

            override fun onSegmentSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
                postIfCurrent(requestId) {
                    results[seq.toString()] = result.text
                    listener.onSegmentResult(seq, result.text)
                }
            }

            override fun onSuccess(request: AudioRecognizeRequest, result: String) {
                postIfCurrent(requestId) {
                    activeRequestId = 0L
                    // A null or empty SDK result is delivered as an empty string.
                    listener.onFinalResult(if (TextUtils.isEmpty(result)) "" else result)
                }
            }

            override fun onFailure(
                request: AudioRecognizeRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                postIfCurrent(requestId) {
                    activeRequestId = 0L
                    // Prefers the client exception's message, then the server exception's, then
                    // falls back to "Unknown error".
                    listener.onError(
                        clientException?.message
                            ?: serverException?.message
                            ?: "Unknown error"
                    )
                }
            }
        }
    }

    private fun createStateListener(
        requestId: Long,
        listener: TencentAsrListener
    ): AudioRecognizeStateListener {
        return object : AudioRecognizeStateListener {
            override fun onStartRecord(request: AudioRecognizeRequest) {
                postIfCurrent(requestId) {
                    // Marks this request as recording only after the SDK reports that recording
                    // began, not when startRecognize returns.
                    activeRequestId = requestId
                    listener.onStart()
                }
            }

            override fun onStopRecord(request: AudioRecognizeRequest) {
                postIfCurrent(requestId) {
                    activeRequestId = 0L
                    listener.onStop()
                }
            }

            override fun onVoiceDb(volumeDb: Float) {
                postIfCurrent(requestId) {
                    listener.onVolume(volumeDb)
                }
            }

            override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {
            }

            override fun onNextAudioData(audioDatas: ShortArray, readBufferLength: Int) {
            }

            override fun onSilentDetectTimeOut() {
                postIfCurrent(requestId) {
                    listener.onSilent()
                }
            }
        }
    }
}
