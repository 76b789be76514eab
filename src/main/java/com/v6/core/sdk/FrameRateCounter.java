/*
 * Counts frames through onFrame, and once per reporting interval (30 seconds by default) passes
 * the average rate to the listener. The first frame after construction or reset starts the clock.
 */
package com.v6.core.sdk;

public class FrameRateCounter {

    public interface FpsListener {
        void onFpsReported(int fps);
    }

    public FpsListener listener;
    public int reportIntervalSeconds;

    public int frameCount = 0;
    public long startTime = 0;
    public long lastReportTime = 0;

    public FrameRateCounter(FpsListener listener) {
        this.reportIntervalSeconds = 30;
        this.frameCount = 0;
        this.startTime = 0;
        this.lastReportTime = 0;
        this.listener = listener;
    }

    public void setReportIntervalSeconds(int seconds) {
        this.reportIntervalSeconds = seconds;
    }

    public void onFrame() {
        frameCount++;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            lastReportTime = System.currentTimeMillis();
        }
        reportIfDue();
    }

    public final void reportIfDue() {
        // The long multiplication keeps large intervals from overflowing int milliseconds.
        if (System.currentTimeMillis() - lastReportTime >= reportIntervalSeconds * 1000L) {
            lastReportTime = System.currentTimeMillis();
            // frameCount is not cleared on report, so fps is the average since the first frame:
            // 1800 frames after 60 seconds reports 30.
            float elapsed = (lastReportTime - startTime) / 1000f;
            int fps = (int) (frameCount / elapsed);
            if (listener != null) {
                listener.onFpsReported(fps);
            }
        }
    }

    public void reset() {
        frameCount = 0;
        startTime = 0;
        lastReportTime = 0;
    }

    public void release() {
        frameCount = 0;
        startTime = 0;
        lastReportTime = 0;
        listener = null;
    }
}
