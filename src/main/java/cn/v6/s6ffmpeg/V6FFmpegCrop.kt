package cn.v6.s6ffmpeg

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class V6FFmpegCrop {

    interface Callback {
        fun onProgress(progress: Float) {}
        fun onComplete() {}
        fun onError(errorCode: Int, errorMessage: String?) {}
        fun onCancel() {}
        fun onLog(level: Int, tag: String, msg: String) {}
    }

    /**
     * Simplified callback for first frame extraction.
     * Receives the extracted [Bitmap], or null on failure.
     */
    fun interface FirstFrameCallback {
        fun onFirstFrame(bitmap: android.graphics.Bitmap?)
    }

    companion object {
        /**
         * Native crop return code that runCrop routes to onCancel instead of onError.
         */
        const val ERROR_CANCELLED = -1414092869

        /**
         * Shared instance that serves only first-frame extraction. It is created on first use,
         * together with its own executor and handler.
         */
        private val cropLazy: Lazy<V6FFmpegCrop> = lazy { V6FFmpegCrop() }
        private val workerPoolLazy: Lazy<ExecutorService> = lazy {
            // At most two extractions run at once and the rest queue. Daemon threads do not keep
            // the process alive.
            Executors.newFixedThreadPool(2) { runnable ->
                Thread(runnable, "V6FFmpegFirstFrame").apply { isDaemon = true }
            }
        }
        private val mainHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        private val crop: V6FFmpegCrop get() = cropLazy.value
        private val workerPool: ExecutorService get() = workerPoolLazy.value
        private val mainHandler: Handler get() = mainHandlerLazy.value

        /**
         * Both libraries load when the companion initializes, before any external function here
         * can be called.
         */
        init {
            System.loadLibrary("S6FFmpeg")
            System.loadLibrary("s6ffmpegcrop")
        }

        /**
         * Extract the first frame from the given video file.
         *
         * @param inputPath Path to input video
         * @param maxWidth maximum output width
         * @param maxHeight maximum output height
         * @param callback currently unused
         * @return A new [Bitmap] on success, or null on failure.
         */
        @JvmStatic
        @JvmOverloads
        fun extractFirstFrame(
            inputPath: String,
            maxWidth: Int = 0,
            maxHeight: Int = 0,
            callback: Callback? = null,
        ): android.graphics.Bitmap? {
            Log.i("V6FFmpegCrop", "extractFirstFrame inputPath=$inputPath max=${maxWidth}x$maxHeight")
            // Any Throwable, including a link error from the native side, becomes a null result.
            return try {
                crop.nativeExtractFirstFrame(inputPath, maxWidth, maxHeight).also { bitmap ->
                    Log.i("V6FFmpegCrop", "extractFirstFrame result bitmap=$bitmap")
                }
            } catch (t: Throwable) {
                Log.e("V6FFmpegCrop", "extractFirstFrame failed", t)
                null
            }
        }

        /**
         * Extract the first frame on a worker thread and deliver the result on the main thread.
         *
         * @param inputPath Path to input video
         * @param maxWidth maximum output width
         * @param maxHeight maximum output height
         * @param callback simplified callback that receives Bitmap or null
         */
        @JvmStatic
        @JvmOverloads
        fun extractFirstFrameAsync(
            inputPath: String,
            maxWidth: Int = 0,
            maxHeight: Int = 0,
            callback: FirstFrameCallback,
        ) {
            Log.i("V6FFmpegCrop", "extractFirstFrameAsync inputPath=$inputPath max=${maxWidth}x$maxHeight")
            workerPool.execute {
                Log.i("V6FFmpegCrop", "extractFirstFrameAsync worker started thread=${Thread.currentThread().name}")
                val bitmap = try {
                    crop.nativeExtractFirstFrame(inputPath, maxWidth, maxHeight)
                } catch (t: Throwable) {
                    Log.e("V6FFmpegCrop", "nativeExtractFirstFrame failed", t)
                    null
                }
                Log.i("V6FFmpegCrop", "extractFirstFrameAsync worker finished bitmap=$bitmap")
                // The callback runs exactly once per call, on the main thread, even when bitmap is
                // null.
                mainHandler.post {
                    callback.onFirstFrame(bitmap)
                }
            }
        }
    }

    interface NativeCallback

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val running = AtomicBoolean(false)

    /**
     * Start asynchronous cropping.
     *
     * @param inputPath Path to input video
     * @param outputPath Path for the cropped output
     * @param startTime Start time
     * @param endTime End time
     * @param outputSize Final output frame size in pixels
     * @param callback Optional progress/complete/error listener
     */
    fun startCropWithInputPath(
        inputPath: String,
        outputPath: String,
        startTime: Float,
        endTime: Float,
        outputSize: Size,
        callback: Callback? = null,
    ) {
        startCropWithInputPath(
            inputPath = inputPath,
            outputPath = outputPath,
            startTime = startTime,
            endTime = endTime,
            outputWidth = outputSize.width,
            outputHeight = outputSize.height,
            callback = callback,
        )
    }

    /**
     * Start asynchronous cropping.
     *
     * @param inputPath Path to input video
     * @param outputPath Path for the cropped output
     * @param startTime Start time
     * @param endTime End time
     * @param outputWidth Final output frame width in pixels
     * @param outputHeight Final output frame height in pixels
     * @param callback Optional progress/complete/error listener
     */
    fun startCropWithInputPath(
        inputPath: String,
        outputPath: String,
        startTime: Float,
        endTime: Float,
        outputWidth: Int,
        outputHeight: Int,
        callback: Callback? = null,
    ) {
        Log.i(
            "V6FFmpegCrop",
            "startCropWithInputPath inputPath=$inputPath outputPath=$outputPath " +
                "startTime=$startTime endTime=$endTime output=${outputWidth}x$outputHeight " +
                "running=${running.get()}",
        )
        // If a job is active, it is cancelled. The new job waits behind it on the single-thread
        // executor and starts only after the previous native call returns.
        if (running.compareAndSet(false, true).not()) {
            // Already running, cancel the previous and start new
            Log.i("V6FFmpegCrop", "startCropWithInputPath already running, cancel previous task")
            cancelCrop()
        }
        executor.execute { runCrop(inputPath, outputPath, startTime, endTime, outputWidth, outputHeight, callback) }
    }

    /**
     * Cancel the current crop job (if any).
     */
    fun cancelCrop() {
        Log.i("V6FFmpegCrop", "cancelCrop running=${running.get()}")
        // Called whatever the running state is.
        nativeCancel()
    }

    fun isRunning(): Boolean = running.get()

    fun release() {
        Log.i("V6FFmpegCrop", "release running=${running.get()}")
        cancelCrop()
        // Queued crops are dropped without running, so their callbacks never fire.
        executor.shutdownNow()
    }

    private fun runCrop(
        inputPath: String,
        outputPath: String,
        startTime: Float,
        endTime: Float,
        outputWidth: Int,
        outputHeight: Int,
        callback: Callback?,
    ) {
        // Set again because a cancelled predecessor clears the flag when it exits, which would
        // otherwise leave isRunning false during this job.
        running.set(true)
        Log.i("V6FFmpegCrop", "crop worker started thread=${Thread.currentThread().name}")
        val ret = try {
            // Methods below are invoked by the native layer by name
            nativeStartCrop(inputPath, outputPath, startTime, endTime, outputWidth, outputHeight, object : NativeCallback {
                // The native layer looks these up by name and JNI signature, so renaming or
                // retyping them breaks the lookup. Progress is clamped to 0..1 and posted to the
                // main thread.
                fun onProgress(progress: Float) {
                    mainHandler.post { callback?.onProgress(progress.coerceIn(0f, 1f)) }
                }

                // Runs on the crop worker thread, not the main thread.
                fun onLog(level: Int, tag: String, msg: String) {
                    callback?.onLog(level, tag, msg)
                }
            })
        } catch (t: Throwable) {
            Log.e("V6FFmpegCrop", "nativeStartCrop threw", t)
            // Falls into the else branch, so a thrown error reaches onError.
            Int.MIN_VALUE
        }
        // Cleared before callbacks are posted, so isRunning() is already false inside them.
        running.set(false)
        Log.i("V6FFmpegCrop", "nativeStartCrop finished ret=$ret")
        mainHandler.post {
            when (ret) {
                ERROR_CANCELLED -> {
                    Log.i("V6FFmpegCrop", "crop cancelled")
                    callback?.onCancel()
                }
                0 -> {
                    Log.i("V6FFmpegCrop", "crop complete")
                    // Reports 1 before completion, so listeners end at full progress even if the
                    // last native report was lower.
                    callback?.onProgress(1f)
                    callback?.onComplete()
                }
                else -> {
                    // A failing message lookup still delivers onError, with a null message.
                    val message = try {
                        nativeErrorString(ret)
                    } catch (_: Throwable) {
                        null
                    }
                    Log.e("V6FFmpegCrop", "crop error code=$ret msg=$message")
                    callback?.onError(ret, message)
                }
            }
        }
    }

    private external fun nativeStartCrop(
        inputPath: String,
        outputPath: String,
        startTime: Float,
        endTime: Float,
        outputWidth: Int,
        outputHeight: Int,
        callback: NativeCallback,
    ): Int

    private external fun nativeExtractFirstFrame(
        inputPath: String,
        maxWidth: Int,
        maxHeight: Int,
    ): android.graphics.Bitmap?

    private external fun nativeCancel()

    private external fun nativeErrorString(errorCode: Int): String?
}
