/*
 * Crops a video file by delegating to a single V6FFmpegCrop instance. The caller stores a
 * V6CropParam and a V6CropCallback through the setters and then calls startCrop, which checks the
 * paths, converts the times and hands them to the cropper with an adapter callback. The adapter
 * passes cancel, completion, error and progress events to whatever callback is set when each event
 * fires, and completion reports the milliseconds since startCrop. cancel and dispose pass straight
 * through to the cropper, while getVideoDuration works on its own.
 */
package com.fv.live.dynamics.crop;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import cn.v6.s6ffmpeg.V6FFmpegCrop;

/**
 * 视频裁剪
 *
 */
public class V6Crop {
    public V6CropParam cropParam;

    public V6CropCallback callback;

    /**
     * Wall-clock milliseconds, set by each startCrop call and read by onComplete to work out the
     * elapsed time.
     */
    public long startTimeMillis;

    public final V6FFmpegCrop cropper = new V6FFmpegCrop();
    /**
     * 取消剪切
     */
    public void cancel() {
        cropper.cancelCrop();
    }

    /**
     * 释放资源
     */
    public void dispose() {
        cropper.release();
    }
    /**
     * 获取视频时长
     *
     * @param inputPath 输入文件路径
     * @return 返回文件时长, 单位: 微秒
     * @throws Exception 读取媒体文件信息错误
     */
    public long getVideoDuration(String inputPath) throws Exception {
        long mediaDuration = -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            String timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is in milliseconds, so it is multiplied by 1000: "5000" yields
            // 5,000,000. Missing metadata yields 0, and a non-numeric value throws
            // NumberFormatException.
            mediaDuration = 1000 * (timeString == null ? 0 : Long.parseLong(timeString));
        } finally {
            try {
                // Release runs even when setDataSource or parsing throws, and errors from release
                // itself are swallowed so they cannot replace the exception already in flight.
                retriever.release();
            } catch (Exception e) {
                // ignored
            }
        }

        return mediaDuration;
    }

    /**
     * 设置回调
     *
     * @param callback 回调函数
     */
    public void setCropCallback(V6CropCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置裁剪参数
     *
     * @param cropParam 裁剪参数
     */
    public void setCropParam(V6CropParam cropParam) {
        this.cropParam = cropParam;
    }
    /**
     * 开始裁剪
     */
    public int startCrop() {
        // Returns -1 without starting anything when the parameters or either path are missing. A 0
        // return only means the job was handed to the cropper; the crop's outcome arrives through
        // the callback.
        if (cropParam == null) {
            Log.e("V6Crop", "startCrop failed param=null");
            return -1;
        }

        final String inputPath = cropParam.getInputPath();
        final String outputPath = cropParam.getOutputPath();
        if (inputPath == null || outputPath == null) {
            Log.e("V6Crop", "startCrop failed invalid path input=" + inputPath + " output=" + outputPath);
            return -1;
        }

        startTimeMillis = System.currentTimeMillis();

        // Both times are divided by 1,000,000 into float values for the cropper, so 2,500,000
        // becomes 2.5f.
        float startTime = cropParam.getStartTime() / 1000000f;
        float endTime = cropParam.getEndTime() / 1000000f;

        int width = cropParam.getOutputWidth();
        int height = cropParam.getOutputHeight();


        cropper.startCropWithInputPath(inputPath, outputPath, startTime, endTime, width, height, new V6FFmpegCrop.Callback() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancelComplete();
                }
            }

            @Override
            public void onComplete() {
                long spend = System.currentTimeMillis() - startTimeMillis;
                if (callback != null) {
                    callback.onComplete(spend);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("V6Crop", "crop error code=" + code + " msg=" + msg);
                if (callback != null) {
                    callback.onError(code);
                }
            }

            @Override
            public void onLog(int type, String tag, String content) {
                // type 1 is logged as an error, everything else as debug
                if (type == 1) {
                    Log.e(tag, content);
                } else {
                    Log.d(tag, content);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (callback != null) {
                    // Progress arrives as a fraction, which is scaled by 100, truncated and
                    // clamped: 0.456 gives 45, 1.2 gives 100, and -0.1 gives 0.
                    int percent = (int) (progress * 100);
                    if (percent < 0) {
                        percent = 0;
                    }

                    if (percent > 100) {
                        percent = 100;
                    }

                    callback.onProgress(percent);
                }
            }
        });

        return 0;
    }
}
