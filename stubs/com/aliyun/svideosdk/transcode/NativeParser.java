// Stand-in for Aliyun short-video SDK's media parser (NativeParser): reads a video's properties with Android's MediaMetadataRetriever.
package com.aliyun.svideosdk.transcode;

import android.media.MediaMetadataRetriever;

public class NativeParser {
    /** Key of the video's duration, returned in whole seconds. */
    public static final int VIDEO_DURATION = 3;

    private MediaMetadataRetriever retriever;

    /** Opens the file; returns 0, or a negative value when it cannot be read. */
    public int init(String path) {
        release();
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return 0;
        } catch (RuntimeException e) {
            release();
            return -1;
        }
    }

    /**
     * The value of a key as text. VIDEO_DURATION gives whole seconds; an unknown key, or a file
     * that could not be read, gives "".
     */
    public String getValue(int key) {
        if (retriever == null || key != VIDEO_DURATION) {
            return "";
        }
        String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (millis == null) {
            return "";
        }
        return String.valueOf(Long.parseLong(millis.trim()) / 1000);
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }

    public void dispose() {
        release();
    }
}
