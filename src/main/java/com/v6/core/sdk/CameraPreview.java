/*
 * Abstract preview base that drives a CameraController on its own worker thread, cameraHandler.
 * startPreview stores the parameters, creates a Camera2Controller when none is open, registers
 * this object as its listener and calls openCamera. openCamera then starts the device preview into
 * surfaceTexture once every precondition holds. The atomic flags previewing, startRequested and
 * deviceOpened gate these steps, and lock guards view and fps and serves as the monitor for the
 * blocking waits in isPreviewReady and stopPreview. Device callbacks are forwarded to a
 * FrameListener, with size changes moved onto the subclass's render thread, and reconnectRunnable
 * restarts the preview after a delay.
 */
package com.v6.core.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.View;

import com.v6.core.sdk.bean.V6LocalCameraParam;
import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.controller.V6AppController;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

abstract public class CameraPreview<T extends View> implements CameraController.PreviewCallback,
        SurfaceTexture.OnFrameAvailableListener {
    public final static String TAG = "i2";
    public volatile CameraController cameraDevice;
    public int cameraId;
    public volatile T view;
    public FrameListener callback;
    /**
     * Set only after the device preview starts in openCamera, and cleared by stopPreview or by an
     * exception while opening. It gates frame delivery in onPreviewFrame and whether
     * reconnectRunnable restarts the camera.
     */
    public final AtomicBoolean previewing = new AtomicBoolean(false);
    public final AtomicBoolean startRequested = new AtomicBoolean(false);
    /**
     * Set when startPreview creates a controller and cleared by stopPreview, so a second
     * startPreview does not create a second controller while one is open.
     */
    public final AtomicBoolean deviceOpened = new AtomicBoolean(false);
    public V6AppController controller;
    public int cameraWidth;
    public int cameraHeight;
    public int cameraAngle;
    public int surfaceWidth;
    public int surfaceHeight;
    public int fps;
    public long frameIntervalNanos;
    public long lastFrameTime = 0L;
    public V6LocalCameraParam cameraParam;
    /**
     * Guards view and fps in configure and getContext, and is the monitor for the wait/notify
     * handshakes between callers and cameraHandler tasks.
     */
    public final Object lock = new Object();
    /**
     * Work on the camera device posted here runs off the caller's thread; the nanoTime suffix
     * gives each instance's thread a distinct name.
     */
    public final HandlerThreadWorker cameraHandler = new HandlerThreadWorker("CameraHandler:" + System.nanoTime());
    public SurfaceTexture surfaceTexture;

    /**
     * Subclasses supply the render thread; onSizeChanged relies on it to deliver size callbacks.
     */
    public abstract void runOnRenderThread(Runnable runnable);

    public void configure(T view, int fps) {
        synchronized (lock) {
            this.view = view;
            this.fps = fps;
            // Integer division, so fps must be nonzero or this throws ArithmeticException; for
            // example 30 fps gives 33,333,333 ns.
            this.frameIntervalNanos = 1000000000 / fps;
        }
    }

    public Context getContext() {
        synchronized (lock) {
            if(view == null) {
                return null;
            }
            return this.view.getContext();
        }
    }

    public CameraPreview(V6AppController controller) {
        this.controller = controller;
        this.cameraId = -1;
    }

    /**
     * Returns the device's getOrientation value, or 0 when no device is set; the cameraId field is
     * not read here.
     */
    public int getCameraId() {
        if (cameraDevice != null) {
            return cameraDevice.getOrientation();
        } else {
            return 0;
        }
    }

    public Float getZoomLevel() {
        if (cameraDevice != null) {
            return cameraDevice.getZoom();
        } else {
            return (float) 0;
        }
    }

    public int getFrameRotation() {
        if (cameraDevice != null) {
            return cameraDevice.getMaxZoom();
        } else {
            return 0;
        }
    }

    public boolean isFrontCamera() {
        if (cameraDevice != null) {
            return cameraDevice.isRecording();
        } else {
            return false;
        }
    }

    /**
     * Blocks the caller for up to one second while a posted task reads isFlashOn from the device
     * on cameraHandler. It returns false when there is no device or when the task has not finished
     * before the wait ends.
     */
    public boolean isPreviewReady() {
        // Captured locals must be effectively final, so one-element arrays carry the result and
        // the done flag out of the anonymous Runnable.
        final Boolean[] result = {false};
        final boolean[] done = {false};
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if(cameraDevice != null) {
                    result[0] = cameraDevice.isFlashOn();
                }
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            try {
                // done is checked under the same lock the task takes to set it, so a notifyAll
                // that happens before this point is not lost and the wait is skipped.
                if (!done[0]) {
                    lock.wait(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result[0];

    }

    public boolean isFlashSupported() {
        if (cameraDevice != null){
            return cameraDevice.isFocusing();
        }else {
            return false;
        }
    }

    public boolean isPreviewing() {
        return previewing.get();
    }

    public boolean isAutoFocusSupported() {
        if (cameraDevice != null){
            return cameraDevice.isOpened();
        }else {
            return false;
        }
    }

    /**
     * Always returns true at once; the real work runs later on cameraHandler, and the outcome
     * reaches callers only through controller messages and event notifications.
     */
    public synchronized boolean openCamera() {
        final long startTime = System.currentTimeMillis();
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    controller.message("IBasePreviewView.openCamera [start]. time:" + (System.currentTimeMillis() - startTime));
                    // Each of the six conditions must hold. If any fails, control falls through to
                    // the failure log below, which prints each condition in the same order.
                    if (deviceOpened.get() && startRequested.get() && surfaceTexture != null && cameraParam != null && cameraDevice != null && !cameraDevice.isPreviewing()) {
                        boolean ret = cameraDevice.startPreview(cameraParam.isFront, cameraParam.cameraWidth, cameraParam.cameraHeight, fps, surfaceTexture);
                        if (ret) {
                            // Width, height and angle are read from the device getters shown here.
                            // They feed notifyCameraReady, and cameraAngle is later passed to
                            // onEncodedFrame.
                            cameraWidth = cameraDevice.getPreviewWidth();
                            cameraHeight = cameraDevice.getCameraId();
                            cameraAngle = cameraDevice.getPreviewHeight();
                            try{
                                controller.message(String.format(Locale.US, "open camera width:%d, height:%d, angle:%d,sceneOrientation:%d", cameraWidth, cameraHeight, cameraAngle, cameraDevice.getExposure()));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // previewing is set before notifyCameraReady, so a listener reacting
                            // to that event already sees isPreviewing true and receives frames.
                            previewing.set(true);
                            controller.mEventController.notifyCameraReady(cameraWidth, cameraHeight);
                        } else {
                            controller.message("open camera device faild");
                        }

                        // The early return depends only on these three conditions, not on ret.
                        // When one fails, the step2 log and the generic failure log both run.
                        if (cameraParam != null && cameraDevice != null && deviceOpened.get()) {
                            controller.message("IBasePreviewView.openCamera [end], ret:[1]");
                            return;
                        }
                        controller.message(String.format("IBasePreviewView.openCamera [end], step2 ret:[%b]", ret));
                    }
                    controller.message("faild open camera:[%b,%b,%b,%b,%b,%b]", deviceOpened.get(),
                            startRequested.get(), surfaceTexture != null, cameraParam != null,
                            cameraDevice != null, cameraDevice != null && cameraDevice.isPreviewing());
                    controller.message("IBasePreviewView.openCamera [end], ret:[0]");
                } catch (Exception e) {
                    controller.message("openCamera e:" + e);
                    previewing.set(false);
                    controller.mEventController.notifyError(-107, "openCamera e:" + e);
                }

            }
        });


        return true;
    }

    public void close() {
        stopPreview();
    }

    /**
     * Cancels any pending reconnect, then posts teardown and waits up to two seconds for it. The
     * device's start and then release are called, the reference is dropped, and both flags are
     * cleared.
     */
    public void stopPreview() {
        cameraHandler.cancel(reconnectRunnable);
        final boolean[] done = {false};
        cameraHandler.post(() -> {

            try {
                controller.message("IBasePreviewView.stopPreview.start");
                if (cameraDevice != null) {
                    cameraDevice.start();
                    cameraDevice.release();
                    cameraDevice = null;
                    previewing.set(false);
                    deviceOpened.set(false);
                    controller.message("IBasePreviewView.stopPreview closeCmaera");
                }
                // done is signalled even when there is no device, so the caller is not held for
                // the full timeout. An exception thrown earlier in the task skips this block, and
                // the caller then waits the whole two seconds.
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
                controller.message("IBasePreviewView.stopPreview.end");
            } catch (Exception e) {
                e.printStackTrace();
                controller.message("IBasePreviewView.stopPreview.exception:" + e);
            }

        });
        synchronized (lock) {
            try {
                if (!done[0]) {
                    lock.wait(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flash changes are posted to cameraHandler, whereas setExposure, focusAt and setZoom call the
     * device directly on the caller's thread.
     */
    public void setFlashMode(V6CameraFlashMode mode) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraDevice != null) {
                    cameraDevice.setFlashMode(mode);
                }
            }
        });
    }

    public void setExposure(int exposure) {
        if (cameraDevice != null) {
            // The exposure value is passed to the device's setCameraId.
            cameraDevice.setCameraId(exposure);
        }
    }

    public void focusAt(float x, float y,int angle,int orientation) {
        if (cameraDevice != null) {
            // The tap point is sent together with the stored surface size.
            cameraDevice.setFocusArea(x, y,surfaceWidth,surfaceHeight);
        }
    }

    public void setZoom(float zoom) {
        if (cameraDevice != null) {
            cameraDevice.setZoom(zoom);
        }
    }

    /**
     * Always returns true. The posted task records param, and only when the view's context is an
     * Activity and no device is open does it create a controller and call openCamera. Because
     * openCamera posts again, the open runs after this task finishes.
     */
    public boolean startPreview(V6LocalCameraParam param) {
        cameraHandler.cancel(reconnectRunnable);
        cameraHandler.post(() -> {
            try {
                lastFrameTime=0L;
                controller.message("IBasePreviewView.startPreview.start");
                cameraParam = param;
                if (view != null && view.getContext() instanceof Activity) {
                    if (!deviceOpened.get()) {
                        cameraDevice = new Camera2Controller(((Activity) view.getContext()), controller);
                        cameraDevice.setListener(CameraPreview.this);
                        deviceOpened.set(true);
                        openCamera();
                        controller.message("IBasePreviewView.startPreview.openCamera");
                    }
                }
                controller.message("IBasePreviewView.startPreview.end");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return true;
    }

    @Override
    public void onPreviewFrame(byte[] image,int angle, int cameraId) {
        // Frames are dropped unless a listener is set, a device exists and previewing is true. The
        // stored cameraAngle and the device's getExposure value are passed along with each frame.
        if (callback != null && cameraDevice != null && isPreviewing()) {
            try {
                callback.onEncodedFrame(image,angle,cameraId, cameraAngle, cameraDevice.getExposure());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        // Reports the listener's isRecording, or false when no listener is set.
        return callback != null ? callback.isRecording() : false;
    }

    @Override
    public void onSizeChanged(int width,int height) {
        // Runs on the render thread. If cameraDevice is null, getExposure throws, the exception is
        // caught and exp stays 0.
        runOnRenderThread(() -> {
            if (callback != null && view != null) {
                int exp = 0;
                try{
                    exp = cameraDevice.getExposure();
                }catch (Exception e){
                    e.printStackTrace();
                }
                int w = width;
                int h = height;
                // For 90 or 270 the display size is forced to portrait. For example, 1920x1080
                // with exp 90 gives display 1080x1920, while the preview size stays 1920x1080.
                if (exp == 90 || exp == 270) {
                    w = Math.min(width, height);
                    h = Math.max(width, height);
                }

                callback.onPreviewSize(width,height);
                callback.onDisplaySize(w,h);
            }
        });
    }

    /**
     * Receives preview lifecycle, size and frame callbacks from this class and its subclasses;
     * isRecording also answers isAvailable.
     */
    public interface FrameListener {
        void onPreviewStarted();

        void onPreviewSize(int width,int height);

        void onDisplaySize(int width,int height);

        void onSurfaceSize(int width, int height);

        void onPreviewStopped();

        int encodeFrame(int srcWidth, int srcHeight, int srcOrient, int dstWidth, int dstHeight, boolean useMirror, long timestamp);

        void onEglSurfaceReady(EGLContext sharedContext, Object surface, int width, int height);
        void onEncodedFrame(byte[] format,int previewWidth, int previewHeight, int angle, int rotation);
        boolean isRecording();
    }

    public void setFrameListener(FrameListener listener) {
        this.callback = listener;
    }

    public final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Cancels itself first so that a second queued copy does not restart the camera
                // again.
                cameraHandler.cancel(reconnectRunnable);
                // Restarts only while previewing, reusing the last parameters passed to
                // startPreview.
                if (previewing.get()) {
                    stopPreview();
                    startPreview(cameraParam);
                }
                if (controller != null) {
                    controller.message("reconnect camera. isPreview:" + previewing.get());
                }
            } catch (Exception e) {
                e.printStackTrace();
                controller.message("reconnect camera faild." + e.getMessage());

            }
        }
    };

    /**
     * Cancelling before posting keeps at most one reconnect pending, and each call pushes the
     * restart back to three seconds from now.
     */
    public void scheduleReconnect() {
        cameraHandler.cancel(reconnectRunnable);
        cameraHandler.postDelayed(reconnectRunnable, 3000);
    }

    @Override
    public void onError(int ret, String msg) {
        controller.message("open camera callback error:"+ret+",msg:"+msg);
        // Forwards the device error code and message to the event controller as a formatted error.
        controller.mEventController.notifyErrorFormatted(ret, "open camera faild:%d,content:%s", ret,msg);
    }
}
