/*
 * Base class for camera back ends. Subclasses open the device, run the preview into a
 * SurfaceTexture, and answer queries on zoom, flash, exposure, focus and state. Frames, size
 * changes and errors go out through the PreviewCallback held in listener. The Activity and
 * V6AppController come from the constructor; release drops the listener and Activity but keeps the
 * controller, so sendMessage still works afterwards.
 */
package com.v6.core.sdk;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.controller.V6AppController;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CameraController {
    public PreviewCallback listener;
    public Activity activity;
    public V6AppController appController;

    public interface PreviewCallback {
        boolean isAvailable();

        void onError(int act, String msg);

        void onPreviewFrame(byte[] data, int width, int height);

        void onSizeChanged(int width, int height);
    }

    public CameraController(Activity activity, V6AppController appController) {
        this.activity = activity;
        this.appController = appController;
    }

    public abstract void start() throws Exception;

    public abstract boolean startPreview(boolean drop, int width, int height, int fps, SurfaceTexture texture);

    public abstract int getCameraId();

    public abstract int getPreviewWidth();

    public abstract int getPreviewHeight() throws Exception;

    public abstract int getOrientation();

    public abstract void setCameraId(int cameraId);

    public abstract void setFlashMode(V6CameraFlashMode mode);

    /**
     * The default ignores the request; only subclasses that override it set a focus area.
     */
    public void setFocusArea(float x, float y, int width, int height) {

    }

    public abstract Float getZoom();

    public abstract int getMaxZoom();

    public abstract void setZoom(float zoom);

    public abstract int getExposure() throws Exception;

    public abstract boolean isRecording();

    public abstract boolean isPreviewing();

    public abstract boolean isFlashOn();

    public abstract boolean isFocusing();

    public void release() throws Exception {
        listener = null;
        activity = null;
    }

    public abstract boolean isOpened();

    public void setListener(PreviewCallback callback) {
        this.listener = callback;
    }

    public void sendMessage(String msg) {
        // Throws NullPointerException if a null controller was passed to the constructor.
        appController.message(msg);
    }
}
