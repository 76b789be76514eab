/*
 * Runs posted Runnables one at a time on a dedicated HandlerThread whose Handler is built in the
 * constructor. post, cancelAll and shutdown all lock the instance and check the handler for null,
 * so after shutdown any post is silently dropped rather than failing. finalize quits the thread
 * again when the object is collected.
 */
package com.v6.core.sdk;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker {
    public HandlerThread handlerThread;
    public Handler handler;

    public BackgroundWorker(String threadName) {
        // The thread must be started before getLooper, since its Looper is only prepared once the
        // thread runs.
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
    /**
     * Same as the other constructor, but the priority is handed to the HandlerThread.
     */
    public BackgroundWorker(String threadName, int priority) {
        handlerThread = new HandlerThread(threadName, priority);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public synchronized Handler getHandler() {
        return handler;
    }

    public synchronized void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

    public synchronized void cancelAll() {
        if (handler != null) {
            // A null token removes every pending callback and message, not just the Runnables
            // given to post.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops pending tasks and nulls the handler, so later post and cancelAll calls do nothing. The
     * thread itself is quit here as well.
     */
    public synchronized void shutdown() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            handlerThread.quit();
        }
    }

    @Override
    public void finalize() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
