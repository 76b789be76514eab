// Stand-in for Aliyun short-video SDK's thumbnail fetcher interface (AliyunIThumbnailFetcher).
package com.aliyun.svideosdk.common;

import android.graphics.Bitmap;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {

    /** Which part of the frame is kept when it is cropped to the thumbnail's shape. */
    enum CropMode {
        Mediate
    }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frameBitmap, long time, int index);

        void onError(int errorCode);
    }

    int addVideoSource(String path);

    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    void setFastMode(boolean fastMode);

    /** Fetches count thumbnails spread evenly over the source videos. */
    int requestThumbnailImage(int count, OnThumbnailCompletion callback);

    void release();
}
