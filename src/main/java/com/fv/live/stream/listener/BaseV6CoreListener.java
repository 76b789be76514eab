package com.fv.live.stream.listener;

/**
 * Errors of the camera, the effect engine and the core sdk.
 */
public interface BaseV6CoreListener {

    void onCameraError();

    void onEffectError();

    void onError(int code, String msg);
}
