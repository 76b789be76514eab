/*
 * Shows a camera preview in a GLSurfaceView. The view's GL thread only clears the surface and
 * draws the latest processed texture; camera setup and per-frame encoding run on the controller's
 * GL async thread. onSurfaceChanged reports the size and, once per view context, passes the
 * current EGL context to the callback without a window surface. It then creates the camera texture
 * and SurfaceTexture on the render thread and opens the camera. Each camera frame reaches
 * onFrameAvailable, which latches the image, has the callback encode it, stores the returned
 * texture in displayTexture and requests a render. close releases the texture and SurfaceTexture
 * on the controller's GL thread and resets the display state.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Preview bound to a GLSurfaceView. The view's own GL context is handed to the scene controller
 * as the shared context, so the camera scene renders offscreen on the render thread and the view
 * draws the resulting texture on its GL thread.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PreviewGLSurfaceView extends CameraPreview<GLSurfaceView> {
    public static final String TAG2 = "V6PreviewGLSurfaceView";
    /** Texture of the last encoded frame, drawn by the view; -1 before the first frame. */
    public volatile int displayTexture = -1;
    /**
     * Ensures onEglSurfaceReady fires only once per view context; onSurfaceCreated sets it back to
     * false.
     */
    public volatile boolean surfaceReady = false;
    public BaseGlFilter displayFilter;

    public PreviewGLSurfaceView(V6AppController controller) {
        super(controller);
    }

    @Override
    public void configure(GLSurfaceView view, int fps) {
        super.configure(view, fps);
        try {
            view.setEGLContextClientVersion(2);
            view.setRenderer(viewRenderer);
            // In WHEN_DIRTY mode the view redraws mainly when onFrameAvailable calls
            // requestRender, not continuously.
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final GLSurfaceView.Renderer viewRenderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            controller.message("%s.onSurfaceCreated", TAG2);
            // A new view context: the old filter's program belonged to the previous one.
            displayFilter = null;
            surfaceReady = false;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            controller.message("%s.onSurfaceChanged [%d, %d]", TAG2, width, height);
            // onDrawFrame reads these values as the viewport size.
            surfaceWidth = width;
            surfaceHeight = height;
            if (callback != null) {
                callback.onSurfaceSize(width, height);
                if (!surfaceReady) {
                    // No window surface: the camera scene is made offscreen in the shared context.
                    callback.onEglSurfaceReady(EGL14.eglGetCurrentContext(), null, width, height);
                    surfaceReady = true;
                }
            }
            // The cameraId and surfaceTexture checks let later size changes reuse the texture and
            // SurfaceTexture; openCamera is still called on every change.
            runOnRenderThread(() -> {
                if (cameraId == -1) {
                    cameraId = GlUtil.createExternalTexture();
                }
                if (surfaceTexture == null) {
                    surfaceTexture = new SurfaceTexture(cameraId);
                    surfaceTexture.setOnFrameAvailableListener(PreviewGLSurfaceView.this);
                }
                startRequested.set(true);
                openCamera();
            });
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // The volatile field is read once, so the check and the draw use the same texture id.
            int texture = displayTexture;
            if (texture > 0) {
                if (displayFilter == null) {
                    // The filter is created lazily on the view's GL thread, so its program belongs
                    // to the current view context.
                    displayFilter = new BaseGlFilter(false);
                }
                displayFilter.drawToViewport(texture, surfaceWidth, surfaceHeight, null, 0, 0);
            }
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
        // Setting cameraId back to -1 makes the next onSurfaceChanged create a fresh texture;
        // setting displayTexture to -1 stops onDrawFrame from drawing a stale one.
        controller.runOnGLSyncThread(() -> {
            GlUtil.deleteTextures(new int[]{cameraId});
            cameraId = -1;
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            surfaceTexture = null;
            startRequested.set(false);
            displayTexture = -1;
            if (callback != null) {
                callback.onPreviewStopped();
            }
        });
        controller.message("%s.release [end].", TAG2);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        runOnRenderThread(() -> {
            // Frames that arrive after close find no SurfaceTexture and are dropped.
            if (surfaceTexture == null) {
                return;
            }
            try {
                // The image is latched even when no frame is encoded, so the SurfaceTexture keeps
                // consuming camera frames.
                surfaceTexture.updateTexImage();
                if (callback != null && isPreviewing() && cameraDevice != null && cameraDevice.isOpened()) {
                    // Only while previewing with an open camera does the callback's result become
                    // the texture the view draws.
                    displayTexture = callback.encodeFrame(cameraId, cameraWidth, cameraHeight, cameraAngle,
                            cameraDevice.getExposure(), cameraDevice.isFocusing(), surfaceTexture.getTimestamp());
                    // The field is copied to a local before the null check.
                    GLSurfaceView glView = view;
                    if (glView != null) {
                        glView.requestRender();
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed rather than thrown, so one failed frame does not stop
                // later ones.
                e.printStackTrace();
            }
        });
    }
}
