/*
 * Wraps a RenderThread created for a Surface, a SurfaceTexture or neither: each constructor starts
 * the thread and waits in awaitReady before returning, and the public methods forward frames and
 * sizes to it.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;

public class RenderController {
    public RenderThread renderThread;

    public RenderController(Surface surface) {
        renderThread = new RenderThread(surface);
        renderThread.start();
        renderThread.awaitReady();
    }

    public RenderController(SurfaceTexture surfaceTexture) {
        renderThread = new RenderThread(surfaceTexture);
        renderThread.start();
        renderThread.awaitReady();
    }

    public RenderController() {
        renderThread = new RenderThread();
        renderThread.start();
        renderThread.awaitReady();
    }

    public void renderFrame(V6ExternalVideoFrame videoFrame) {
        renderThread.queueFrame(videoFrame);
    }

    public void setViewport(int viewportWidth, int viewportHeight) {
        renderThread.dispatchSize(viewportWidth, viewportHeight);
    }

    public void resize(int width, int height) {
        renderThread.setSize(width, height);
    }

    /**
     * Quits the thread's handler, then joins so the thread has finished before the field is
     * cleared; a second call finds null and does nothing.
     */
    public void release() {
        if (renderThread != null) {
            renderThread.getHandler().quit();
            try {
                renderThread.join();
            } catch (InterruptedException ie) {

            }
            renderThread = null;
        }
    }
}
