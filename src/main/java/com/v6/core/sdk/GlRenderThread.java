/*
 * Owns a dedicated HandlerThread on which an EGL context sharing the given EGLContext and an
 * offscreen surface of the given size are created, and all GL work is posted to it. The
 * constructor queues a one-shot setup task, and setupStarted makes it run at most once even when
 * it is posted again. Handler.post enqueues messages with what code 0, so removeMessages(0) in
 * postLatest and release can also drop a setup task that is still pending; both therefore re-post
 * it if setup has not begun.
 */
package com.v6.core.sdk;

import android.annotation.TargetApi;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class GlRenderThread {
    public Handler handler;

    public String threadName;
    public EglCore eglCore;
    /**
     * Null until the setup task runs, and stays null if EglCore creation fails; initRenderer
     * dereferences it without a check.
     */
    public OffscreenSurface renderer;

    private Runnable setupTask;
    private final AtomicBoolean setupStarted = new AtomicBoolean();

    public interface OnRendererCreatedListener {
        void onCreated(OffscreenSurface renderer);
    }

    public GlRenderThread(EGLContext eglContext, String threadName, int width, int height) {
        this(eglContext, threadName, width, height, null);
    }

    public GlRenderThread(final EGLContext eglContext, String threadName, final int width, final int height, final OnRendererCreatedListener listener) {
        this.threadName = threadName;
        HandlerThread thread = new HandlerThread(this.threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
        setupTask = new Runnable() {
            @Override
            public void run() {
                // Stops a second run when postLatest or release re-posts this task while the first
                // posting is still queued.
                if (!setupStarted.compareAndSet(false, true)) return;
                try {
                    eglCore = new EglCore(eglContext, 0);
                } catch (RuntimeException e) {
                    // If EglCore creation throws, eglCore stays null, no renderer is created and
                    // the listener is never called.
                    Log.e("SimpleGLThread", "new EglCore crash : " + e.getMessage());
                    eglCore = null;
                    return;
                }

                renderer = new OffscreenSurface(eglCore, width, height);
                renderer.prepare();

                if (listener != null) listener.onCreated(renderer);
            }
        };
        handler.post(setupTask);
    }

    public void sendMessage(int msgId) {
        if (handler != null) handler.sendEmptyMessage(msgId);
    }

    public void postLatest(Runnable task) {
        if (handler != null) {
            // Any runnable posted earlier also carries what code 0 and is removed. For example,
            // three queued draw tasks followed by a fourth leave only the fourth.
            handler.removeMessages(0);//去掉已经堆积的绘制任务，只保留最新的。
            if (!setupStarted.get()) handler.post(setupTask);
            handler.post(task);
        }
    }

    public void postAndFlush(Runnable task) {
        if (handler != null) {
            handler.post(task);
            MessageUtils.flush(handler);
        }
    }

    public void removeCallbacks(Object token) {
        if (handler != null) handler.removeCallbacksAndMessages(token);
    }

    public Looper getLooper() {
        if (handler == null)
            return null;
        else
            return handler.getLooper();
    }

    /**
     * Prepares the existing renderer again on the calling thread, not on the handler thread;
     * renderer is null before setup and after a failed EglCore creation.
     */
    public void initRenderer() {
        renderer.prepare();
    }

    public void release() {
        release(null);
    }

    public void removeMessages(int msgId) {
        MessageUtils.removeMessages(handler, msgId);
    }

    public void release(final Runnable task) {
        if (handler != null) {
            handler.removeMessages(0);//去掉已经堆积的绘制任务
            if (!setupStarted.get()) handler.post(setupTask);
            // Runs the task, then tears down the GL objects and stops the looper
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The caller's task runs before teardown, so it can still use the GL context.
                    if (task != null) task.run();

                    if (eglCore != null) {
                        renderer.reset();
                        eglCore.release();
                    }
                    // quitSafely still delivers messages that were already due, then stops the
                    // looper; this happens whether or not eglCore was created.
                    handler.getLooper().quitSafely();
                }
            });
        }
    }

    public void flush() {
        MessageUtils.flush(handler);
    }
}
