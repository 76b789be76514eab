/*
 * Runs a polling thread that hands queued frames to a listener: any thread adds frames with
 * enqueueFrame, and the run loop drains the queue every 10 ms, stamping each frame with the next
 * frameId before calling onFrame. The queue and the delivery share one lock.
 */
package com.v6.core.sdk;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.encoder.V6DeliverFrame;

import java.util.ArrayDeque;
import java.util.Queue;

@RequiresApi(api = 21)
public class FrameDeliverThread extends BaseRenderThread {
    public interface FrameListener {
        void onFrame(V6DeliverFrame frame);
    }

    public final Object lock = new Object();
    public final Queue<V6DeliverFrame> frameQueue = new ArrayDeque<>();
    /**
     * Next id to stamp; starting at 5, three deliveries give ids 5, 6 and 7 and leave 8.
     */
    public int frameId = 0;
    public volatile FrameListener listener;

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public int getFrameId() {
        return frameId;
    }

    public void enqueueFrame(V6DeliverFrame frame) {
        synchronized (lock) {
            frameQueue.add(frame);
        }
    }

    public FrameDeliverThread(V6AppController controller, FrameListener listener) {
        super(controller);
        this.listener = listener;
    }

    public final void deliverPendingFrames() {
        // The listener runs while lock is held, so enqueueFrame callers on other threads wait
        // until the drain finishes.
        synchronized (lock) {
            while (!frameQueue.isEmpty()) {
                V6DeliverFrame frame = frameQueue.poll();
                if (frame != null) {
                    frame.videoFrameId = frameId;
                    frameId += 1;
                    if (listener != null) {
                        listener.onFrame(frame);
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        super.run();
        controller.message("Deliver Thread [start]");

        while (running) {
            deliverPendingFrames();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ie) {
            }
        }
        // Cleared once running turns false, so no callback follows shutdown.
        listener = null;
        controller.message("Deliver Thread [done]");
    }

}
