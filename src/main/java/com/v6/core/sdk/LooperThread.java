/*
 * Wraps a started HandlerThread and a Handler bound to its looper, so runnables can be posted to
 * run one at a time on that thread; quit stops the looper and discards queued callbacks.
 */
package com.v6.core.sdk;

import android.os.Handler;
import android.os.HandlerThread;

public class LooperThread {
    public final HandlerThread thread;
    public final Handler handler;

    public LooperThread() {
        this("dead-loop");
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    public LooperThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Thread getThread() {
        if (thread == null || thread.getLooper() == null) return null;
        return thread.getLooper().getThread();
    }

    public void quit() {
        thread.quitSafely();
        handler.removeCallbacksAndMessages(null);
    }
}
