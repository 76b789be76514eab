/*
 * Paces frame callbacks at a fixed fps on its own thread: the loop anchors wall-clock time on its
 * first pass and computes play time as the start second plus elapsed time. On each tick it hands
 * the listener frame indexes, catching up when it lags. Between passes it waits on lock for
 * waitMs, and setRunning notifies that lock so a stop is seen without waiting out the timeout.
 */
package com.v6.core.sdk;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

public class VideoSurfaceRenderThread extends BaseRenderThread {

    public final int fps;
    public FrameListener frameListener;

    public final Object lock = new Object();

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    @Override
    public void setRunning(boolean running) {
        super.setRunning(running);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    @RequiresApi(api = 21)
    public void run() {
        super.run();

        // 线程启动
        controller.message("V6VideoSurfaceRenderThread init.%s", Thread.currentThread().getName());
        while (running) {
            if (frameListener == null) {
                continue;
            }

            long now = System.currentTimeMillis();
            if (anchorTimeMs == 0) {
                frameIndex = startTimeSec * fps;
                anchorTimeMs = now;
            }
            long playTimeMs = startTimeSec * 1000 + (now - anchorTimeMs);

            if (now >= nextFrameTimeMs) {
                ++tickCount;
                nextFrameTimeMs = anchorTimeMs + (tickCount * 1000) / fps;

                // 到时切帧
                long preTs = (frameIndex * 1000) / fps;
                // A frame whose timestamp is a whole interval or more ahead of play time is not
                // sent, and continue also skips the wait.
                if (preTs >= (playTimeMs + frameIntervalMs)) {
                    continue;
                }
                // 不差帧的情况
                dispatchFrame(frameIndex, false);

                // Catch-up: at 25 fps (40 ms), frameIndex 1 and play time 130 ms send frames 1 and
                // 2, ending with frameIndex 3 and preTs 120; a lag of a full second jumps
                // frameIndex to the current second's frame and flags it ext.
                while (playTimeMs >= (preTs + frameIntervalMs)) {
                    // 补帧
                    if (playTimeMs >= (preTs + 1000)) {
                        // 到下一秒了
                        lastFrameIndex = frameIndex = (playTimeMs * fps / 1000) - 1;
                    }
                    dispatchFrame(frameIndex, lastFrameIndex == frameIndex);
                    preTs = (frameIndex * 1000) / fps;
                }
            }
            synchronized (lock) {
                try {
                    lock.wait(waitMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // 线程关闭
        controller.message("V6VideoSurfaceRenderThread done. fps:%d", fps);
    }


    public long frameIndex;
    public long lastFrameIndex;
    public long frameIntervalMs;
    public long waitMs;

    public long tickCount;
    public long anchorTimeMs;
    public long nextFrameTimeMs;

    public final void dispatchFrame(long idx, boolean ext) {
        frameIndex++;
        if (frameListener != null) {
            frameListener.onFrame(idx, ext);
        }
    }

    public interface FrameListener {
        void onFrame(long frameIndex, boolean ext);
    }

    public long startTimeSec;

    /**
     * Keeps whole seconds only: 2500 ms becomes 2, so the play clock starts at 2000 ms.
     */
    public void setStartTime(long startTime) {
        this.startTimeSec = startTime / 1000;
    }

    /**
     * Integer division sets the interval, e.g. 1000/25=40 ms; up to 30 fps the wait is half of
     * that (20 ms), above it the full interval, e.g. 16 ms at 60 fps.
     */
    public VideoSurfaceRenderThread(V6AppController controller, int fps) {
        super(controller);
        this.fps = fps;
        frameIntervalMs = 1000 / fps;
        if (fps <= 30) {
            waitMs = frameIntervalMs / 2;
        } else {
            waitMs = frameIntervalMs;
        }
    }
}
