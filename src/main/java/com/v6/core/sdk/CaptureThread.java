/*
 * Producers call queueFrame or requestRender from any thread. Both write under lock and wake the
 * loop in run, which takes the newest frame and draws it outside the lock. The EGL context, window
 * surface and draw program are built lazily on the capture thread by drawFrame, and rebuilt when a
 * frame brings a different shared context. releaseEgl tears them down when the loop ends, and
 * setRunning(false) also wakes a waiting loop.
 */
package com.v6.core.sdk;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.controller.V6AppController;

/**
 * Draws queued texture frames (from the producer's shared EGL context) into a video encoder's
 * input surface. requestRender draws the last frame again, so the encoder emits another frame.
 */
public class CaptureThread extends BaseRenderThread {
    public final Surface inputSurface;
    public final int width;
    public final int height;
    public final Object lock = new Object();
    /**
     * Newest undrawn frame, guarded by lock.
     */
    public V6ExternalVideoFrame pendingFrame;
    /**
     * Touched only on the capture thread; it is what requestRender redraws.
     */
    public V6ExternalVideoFrame lastFrame;
    public boolean renderRequested;
    /**
     * renderContext, eglSurface and drawProgram are created and used only on the capture thread.
     */
    public RenderContext renderContext;
    /**
     * Compared by reference to notice a producer that switched contexts.
     */
    public EGLContext sharedContext;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public TextureDrawProgram drawProgram;

    public CaptureThread(V6AppController controller, Surface inputSurface, int width, int height) {
        super(controller);
        this.inputSurface = inputSurface;
        this.width = width;
        this.height = height;
    }

    public void queueFrame(V6ExternalVideoFrame frame) {
        synchronized (lock) {
            // Replaces any frame not yet drawn, so only the newest is kept.
            pendingFrame = frame;
            lock.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public void setRunning(boolean running) {
        super.setRunning(running);
        // Notifying under lock wakes a waiting loop at once instead of after its 100 ms timeout.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        super.run();
        controller.message("Capture thread start. [%d x %d]", width, height);
        while (running) {
            V6ExternalVideoFrame frame;
            synchronized (lock) {
                // running is checked again under lock, so a stop that has already notified does
                // not cost a full wait.
                if (pendingFrame == null && !renderRequested && running) {
                    try {
                        lock.wait(100);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop, but EGL is still released below.
                        break;
                    }
                }
                // A queued frame wins over a redraw request; a request made before any frame
                // yields null, because lastFrame is still null.
                frame = pendingFrame != null ? pendingFrame : (renderRequested ? lastFrame : null);
                // Both are cleared, so one request draws once.
                pendingFrame = null;
                renderRequested = false;
            }
            // Checked again so a frame taken just as the thread stops is not drawn.
            if (frame != null && running) {
                lastFrame = frame;
                drawFrame(frame);
            }
        }
        releaseEgl();
        controller.message("Capture thread done. [%d x %d]", width, height);
    }

    public final void drawFrame(V6ExternalVideoFrame frame) {
        // Frames with no EGL14 context are skipped.
        if (frame.eglContext14 == null) {
            return;
        }
        // The texture id only has meaning in the producer's share group, so a new shared context
        // rebuilds everything.
        if (renderContext == null || sharedContext != frame.eglContext14) {
            releaseEgl();
            try {
                sharedContext = frame.eglContext14;
                renderContext = new RenderContext(sharedContext, RenderContext.FLAG_RECORDABLE | RenderContext.FLAG_TRY_GLES3);
                eglSurface = renderContext.createWindowSurface(inputSurface);
                renderContext.makeCurrent(eglSurface);
                drawProgram = new TextureDrawProgram();
            } catch (RuntimeException e) {
                controller.message("Capture thread egl init faild:%s", e.getMessage());
                // Partial state is released, so the next frame retries the setup from the start.
                releaseEgl();
                return;
            }
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawProgram.setTextureId(frame.textureID);
        drawProgram.draw();
        // timeStamp times 1,000,000 gives nanoseconds, for example 40 becomes 40,000,000 ns.
        renderContext.setPresentationTime(eglSurface, frame.timeStamp * 1000000L);
        renderContext.swapBuffers(eglSurface);
    }

    public final void releaseEgl() {
        if (drawProgram != null) {
            drawProgram.release();
            drawProgram = null;
        }
        if (renderContext != null) {
            // Unbound first, before the surface and context are released.
            renderContext.makeNothingCurrent();
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                renderContext.releaseSurface(eglSurface);
                eglSurface = EGL14.EGL_NO_SURFACE;
            }
            renderContext.release();
            renderContext = null;
        }
        // Cleared so the next drawFrame sets everything up again.
        sharedContext = null;
    }
}
