package com.v6.core.sdk.listener;

/**
 * Events of a video recording.
 */
public interface V6RecordListener {

    void onReady();

    void onRecordComplete(String path);

    void onRecordError(int code, String msg);
}
