/*
 * Drives a camera preview through a TextureView. The surface lifecycle callbacks record the view
 * size, create an external texture and a SurfaceTexture on the render thread, and ask the camera
 * to open. Camera frames arrive in onFrameAvailable and are thinned by timestamp to roughly one
 * per frameIntervalNanos. Kept frames are latched with updateTexImage and handed to
 * callback.encodeFrame on the render thread. GL work is posted to the controller's async GL
 * thread, while close uses the sync thread to delete the texture and release the SurfaceTexture.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.v6.core.sdk.controller.V6AppController;

public class PreviewTextureView extends CameraPreview<TextureView> {
    public PreviewTextureView(V6AppController controller) {
        super(controller);
    }

    /**
     * This is volatile because close sets it on the caller's thread and finalize reads it on the
     * finalizer thread. It lets finalize close an instance nobody closed.
     */
    public volatile boolean released = false;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (!released) {
            close();
        }
    }

    @Override
    public void configure(TextureView textureView, int displayRotation) {
        controller.message("V6PreviewTextureView bindView:[%s]", textureView);
        super.configure(textureView, displayRotation);
        // The listener is attached only after super.configure has run for this view.
        textureView.setSurfaceTextureListener(textureListener);
    }

    public final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            controller.message("V6PreviewTextureView onSurfaceTextureAvailable:[%d,%d]", width, height);
            surfaceWidth = width;
            surfaceHeight = height;
            callback.onEglSurfaceReady(null, texture, width, height);
            runOnRenderThread(() -> {
                controller.message("V6PreviewTextureView onSurfaceTextureAvailable queueGLEvent");
                // The texture and the SurfaceTexture are reused when the surface becomes available
                // again, so no earlier pair is left unreleased.
                if (surfaceTexture == null) {
                    cameraId = GlUtil.createExternalTexture();
                    surfaceTexture = new SurfaceTexture(cameraId);
                    surfaceTexture.setOnFrameAvailableListener(PreviewTextureView.this);
                }
                startRequested.set(true);
                openCamera();
            });
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            controller.message("V6PreviewTextureView onSurfaceTextureSizeChanged:[%d,%d]", width, height);
            surfaceWidth = width;
            surfaceHeight = height;
            callback.onSurfaceSize(width, height);
            // A resize while a start is pending but preview has not begun only reports the size.
            // With no pending start, or while previewing, the camera is asked to open again.
            if (startRequested.get() && !isPreviewing()) {
                return;
            }
            startRequested.set(true);
            openCamera();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            controller.message("V6PreviewTextureView onSurfaceTextureDestroyed");
            // Clearing the request here means a later size change will ask the camera to open
            // again.
            startRequested.set(false);
            runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPreviewStarted();
                    }
                }
            });
            // Returning true lets TextureView release its SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    @Override
    public void runOnRenderThread(Runnable action) {
        controller.runOnGLAsyncThread(action);
    }

    @Override
    public void close() {
        super.close();

        released = true;
        controller.message("V6PreviewTextureView request release");
        final long startTime = System.currentTimeMillis();

        // The sync variant makes the texture and SurfaceTexture gone before close returns.
        controller.runOnGLSyncThread(new Runnable() {
            @Override
            public void run() {
                controller.message("V6PreviewTextureView release hasEGL:" + EGL14.eglGetCurrentContext());
                GlUtil.deleteTextures(new int[]{cameraId});
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }

                surfaceTexture = null;
                startRequested.set(false);

                if (callback != null) {
                    callback.onPreviewStopped();
                }
                controller.message("V6PreviewTextureView request release done:%d", System.currentTimeMillis() - startTime);
            }
        });
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Frames arriving before the next scheduled frame time are consumed and dropped
        if (lastFrameTime == 0) {
            // A zero timestamp leaves lastFrameTime at 0, so the next frame tries to seed the
            // schedule again. This first frame is still rendered below.
            if (texture.getTimestamp() != 0) {
                lastFrameTime = texture.getTimestamp() + frameIntervalNanos;
            }
            Log.d("V6PreviewTextureView", "onFrameAvailable: lastFrameTime = " + lastFrameTime);
        } else {
            long timestamp = texture.getTimestamp();
            Log.d("V6PreviewTextureView", "onFrameAvailable: lastFrameTime = " + lastFrameTime + ", now:" + timestamp);

            // Suppose frameIntervalNanos were 33,333,333 and lastFrameTime were 1,000,000,000. A
            // frame at 1,020,000,000 is dropped, while one at 1,040,000,000 is kept and moves
            // lastFrameTime to 1,033,333,333.
            if (timestamp < lastFrameTime) {
                Log.d("V6PreviewTextureView", "onFrameAvailable: 当前帧时间小于下一帧时间，丢帧");
                runOnRenderThread(() -> {
                    if (surfaceTexture != null) {
                        // A dropped frame is still latched, which consumes its pending buffer so
                        // the camera can keep queuing frames.
                        surfaceTexture.updateTexImage();
                    }
                });
                return;
            }

            // After a gap of over one second the schedule is reseeded from the next frame, and
            // this frame is still rendered.
            if (timestamp - lastFrameTime > 1000000000L) {
                // 超过 1 秒没有处理，重新计时
                lastFrameTime = 0;
            } else {
                // The schedule advances by one interval, not to the timestamp. If frames fall
                // behind by several intervals, each one passes until the schedule catches up. For
                // example, with interval 33 ms and lastFrameTime 1.0 s, a frame at 1.1 s sets
                // 1.033 s, so a frame at 1.133 s also passes.
                lastFrameTime += frameIntervalNanos;
            }
        }


        runOnRenderThread(() -> {
            try {
                if (null != surfaceTexture) {
                    surfaceTexture.updateTexImage();


                    // The image is latched in every case, but it is only encoded while previewing
                    // with an open camera.
                    if (callback != null && isPreviewing() && cameraDevice != null && cameraDevice.isOpened()) {
                        callback.encodeFrame(cameraId, cameraWidth, cameraHeight, cameraAngle,
                                cameraDevice.getExposure(), cameraDevice.isFocusing(),
                                surfaceTexture.getTimestamp());
                    }

                }
            } catch (Exception e) {
                // Any exception skips this frame only and does not stop later frames.
                e.printStackTrace();
            }
        });
    }

}
