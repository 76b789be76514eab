/*
 * Rx scheduler that spreads work round-robin over a fixed pool of single-thread workers and logs
 * the class of each task a wrapped worker schedules. The pool sits in an AtomicReference: the
 * constructor calls start to swap the disposed emptyPool for a live pool, and shutdown swaps back
 * and disposes the old workers. createWorker and createWorkers wrap pool threads in a HookIOWorker
 * that tracks its tasks; the direct schedule methods go straight to a pool thread without logging.
 */
package com.hf.baselib.utils;

import android.util.Log;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.ListCompositeDisposable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.internal.schedulers.SchedulerMultiWorkerSupport;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * description IO 调度器，调度任务时打印任务的类名
 */
public final class HookIOScheduler extends Scheduler implements SchedulerMultiWorkerSupport {
    /**
     * Twice the chosen thread count plus one; with 8 processors and the property unset, so read as
     * 0, that is 8 * 2 + 1 = 17 threads.
     */
    public static final int computationPoolSize = chooseThreadCount(Runtime.getRuntime().availableProcessors(),
            Integer.getInteger("rx2.computation-threads", 0).intValue()) * 2 + 1;
    /**
     * Disposed in the static block and handed out by any pool of size 0, so work scheduled after
     * shutdown reaches a worker that has already been disposed.
     */
    public static final ThreadWorker computationShutdownWorker = new ThreadWorker(new RxThreadFactory("RxComputationShutdown"));
    public static final RxIoHookThreadFactory ioThreadFactory;

    public static final HookIOScheduler.WorkerPool emptyPool;

    /**
     * Uses the requested count only when it lies between 1 and procs; with 8 processors, 4 gives
     * 4, while 0 or 12 gives 8.
     */
    public static int chooseThreadCount(int procs, int requestedCount) {
        return requestedCount > 0 && requestedCount <= procs ? requestedCount : procs;
    }

    public final ThreadFactory threadFactory;
    public final AtomicReference<HookIOScheduler.WorkerPool> pool;

    public HookIOScheduler() {
        this(ioThreadFactory);
    }

