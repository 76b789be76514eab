/*
 * Extracts single video frames for thumbnails without blocking the main thread. After
 * setDataSource succeeds, each extract call queues a job on one worker thread. The job grabs the
 * key frame nearest the requested millisecond, scales it if a size is given, and posts the result
 * to the main looper. The volatile released flag is shared by the caller, the worker and the
 * posted callbacks, and it stops delivery once release has been called.
 */
package com.fv.live.dynamics.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频缩略图抽帧（MediaMetadataRetriever），在后台线程取帧，结果回到主线程
 */
public class FrameExtractor10 {
    /**
     * One worker runs jobs in submission order, so only one thread uses the retriever at a time,
     * and the job queued by release runs after every extraction queued before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Written on the caller's thread and read on the worker and main threads, hence volatile.
     */
    private volatile boolean released;
    private boolean hasSource;

    public interface Callback {
        /**
         * @param bitmap 取到的帧，失败为 null
         */
        void onFrameExtracted(Bitmap bitmap, long timeMs);
    }

    public boolean setDataSource(String path) {
        try {
            retriever.setDataSource(path);
            hasSource = true;
        } catch (RuntimeException e) {
            hasSource = false;
        }
        return hasSource;
    }

    /**
     * 取 timeMs 处最近的关键帧，缩放到 width x height
     */
    public void extract(final long timeMs, final int width, final int height, final Callback callback) {
        // With no source, or after release, the callback runs at once on the calling thread with a
        // null bitmap.
        if (released || !hasSource) {
            callback.onFrameExtracted(null, timeMs);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!released) {
                    try {
                        // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500,000;
                        // OPTION_CLOSEST_SYNC returns the nearest key frame, not the exact one.
                        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame != null && width > 0 && height > 0) {
                            bitmap = Bitmap.createScaledBitmap(frame, width, height, true);
                            // createScaledBitmap may return its input when the size already
                            // matches, so only a distinct source bitmap is recycled.
                            if (bitmap != frame) frame.recycle();
                        } else {
                            // A zero or negative size keeps the frame unscaled, and a null frame
                            // stays null.
                            bitmap = frame;
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread because release can run after this was
                        // posted.
                        if (!released) callback.onFrameExtracted(result, timeMs);
                    }
                });
            }
        });
    }

    public void release() {
        released = true;
        // Drops results posted but not yet delivered, so no callback fires after release.
        mainHandler.removeCallbacksAndMessages(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
        executor.shutdown();
    }
}
