package com.fv.live.adsystem.ui.state;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * activities 状态使用的简化版 CompositeDisposable
 */
public class ActivitiesCompositeDisposable implements Disposable, DisposableContainer , Serializable {

    /**
     * Volatile so the unlocked fast-path checks see a disposal made under the lock on another
     * thread. Once true it never goes back to false.
     */
    public volatile boolean disposed;

    /**
     * Created lazily, and null means empty. clear and dispose swap it to null under the lock, then
     * work on the detached set.
     */
    public OpenHashSet resources;

    /**
     * Constructs an empty CompositeDisposable.
     */
    public ActivitiesCompositeDisposable() {

    }

    /**
     * Constructs an CompositeDisposable with the array of Disposables as
     * initial content.
     *
     * @param disposables the array of Disposables to start with
     * @throws NullPointerException if disposables is null
     */
    public ActivitiesCompositeDisposable(@NonNull Disposable... disposables) {
        resources = new OpenHashSet<>(disposables.length + 1);
        for (Disposable d : disposables) {
            resources.add(d);
        }
    }

    /**
     * Constructs an CompositeDisposables with the Iterable sequence of
     * Disposables as initial content.
     *
     * @param disposables the Iterable sequence of Disposables to start with
     * @throws NullPointerException if disposables is null
     */
    public ActivitiesCompositeDisposable(@NonNull Iterable<? extends Disposable> disposables) {
        resources = new OpenHashSet<>();
        for (Disposable d : disposables) {
            resources.add(d);
        }
    }

    /**
     * 处理所有资源进行处理
     */
    public void disposeResources(OpenHashSet set) {
        // Disposes every entry even if some throw. Non-fatal errors are collected and rethrown
        // after the loop: a single error on its own, several as a CompositeException. A null set
        // does nothing.
        if (set == null) {
            return;
        }
        List<Throwable> cause = null;
        // instanceof is false for null, so empty slots in the key array are skipped.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once and end the loop, leaving the remaining
                    // entries undisposed.
                    Exceptions.throwIfFatal(ex);
                    if (cause == null) {
                        cause = new ArrayList<>();
                    }
                    cause.add(ex);
                }
            }
        }
        if (cause != null) {
            if (cause.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(cause.get(0));
            }
            throw new CompositeException(cause);
        }

    }

    /**
     * 增加没有处理完成的资源
     * @param disposable the Disposable to add, not null
     */
    @Override
    public boolean add(@NonNull Disposable disposable) {
        // Double-checked: the unlocked read avoids the monitor after disposal, and the locked read
        // closes the race with a concurrent dispose.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // A disposed container never holds the item. It is disposed right away and false is
        // returned, so the caller need not clean it up.
        disposable.dispose();
        return false;
    }
    /**
     * Atomically adds the given array of Disposables to the container or
     * disposes them all if the container has been disposed.
     * @param disposables the array of Disposables to add
     * @return true if the operation was successful, false if the container has been disposed
     */
    public boolean addAll(@NonNull Disposable... disposables) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>(disposables.length + 1);
                        resources = set;
                    }

                    for (Disposable d : disposables) {
                        set.add(d);
                    }
                    return true;
                }
            }
        }

        // Same rule as add: on a disposed container every given item is disposed and nothing is
        // stored.
        for (Disposable d : disposables) {
            d.dispose();
        }
        return false;
    }

    /**
     * 清理所有没有处理过的资源
     */
    public void clear() {
        // Unlike dispose, clear leaves disposed false, so the container accepts new items
        // afterwards.
        if (disposed) {
            return;
        }

        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = resources;
            resources = null;
        }

        // Runs outside the lock so other threads are not blocked while arbitrary dispose code
        // runs.
        disposeResources(set);
    }

    /**
     * 从容器中删除指定处理资源，但不影响对以前增加的 disposables 进行处理
     * @param disposable the non-null Disposable to remove
     */
    @Override
    public boolean delete(@NonNull Disposable disposable) {
        // Only detaches the item and does not dispose it. Returns false after disposal or when the
        // item is not held.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet set = resources;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理 dispose 和 对应所有 disposables 的进行资源处理
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // Set under the same lock that add takes, so an add either lands in the set disposed
            // below or disposes its item itself.
            disposed = true;
            set = resources;
            resources = null;
        }

        disposeResources(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * 删除指定 disposable，并且对 disposable 资源进行处理
     * @param disposable the Disposable to remove, not null
     */
    @Override
    public boolean remove(@NonNull Disposable disposable) {
        // The item is disposed only if it was actually held, so removing an unknown item has no
        // side effect.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * 返回大小
     */
    public int size() {
        // A disposed container always reports 0.
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet set = resources;
            return set != null ? set.size() : 0;
        }
    }
}