    public HookIOScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Starts at the shared emptyPool; start must replace it before any live thread is handed
        // out.
        this.pool = new AtomicReference(emptyPool);
        start();
    }

    @NonNull
    public Worker createWorker() {

        return new HookIOScheduler.HookIOWorker(this.pool.get().nextWorker());
    }

    public void createWorkers(int number, SchedulerMultiWorkerSupport.WorkerCallback callback) {
        ObjectHelper.verifyPositive(number, "number > 0 required");
        this.pool.get().createWorkers(number, callback);
    }

    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        return this.pool.get().nextWorker().scheduleDirect(run, delay, unit);
    }

    @NonNull
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long delay, long period, TimeUnit unit) {
        return this.pool.get().nextWorker().schedulePeriodicallyDirect(run, delay, period, unit);
    }

    public void shutdown() {
        HookIOScheduler.WorkerPool curr;
        HookIOScheduler.WorkerPool next;
        do {
            curr = this.pool.get();
            next = HookIOScheduler.emptyPool;
            // Finding emptyPool means the scheduler is already shut down; the loop retries only
            // when another thread changes the pool between get and compareAndSet.
            if (curr == next) {
                return;
            }
        } while (!this.pool.compareAndSet(curr, next));

        // Disposed only after the swap, so new work already goes to emptyPool.
        curr.disposeAll();
    }

    public void start() {
        HookIOScheduler.WorkerPool next = new HookIOScheduler.WorkerPool(computationPoolSize, this.threadFactory);
        // Installs the new pool only when none is running; a repeated start disposes the pool it
        // just built so its threads do not linger.
        if (!this.pool.compareAndSet(emptyPool, next)) {
            next.disposeAll();
        }

    }

    static {
        computationShutdownWorker.dispose();
        // Priority comes from a system property, defaults to 5, and is clamped to the thread
        // priority range 1 to 10.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.computation-priority", 5).intValue()));
        ioThreadFactory = new RxIoHookThreadFactory("RxIOThreadPool", priority, true);
        // Has no workers, so disposeAll changes nothing; it serves as the not-started marker
        // compared by identity in start and shutdown.
        emptyPool = new HookIOScheduler.WorkerPool(0, ioThreadFactory);
        emptyPool.disposeAll();
    }

    public static final class HookIOWorker extends Worker {
        public final ListCompositeDisposable tasks;
        public final CompositeDisposable timedTasks;
        public final ListCompositeDisposable allTasks;
        public volatile boolean disposed;
        public final HookIOScheduler.ThreadWorker threadWorker;

        public HookIOWorker(HookIOScheduler.ThreadWorker threadWorker) {
            this.threadWorker = threadWorker;
            this.tasks = new ListCompositeDisposable();
            this.timedTasks = new CompositeDisposable();
            this.allTasks = new ListCompositeDisposable();
            // Grouping both containers lets one dispose cancel immediate and delayed tasks
            // together; the shared pool thread itself is not disposed.
            this.allTasks.add(this.tasks);
            this.allTasks.add(this.timedTasks);
        }

        public void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.allTasks.dispose();
            }
        }

        public boolean isDisposed() {
            return this.disposed;
        }

        public Disposable schedule(Runnable action) {
            // After dispose, the task is dropped and the shared EmptyDisposable comes back.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                Log.d("HookIOScheduler", "schedule" + action.getClass());
                return this.threadWorker.scheduleActual(action, 0L, TimeUnit.MILLISECONDS, this.tasks);
            }
        }

        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                Log.d("HookIOScheduler", "schedule" + action.getClass());
                return this.threadWorker.scheduleActual(action, delayTime, unit, this.timedTasks);
            }
        }
    }

    public static final class WorkerPool implements SchedulerMultiWorkerSupport {
        public final int poolSize;
        public final HookIOScheduler.ThreadWorker[] workers;
        public long nextIndex;

        public WorkerPool(int count, ThreadFactory threadFactory) {
            this.poolSize = count;
            this.workers = new HookIOScheduler.ThreadWorker[count];

            for (int i = 0; i < count; ++i) {
                this.workers[i] = new HookIOScheduler.ThreadWorker(threadFactory);
            }

        }

        public HookIOScheduler.ThreadWorker nextWorker() {
            int c = this.poolSize;
            if (c == 0) {
                return HookIOScheduler.computationShutdownWorker;
            } else {
                // Round-robin: with 17 workers, calls 0 to 16 take workers 0 to 16, and call 17
                // wraps to worker 0.
                return this.workers[(int) (this.nextIndex++ % (long) c)];
            }
        }

        public void disposeAll() {
            for (HookIOScheduler.ThreadWorker worker : this.workers) {
                worker.dispose();
            }

        }

        public void createWorkers(int number, SchedulerMultiWorkerSupport.WorkerCallback callback) {
            int c = this.poolSize;
            int i;
            if (c == 0) {
                // With no threads, every callback receives the disposed shutdown worker.
                for (i = 0; i < number; ++i) {
                    callback.onWorker(i, computationShutdownWorker);
                }
            } else {
                // Continues from the round-robin index and writes the end position back; with 17
                // workers, nextIndex 15 and 4 requested, callbacks get workers 15, 16, 0 and 1,
                // and nextIndex becomes 2.
                i = (int) this.nextIndex % c;
                for (int n = 0; n < number; ++n) {
                    callback.onWorker(n, new HookIOScheduler.HookIOWorker(this.workers[i]));
                    ++i;
                    if (i == c) {
                        i = 0;
                    }
                }
                this.nextIndex = i;
            }
        }
    }

    public static final class ThreadWorker extends NewThreadWorker {
        public ThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }
}
