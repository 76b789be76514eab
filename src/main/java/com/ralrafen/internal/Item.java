package com.ralrafen.internal;

import android.net.Uri;

/**
 * 相册里的一条媒体
 */
public class Item {
    public final long id;
    public final Uri uri;
    public final String mimeType;
    public final String path;
    public final long size;
    /**
     * 视频时长，毫秒；图片为0
     */
    public final long duration;

    public Item(long id, Uri uri, String mimeType, String path, long size, long duration) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
