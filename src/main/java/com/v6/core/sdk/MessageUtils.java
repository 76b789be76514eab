package com.v6.core.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Handler helpers for the GL threads.
 */
public final class MessageUtils {

    /**
     * Waits until every message posted to the handler before this call has run. Returns at once
     * when called on the handler's own thread or when the handler is null.
     */
    public static void flush(Handler handler) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        if (!handler.post(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        })) {
            return;
        }
        try {
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }
}
