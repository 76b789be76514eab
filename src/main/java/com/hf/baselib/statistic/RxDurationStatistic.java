/*
 * Measures how long a page is viewed and reports it as loop events through StatisticManager.
 * startTimer stores the page context and starts a 60-second interval on the main scheduler, and
 * each tick adds 60 to lookTime and reports. stopTimer cancels the interval and reports the
 * seconds since the last tick. destrotyTimer does the same, then zeroes the total and drops the
 * LifecycleOwner.
 */
package com.hf.baselib.statistic;

import androidx.lifecycle.LifecycleOwner;

import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.RxSchedulersUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * RxJava方式的停留时长上报统计
 */
public class RxDurationStatistic {
    public static final String TAG = "RxDurationStatistic";
    /**
     * Running total in seconds, raised by 60 per tick and by the leftover seconds on stop.
     */
    public long lookTime;
    /**
     * Wall-clock time of the start or the last tick, from which stopTimer measures the final
     * stretch.
     */
    public long lastTimeMillis;
    public final String page;
    public final String module;
    public String fromModule;
    public String pageId;
    public String fromPageId;
    public String lookType;
    public String wType;
    /**
     * clear() is used on it rather than dispose(), so the container still accepts the subscription
     * from a later startTimer.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public boolean timerStarted;
    public LifecycleOwner lifecycleOwner;
    public static final String LOOK_TYPE_LIVE = "1";
    public static final String LOOK_TYPE_NONE = "0";
    public static final String LOOK_TYPE_VIDEO = "2";

    public RxDurationStatistic(LifecycleOwner lifecycleOwner, String page, String module, String lookType) {
        this.page = page;
        this.module = module;
        this.lookType = lookType;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void destrotyTimer() {
        stopTimer();
        timerStarted = false;
        // Zeroed after stopTimer, so the final report still carries the full total.
        lookTime = 0;
        lifecycleOwner = null;
    }

    public long getLookTime() {
        return lookTime;
    }

    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",page);
        map.put("module",module);
        map.put("lookType",lookType);
        map.put("pageid",pageId);
        map.put("fromPageId",fromPageId);
        map.put("fromModule",fromModule);
        map.put("wtype",wType);
        // Read from StatisticValue at call time, not stored with the other fields.
        map.put("fromPage", StatisticValue.getInstance().getRoomFromPage());
        return map;
    }

    public void startTimer(String pageid,String fromPageId,String fromModule,String wType){
        // A second call while running is ignored, so the pageid and other values from the first
        // call stay in force.
        if (timerStarted) {
            HFLog.e(TAG, "---startTimer()---isStartTimer---");
            return;
        }
        HFLog.e(TAG, "---startTimer()---");
        timerStarted = true;
        this.pageId = pageid;
        this.fromPageId = fromPageId;
        this.fromModule = fromModule;
        this.wType = wType;
        lastTimeMillis = System.currentTimeMillis();
        // Without a LifecycleOwner no interval runs, but the timer still counts as started, so
        // stopTimer reports the seconds elapsed since here.
        if (lifecycleOwner == null) {
            return;
        }
        Observable.interval( 60, 60, TimeUnit.SECONDS)
                .compose(RxSchedulersUtil.rxSchedulerHelperMain())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Reset at subscription, so the first tick is measured from this moment.
                        lastTimeMillis = System.currentTimeMillis();
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        lastTimeMillis = System.currentTimeMillis();
                        // Each tick adds and reports a fixed 60 rather than the measured gap.
                        lookTime += 60;
                        StatisticManager.getInstance().sendEventTrackOfLoopEvent(page,fromModule, module,pageId,fromPageId,60,lookTime,lookType,wType);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void stopTimer() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        HFLog.e(TAG,"--- stopTimer() ---");
        // This check follows the clear, so a stop without a start still cancels any subscription
        // but reports nothing.
        if (!timerStarted) {
            HFLog.e(TAG,"--- stopTimer() --- !isStartTimer ----");
            return;
        }
        timerStarted = false;
        // Integer division truncates, so 59999 ms gives 59 seconds.
        long second = (System.currentTimeMillis() - lastTimeMillis)/1000;
        // A final stretch of exactly 60 whole seconds is neither added nor reported. For example,
        // 60400 ms gives 60 and returns here, while 61000 ms gives 61 and is reported.
        if (second == 60) {
            return;
        }
        lookTime += second;
        StatisticManager.getInstance().sendEventTrackOfLoopEvent(page,fromModule, module,pageId,fromPageId,second,lookTime,lookType,wType);
    }

    public void updateLookType(String lookType) {
        this.lookType = lookType;
    }

}
