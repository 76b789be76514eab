/*
 * Runs a single callback on the RxJava IO scheduler or on the Android main thread by wrapping it
 * in a one-item Flowable. It also supplies transformers that move Observable work between those
 * threads. The two subscriber-based helpers request one item, run the task when it arrives on the
 * target thread, then cancel their subscription. The deprecated helper returns a Disposable from a
 * lambda subscription instead. Errors are printed and never passed back to the caller.
 */
package com.hf.baselibcore.tools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 线程转换工具类
 */
public class RxSchedulersUtil {

    /**
     * 把任务转换到IO线程执行
     */
    public static void doOnIOThread(IOTask<?> ioTask) {
        // The method returns at once and the task runs later on an IO worker. just() emits on the
        // caller's thread, so observeOn is what moves the delivery onto the IO scheduler.
        Flowable.<IOTask<?>>just(ioTask)
                .observeOn(Schedulers.io())//观察者运行在后台线程
                .onBackpressureLatest()
                .subscribe(new Subscriber<IOTask<?>>() {

                    Subscription subscription;

                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        // One request is enough because just() emits only the task; without a
                        // request the Flowable would deliver nothing.
                        subscription.request(1);
                    }

                    @Override
                    public void onNext(IOTask<?> ioTask) {
                        runAndCancel(ioTask);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The task runs first and the subscription is cancelled afterwards on the same
                    // worker thread, so cancelling never cuts the task short.
                    private void runAndCancel(IOTask ioTask) {
                        ioTask.doOnIOThread();
                        if (subscription != null){
                            subscription.cancel();//解除订阅
                        }
                    }

                });
    }

    /**
     * 在UI线程中执行
     *
     * @param task 任务
     */
    @Deprecated
    public static<T> Disposable doOnUiThread(UITask<T> task) {
        // Unlike the subscriber version, the caller gets the Disposable and can dispose it to skip
        // the task if it has not yet reached the main thread.
        return Flowable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(UITask::doOnUIThread, Throwable::printStackTrace);
    }

    /**
     * 在UI线程中执行
     *
     * @param uiTask 任务
     */
    public static void doOnUiThreadBySubscriber(UITask<?> uiTask){
        Flowable.<UITask<?>>just(uiTask)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(new Subscriber<UITask<?>>() {
                    Subscription subscription;

                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        subscription.request(1);
                    }

                    @Override
                    public void onNext(UITask<?> ioTask) {
                        runAndCancel(ioTask);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void runAndCancel(UITask ioTask) {
                        ioTask.doOnUIThread();
                        if (subscription != null){
                            subscription.cancel();//解除订阅
                        }
                    }
                });
    }

    public interface UITask<T> {
        void doOnUIThread();
    }

    public interface IOTask<T> {
        void doOnIOThread();
    }

    /**
     * Meant for compose(): subscription and disposal happen on the IO scheduler, while results are
     * delivered on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelperMain() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Moves only the emissions to the main thread; the upstream keeps whatever thread it
     * subscribes on.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerToMain() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

}
