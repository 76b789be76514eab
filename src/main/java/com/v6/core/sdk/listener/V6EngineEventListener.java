/*
 * Callbacks the publishing engine raises for camera readiness, each drawn frame, connection
 * changes, errors, messages, stream publication and face-sticker completion.
 */
package com.v6.core.sdk.listener;

import android.opengl.EGLContext;

/**
 * Events of the publishing engine.
 */
public interface V6EngineEventListener {

    void onCameraReady(int cameraId, int fps);

    /**
     * Hands over the EGL context that owns extTextureId, together with the frame size.
     */
    void onDrawFrame(EGLContext eglContext, int width, int height, int extTextureId);

    void onConnect();

    void onDisconnect(int err);

    void onChangeToAVC();

    void onError(int status, String err);

    void onMessage(String msg);

    void onStreamPublishedCallback(String streamPath, String mixCode);

    void onFaceUComplete();
}
