package com.fv.live.stream.listener;

/**
 * Camera events that a publishing page passes on to the room.
 */
public interface OnCameraListener {

    void onRestartPreview();

    void onCameraError();

    void onCameraSizeChange();
}
