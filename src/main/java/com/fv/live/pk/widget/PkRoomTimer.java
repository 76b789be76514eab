/*
 * Countdown timer built on an RxJava Flowable: the constructor prepares the sequence, startTimer
 * subscribes to it, and each tick reports remaining seconds to the listener on the Android main
 * thread, ending with onFinish. stopTimer cancels the subscription without calling onFinish, and
 * onDestroy clears the listener before stopping. A totalTime of zero creates no Flowable, so
 * startTimer then does nothing.
 */
package com.fv.live.pk.widget;

import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PkRoomTimer {
    /*********************** log标签 ********************************/
    public static final String TAG = "PkRoomTimer";
    public Flowable flowable;
    public Disposable disposable;
    public OnCountDownTimerListener listener;
    /**
     * Set true by startTimer and every tick, false on completion or by stopTimer.
     */
    public boolean running = false;

    public PkRoomTimer(long totalTime) {
        createFlowable(totalTime);
    }

    /**
     * onBackpressureLatest keeps only the newest tick if the main thread falls behind, so a slow
     * receiver may skip counts.
     */
    public final void createFlowable(long totalTime) {
        if (0 == totalTime){
            return;
        }
        // 每秒发射一次，共 totalTime + 1 次，回调剩余秒数
        flowable = Flowable.intervalRange(0L , totalTime + 1 , 0, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (listener != null){
                            HFLog.d(TAG,"===PkRoomTimer===totalTime=>totalTime:"+totalTime+" ,aLong=>"+aLong);
                            // aLong runs from 0 to totalTime, so totalTime 3 yields 3, 2, 1, 0,
                            // the first at once because the initial delay is 0.
                            listener.onNext(totalTime - aLong);
                        }
                        setRunning(true);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() {
                        if (listener != null){
                            HFLog.d(TAG,"===PkRoomTimer---init---onFinish====");
                            listener.onFinish();
                        }
                        setRunning(false);
                    }
                });
    }

    private void setRunning(boolean b) {
        running = b;
    }

    public boolean isRunning() {
        return running;
    }

    public void onDestroy(){
        listener = null;
        stopTimer();
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        HFLog.d(TAG, "=============PkRoomTimer---setOnCountDownTimerListener==============");
        this.listener = listener;
    }

    public void startTimer() {
        if (flowable != null) {
            HFLog.d(TAG, "=============PkRoomTimer---startTimer==============");
            // Disposing any earlier subscription first keeps two countdowns from running together;
            // each subscribe restarts from totalTime.
            if (disposable != null) disposable.dispose();
            disposable = flowable.subscribe();
            running = true;
        }
    }

    public void stopTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
            running = false;
        }
    }

    public interface OnCountDownTimerListener {
        void onNext(long iCountdown);
        void onFinish();
    }
}
