/*
 * Runs a HandlerThread and exposes a Handler on its looper for posting, delaying and cancelling
 * Runnables. The posting methods are synchronized with stopHandler and do nothing once it has
 * cleared the handler. quitThread and finalize stop the looper separately from that, so a full
 * shutdown takes both stopHandler and quitThread.
 */
package com.v6.core.sdk;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerThreadWorker {
    public HandlerThread thread;
    public Handler handler;

    public HandlerThreadWorker(String threadName) {
        thread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which blocks until the looper exists.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public synchronized void cancel(Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public synchronized void stopHandler() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, not only a
            // single Runnable.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public HandlerThreadWorker(String threadName, int priority) {
        thread = new HandlerThread(threadName, priority);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void quitThread() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    @Override
    public void finalize() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }
}
