/*
 * Runs a looper thread that draws externally supplied video frames into one of three targets: a
 * window Surface, a SurfaceTexture or an offscreen buffer. The constructor chooses the target.
 * run() creates the RenderHandler and then signals lock, so callers should start the thread and
 * call awaitReady() before queueFrame(), which uses the handler without a null check. render()
 * builds the EGL context, surface and drawer when a frame carries a different context, then draws
 * the frame fitted into width by height. When the looper quits, run() releases the GL objects on
 * this thread.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.Surface;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;

public class RenderThread extends Thread {
    public static final String LOG_TAG = "q0";
    public final Object lock = new Object();
    public volatile RenderHandler handler;
    public boolean ready = false;
    public RenderContext eglCore = null;
    public RendererBase eglSurface = null;
    public FrameDrawer textureDrawer = null;
    public Surface surface = null;
    public SurfaceTexture surfaceTexture = null;
    public EGLContext eglContext = null;
    public boolean initialized = false;

    /**
     * Target size, 0 until set. Texture and offscreen modes read it in initEgl, so set it before
     * the first frame.
     */
    public int width = 0;
    public int height = 0;
    public int reserved = 0;
    /**
     * Fixed by the constructor; initEgl uses it to decide which surface type to build.
     */
    public int mode = MODE_WINDOW;

    public static final int MODE_WINDOW = 0;
    public static final int MODE_TEXTURE = 1;
    public static final int MODE_OFFSCREEN = 2;

    public RenderThread(Surface surface) {
        this.surface = surface;
        this.mode = MODE_WINDOW;
    }

    public RenderThread(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        this.mode = MODE_TEXTURE;
    }

    public RenderThread() {
        this.mode = MODE_OFFSCREEN;
    }

    public RenderHandler getHandler() {
        return handler;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Quits the looper of whichever thread calls it, so it stops this render loop only when called
     * on this thread.
     */
    public void quitLooper() {
        Looper.myLooper().quit();
    }

    public final void release() {
        // Makes the surface current first so the drawer's GL resources are released while their
        // context is current.
        if (eglSurface != null) {
            eglSurface.makeCurrent();
        }
        if (textureDrawer != null) {
            textureDrawer.releaseRenderer(true);
            textureDrawer = null;
        }
        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        initialized = false;
    }

    public void dispatchSize(int w, int h) {
        if (handler != null) {
            handler.dispatchSize(w, h);
        }
    }

    public void awaitReady() {
        synchronized (lock) {
            // The loop handles spurious wakeups, and interrupts are swallowed, so this returns
            // only after run() sets ready.
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    public void queueFrame(V6ExternalVideoFrame frame) {
        handler.render(frame);
    }

    public final void initEgl(EGLContext eglContext) {
        // Switching to a new shared context tears down all previous EGL state before rebuilding
        // it.
        if (initialized) {
            release();
        }
        this.eglContext = eglContext;
        eglCore = new RenderContext(eglContext, RenderContext.FLAG_RECORDABLE);
        switch (mode) {
            case MODE_WINDOW:
                eglSurface = new SurfaceRenderer(eglCore, surface, false);
                break;
            case MODE_TEXTURE:
                surfaceTexture.setDefaultBufferSize(width, height);
                eglSurface = new SurfaceRenderer(eglCore, surfaceTexture);
                break;
            case MODE_OFFSCREEN:
                eglSurface = new OffscreenRenderer(eglCore, width, height);
                break;
            default:
                // In this case eglSurface stays null and the makeCurrent call below throws.
                LeveledLog.logError(LOG_TAG, "unknown target mode");
        }
        eglSurface.makeCurrent();
        textureDrawer = new FrameDrawer(new FrameRenderer(FrameRenderer.TextureTarget.TEXTURE_2D));

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        initialized = true;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new RenderHandler(this);
        // 通知处理完成
        synchronized (lock) {
            // ready is set under the lock before notify, so a waiter that checks afterwards cannot
            // miss the signal.
            ready = true;
            lock.notify();
        }
        Looper.loop();
        // 释放资源
        release();
        handler = null;
        synchronized (lock) {
            ready = false;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike setSize, this also resizes an existing SurfaceTexture immediately.
     */
    public void setBufferSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public void render(V6ExternalVideoFrame frame) {
        EGLContext eglContext14 = frame.eglContext14;
        if (eglContext14 == null) {
            return;
        }
        try {
            // This is a reference comparison. On the first frame eglContext is null, so initEgl
            // always runs.
            if (this.eglContext != eglContext14) {
                initEgl(eglContext14);
            }
            // Uses stride as the source width, so any row padding counts as part of the picture.
            ViewportRect viewport = GlUtil.calculateFitViewport(
                    frame.stride, frame.height,
                    width, height, true);
            eglSurface.makeCurrent();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // The colour set here applies from the next glClear onward.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glViewport(viewport.x, viewport.y, viewport.width, viewport.height);
            textureDrawer.drawFrame(frame.textureID, frame.transform);
            // The offscreen target gets no presentation timestamp; the other modes stamp each
            // frame with System.nanoTime() in nanoseconds.
            if (mode != MODE_OFFSCREEN) {
                long timeStamp = System.nanoTime();
                eglSurface.setPresentationTime(timeStamp);
            }
            eglSurface.swapBuffers();
        } catch (Exception e) {
            LeveledLog.logError(LOG_TAG, "doRender failed, " + e.getMessage());
        }
    }
}
