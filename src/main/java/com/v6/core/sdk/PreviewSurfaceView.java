/*
 * Connects a SurfaceView to the camera preview pipeline of its CameraPreview base class.
 * SurfaceHolder callbacks run their work on the controller's GL thread: they create an external
 * texture and a SurfaceTexture, open the camera, report the surface size, and hand the window
 * Surface to the callback once per surface lifetime. Each new camera frame triggers
 * onFrameAvailable, which latches it into the texture on the GL thread and forwards it to
 * callback.encodeFrame. close releases the texture and the SurfaceTexture through the controller's
 * sync GL runner.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PreviewSurfaceView extends CameraPreview<SurfaceView> {
    public static final String TAG2 = "V6PreviewSurfaceView";
    public PreviewSurfaceView(V6AppController controller) {
        super(controller);
    }

    @Override
    public void configure(SurfaceView previewSurface, int rotation) {
        super.configure(previewSurface, rotation);
        try {
            // Registered after the base configure, which supplies this.view; failures are printed
            // rather than thrown.
            this.view.getHolder().addCallback(surfaceCallback);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // Makes onEglSurfaceReady fire on the first surfaceChanged after creation instead of on
        // every resize; surfaceDestroyed resets it.
        public volatile boolean surfaceReady = false;
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            controller.message("%s.surfaceCreated", TAG2);
            runOnRenderThread( () -> {
                controller.message("%s.surfaceCreated queueGLEvent", TAG2);
                // -1 means no texture exists yet, so a recreated surface reuses the existing
                // texture and SurfaceTexture.
                if (cameraId ==  -1) {
                    cameraId = GlUtil.createExternalTexture();
                }

                if (surfaceTexture == null) {
                    surfaceTexture = new SurfaceTexture(cameraId);
                    // Frame callbacks arrive at this view's onFrameAvailable.
                    surfaceTexture.setOnFrameAvailableListener(PreviewSurfaceView.this);
                }

                startRequested.set(true);
                openCamera();
            });
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            controller.message("%s.surfaceChanged [%d, %d]", TAG2, width,height);
            runOnRenderThread( () -> {
                surfaceWidth = width;
                surfaceHeight = height;
                callback.onSurfaceSize(width, height);
                // If a start is already requested and preview is running, a size change only logs.
                // Otherwise it requests a start and opens the camera.
                if (startRequested.get() && isPreviewing()) {
                    controller.message("%s.%s mEnableSurface:%b,isPreview:%b", TAG2, "surfaceChanged", startRequested.get(), !isPreviewing());
                }else {
                    startRequested.set(true);
                    openCamera();
                }

                if (!surfaceReady) {
                    Surface surface = holder.getSurface();
                    callback.onEglSurfaceReady(null, surface,  surfaceWidth, surfaceHeight);
                    surfaceReady = true;
                }
            });
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            controller.message("%s surfaceDestroyed",TAG2);
            // Cleared at once on the calling thread, not inside the queued GL task.
            startRequested.set(false);
            runOnRenderThread( new Runnable() {
                @Override
                public void run() {
                    surfaceReady = false;
                    if (callback != null) {
                        callback.onPreviewStarted();
                    }
                }
            });
        }
    };

    @Override
    public void runOnRenderThread(Runnable runnable) {
        controller.runOnGLAsyncThread(runnable);
    }


    @Override
    public void close() {
        super.close();
        controller.message("%s.release [start].", TAG2);
        final long mill = System.currentTimeMillis();

        controller.runOnGLSyncThread( new Runnable() {
            @Override
            public void run() {
                controller.message("%s release hasEGL:" + EGL14.eglGetCurrentContext() , TAG2);
                // Deleted inside the GL runner, since GL objects must be freed while their context
                // is current.
                GlUtil.deleteTextures(new int[]{cameraId});

                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                surfaceTexture = null;
                startRequested.set(false);

                if (callback != null) {
                    callback.onPreviewStopped();
                }

                controller.message("%s request release done:%d", TAG2, (System.currentTimeMillis() - mill));
            }
        });

        controller.message("%s.release [end].", TAG2);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        runOnRenderThread(() -> {
            // The lambda uses the parameter, which shadows the field of the same name.
            if (surfaceTexture != null) {
                try {
                    // Latches the newest camera frame into the cameraId texture before it is
                    // forwarded.
                    surfaceTexture.updateTexImage();
                    // Frames are forwarded only while previewing with an open camera; otherwise
                    // they are latched and dropped.
                    if (callback != null && isPreviewing() && cameraDevice != null && cameraDevice.isOpened()) {
                        callback.encodeFrame(cameraId, cameraWidth, cameraHeight, cameraAngle, cameraDevice.getExposure(), cameraDevice.isFocusing(), surfaceTexture.getTimestamp());
                    }
                }catch (Exception e) {
                    // Exceptions are printed and swallowed so one bad frame does not end the
                    // GL-thread task.
                    e.printStackTrace();
                }
            }
        });
    }
}
