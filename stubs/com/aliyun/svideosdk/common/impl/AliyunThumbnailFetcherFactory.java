// Stand-in for Aliyun short-video SDK's thumbnail fetcher factory: fetches thumbnails with Android's MediaMetadataRetriever.
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

public final class AliyunThumbnailFetcherFactory {
    private AliyunThumbnailFetcherFactory() {
    }

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new RetrieverThumbnailFetcher();
    }

    /**
     * Reads frames on a worker thread and delivers each on the main thread. Frames are scaled to
     * the requested size, cropping the centre (Mediate) to its shape.
     */
    private static final class RetrieverThumbnailFetcher implements AliyunIThumbnailFetcher {
        static final int ERROR_NO_SOURCE = -1;
        static final int ERROR_READ_FAILED = -2;

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<String> sources = new ArrayList<>();
        private int width;
        private int height;
        private boolean fastMode;
        private volatile boolean released;

        @Override
        public synchronized int addVideoSource(String path) {
            sources.add(path);
            return 0;
        }

        @Override
        public synchronized int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = width;
            this.height = height;
            return 0;
        }

        @Override
        public void setFastMode(boolean fastMode) {
            this.fastMode = fastMode;
        }

        @Override
        public int requestThumbnailImage(final int count, final OnThumbnailCompletion callback) {
            final List<String> paths;
            synchronized (this) {
                paths = new ArrayList<>(sources);
            }
            if (paths.isEmpty() || count <= 0) {
                deliverError(callback, ERROR_NO_SOURCE);
                return ERROR_NO_SOURCE;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(paths, count, callback);
                }
            }, "thumbnail-fetcher").start();
            return 0;
        }

        private void fetch(List<String> paths, int count, OnThumbnailCompletion callback) {
            // Durations in ms of each source, laid end to end.
            long[] durations = new long[paths.size()];
            long total = 0;
            for (int i = 0; i < paths.size(); i++) {
                durations[i] = readDurationMs(paths.get(i));
                total += durations[i];
            }
            if (total <= 0) {
                deliverError(callback, ERROR_READ_FAILED);
                return;
            }
            for (int index = 0; index < count && !released; index++) {
                long time = total * index / count;
                int source = 0;
                long offset = time;
                while (source < durations.length - 1 && offset >= durations[source]) {
                    offset -= durations[source];
                    source++;
                }
                Bitmap frame = readFrame(paths.get(source), offset);
                if (frame == null) {
                    deliverError(callback, ERROR_READ_FAILED);
                    return;
                }
                deliverFrame(callback, fit(frame), time, index);
            }
        }

        private static long readDurationMs(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return duration == null ? 0 : Long.parseLong(duration);
            } catch (RuntimeException e) {
                return 0;
            } finally {
                release(retriever);
            }
        }

        private Bitmap readFrame(String path, long timeMs) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                int option = fastMode ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
                return retriever.getFrameAtTime(timeMs * 1000, option);
            } catch (RuntimeException e) {
                return null;
            } finally {
                release(retriever);
            }
        }

        private Bitmap fit(Bitmap frame) {
            if (width <= 0 || height <= 0) {
                return frame;
            }
            float scaleX = (float) width / frame.getWidth();
            float scaleY = (float) height / frame.getHeight();
            // Crop the centre to the target's shape, then scale to the target size.
            float scale = Math.max(scaleX, scaleY);
            int cropWidth = Math.max(1, Math.min(frame.getWidth(), Math.round(width / scale)));
            int cropHeight = Math.max(1, Math.min(frame.getHeight(), Math.round(height / scale)));
            Bitmap cropped = Bitmap.createBitmap(frame, (frame.getWidth() - cropWidth) / 2,
                    (frame.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            return Bitmap.createScaledBitmap(cropped, width, height, true);
        }

        private static void release(MediaMetadataRetriever retriever) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        private void deliverFrame(final OnThumbnailCompletion callback, final Bitmap bitmap, final long time, final int index) {
            if (callback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released) {
                        callback.onThumbnailReady(bitmap, time, index);
                    }
                }
            });
        }

        private void deliverError(final OnThumbnailCompletion callback, final int code) {
            if (callback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released) {
                        callback.onError(code);
                    }
                }
            });
        }

        @Override
        public void release() {
            released = true;
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
}
