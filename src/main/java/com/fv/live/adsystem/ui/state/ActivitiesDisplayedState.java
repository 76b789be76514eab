/*
 * Handles an activity while it is on screen. delayDismiss reads the event's showTime in seconds
 * and, when it is positive, starts a one-second countdown. The countdown stores the seconds left
 * in remainingDelay and closes the dialog on the main thread when it completes. pause drops the
 * countdown while time is left and resume restarts it from remainingDelay, so a paused dialog
 * keeps its unused time. cancel(true) closes the dialog and falls back to the base cancel;
 * cancel(false) only invalidates the event and returns false.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.util.ActivitiesDisplayUtil;
import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class ActivitiesDisplayedState extends ActivitiesStateBase {

    /**
     * 记录距离自动关闭的剩余时间（秒）
     */
    public long remainingDelay;

    public ActivitiesDisplayedState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public void delayDismiss() {
        super.delayDismiss();

        ActivitiesBean eventBean = machine.getEvent();
        if (eventBean != null) {
            long delayTime = eventBean.getShowTime();
            if (delayTime > 0) {
                startDelayDismiss(eventBean, delayTime);
            }
        }
    }

    public final void startDelayDismiss(ActivitiesBean event, long duration) {
        TimeUnit unit = TimeUnit.SECONDS;
        // interval(0, 1 s) with a time-limited take and this map yields duration, duration-1 and
        // so on, so a duration of 5 counts from 5 down to about 1; completion then sets 0 and
        // closes the dialog.
        addDisposable(Observable.interval(0, 1, unit)
                .take(duration, unit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long delayShowFrequency) throws Exception {
                        return duration - delayShowFrequency;
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long remainingDelayFrequency) throws Exception {
                        setRemainingDelay(remainingDelayFrequency);
                        HFLog.d(tag, " delay to dismiss count down time: " + remainingDelayFrequency);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        setRemainingDelay(0);
                        ActivitiesDisplayUtil.cancelDialog(event);
                    }
                })
                .subscribe());
    }

    @Override
    public boolean cancel(boolean cancel) {

        if (cancel) {
            ActivitiesDisplayUtil.cancelDialog(machine.getEvent());
            return super.cancel(true);
        } else {
            ActivitiesBean eventBean = machine.getEvent();
            if (eventBean != null) {
                eventBean.invalid();
            }
            return false;
        }
    }

    @Override
    public void pause() {
        super.pause();

        // remainingDelay is 0 before any countdown and after one completes, so in those cases
        // there is nothing to dispose.
        if (remainingDelay > 0) {
            dispose();
        }
    }

    @Override
    public void resume() {
        super.resume();

        // A countdown paused with 3 seconds left restarts here as a new 3-second countdown.
        if (remainingDelay > 0) {
            ActivitiesBean eventBean = machine.getEvent();
            if (eventBean != null) {
                startDelayDismiss(eventBean, remainingDelay);
            }
        }
    }

    private void setRemainingDelay(long remainingDelayTime) {
        remainingDelay = remainingDelayTime;
    }
}
