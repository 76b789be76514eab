package com.hf.baselib.utils;

import android.util.Log;

import io.reactivex.rxjava3.internal.schedulers.NonBlockingThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong superclass is the per-factory counter for thread names, e.g. prefix "RxIo" gives
 * "RxIo-1", "RxIo-2".
 */
public final class RxIoHookThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;

    public final String prefix;

    public final int priority;

    public final boolean daemon;

    /**
     * A plain static shared by every factory instance. It is logged before the increment, so each
     * log shows the count before this thread.
     */
    public static int threadCount = 0;

    /**
     * Creates a ThreadFactory that creates new daemon threads
     * that have the default thread priority.
     * @param prefix the name prefix for the created threads.
     */
    public RxIoHookThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    /**
     * Creates a ThreadFactory with the given name and priority
     * for new Threads.
     * @param prefix the name prefix for the created threads.
     * @param priority the priority of the created threads,
     * between {@link Thread#MIN_PRIORITY} and {@link Thread#MAX_PRIORITY}
     */
    public RxIoHookThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    /**
     * Creates a ThreadFactory with the given name, priority and
     * non-blocking flag for new Threads.
     * @param prefix the name prefix for the created threads.
     * @param priority the priority of the created threads, between
     * {@link Thread#MIN_PRIORITY} and {@link Thread#MAX_PRIORITY}
     * @param daemon if the created threads should be non-blocking threads
     */
    public RxIoHookThreadFactory(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        // The daemon flag only picks the NonBlockingHookThread type. Every thread is made a daemon
        // below regardless.
        if (daemon) {
            t = new NonBlockingHookThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        t.setDaemon(true);
        int count;
        synchronized (RxIoHookThreadFactory.class) {
            count = threadCount;
            threadCount ++;
        }
        Log.d("RxIoHookThreadFactory","newThread" + r.getClass() +"threadCount=" + count);
        return t;
    }

    @Override
    public String toString() {
        return "RxIoHookThreadFactory[" + prefix + "]";
    }

    /**
     * Marker type that lets RxJava recognise these threads and reject blocking calls on them when
     * configured to.
     */
    public static final class NonBlockingHookThread extends Thread implements NonBlockingThread {
        public NonBlockingHookThread(Runnable run, String name) {
            super(run, name);
        }
    }

}
