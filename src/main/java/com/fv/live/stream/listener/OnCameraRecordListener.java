package com.fv.live.stream.listener;

/**
 * Camera and recording events of a recording display.
 */
public interface OnCameraRecordListener extends BaseV6CoreListener {

    void onCameraReady(int width, int height);

    void onReady();

    void onRecordComplete(String path);

    void onRecordError(int code, String msg);
}
