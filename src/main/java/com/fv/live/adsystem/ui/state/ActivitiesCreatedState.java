/*
 * Runs the countdown that comes before an activity is shown. prepare checks that the machine's
 * event is valid, inside its time window and under its show limits, then works out a delay in
 * milliseconds. It either shows the activity at once or starts a countdown that ticks every 100 ms
 * and writes the time left onto the event. During the countdown the limits are checked about once
 * a second, and any reached limit disposes the countdown. When the countdown completes, the
 * machine moves to state 2 and displays, unless a limit is now reached. pause stops the countdown,
 * resume turns the time left into the next delay, and update restarts preparation.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.rules.ActivitiesPopRuleUtil;
import com.fv.live.adsystem.ui.rules.ActivitiesRuleUtil;
import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 初始化完成 状态，在执行基本检查之确保可以显示后，进入“前置时间-已调度”
 */
public class ActivitiesCreatedState extends ActivitiesStateBase {

    /**
     * 倒计时 disposable
     */
    public Disposable timerDisposable;

    /**
     * 记录距离可显示广告的时间
     */
    public long remainingTime = 0L;

    public ActivitiesCreatedState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public void dispose() {
        // The base dispose releases every subscription added through addDisposable, including the
        // countdown, and drops the container; timerDisposable is only cleared here.
        super.dispose();

        timerDisposable = null;
    }

    /**
     * 开始倒计时
     * @param duration  倒计时时长（毫秒）
     */
    public final void startCountDown(long duration) {
        ActivitiesBean event = machine.getEvent();
        if (event != null) {
            // Seeding remainingTime with the full duration makes the first limit check wait until
            // a whole second has counted down.
            remainingTime = duration;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // With a 100 ms interval and a time-limited take, the map turns tick n into duration -
            // n*100, so a 3000 ms countdown emits 3000, 2900, 2800 and so on until the time window
            // closes.
            addDisposable(Observable.interval(0, 100, unit)
                    .take(duration, unit)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return duration - aLong * 100L;
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long remainingDelayFrequency) throws Exception {
                            event.setCountDownLeftTime(remainingDelayFrequency);
                            // Limits are checked about once a second: starting from 3000, the
                            // values 3000 down to 2100 return early, 2000 passes and becomes the
                            // new reference.
                            if (remainingTime - remainingDelayFrequency < 1000) {
                                return;
                            }
                            HFLog.dToFile(tag, event.getEventName() + " count down time: " + remainingDelayFrequency);

                            // Inside this consumer, dispose() resolves to the state's own dispose,
                            // so any reached limit cancels the whole countdown and the completion
                            // action below does not run.
                            checkGroupLimit();
                            checkShowLimit();
                            checkOncePopLimit();
                            checkTotalLimit();

                            remainingTime = remainingDelayFrequency;
                        }

                        private void checkGroupLimit() {
                            if (isGroupShowTimesEnough(event)) {
                                dispose();
                            }
                        }

                        private void checkShowLimit() {
                            if (isShowTimesEnough(event)) {
                                dispose();
                            }
                        }

                        private void checkOncePopLimit() {
                            if (oncePopHasShow(event)) {
                                dispose();
                            }
                        }

                        private void checkTotalLimit() {
                            if (isTotalShowTimesEnough()) {
                                dispose();
                            }
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Completion is observed on the main thread. The four limits are
                            // checked again because they may have changed since the last
                            // once-a-second check.
                            event.setCountDownLeftTime(0);
                            if (!isGroupShowTimesEnough(event)
                                    && !isShowTimesEnough(event)
                                    && !oncePopHasShow(event)
                                    && !isTotalShowTimesEnough()) {
                                showNow();
                            } else {
                                dispose();
                            }
                        }
                    })
                    .subscribe());
        }
    }

    /**
     * group 是否已经到最大限制
     */
    public final boolean isGroupShowTimesEnough(ActivitiesBean event) {
        return ActivitiesPopRuleUtil.isGroupShowTimesEnough(event, tag);
    }

    /**
     * 单次页面 是否已经到最大限制
     */
    public final boolean oncePopHasShow(ActivitiesBean event) {
        return ActivitiesPopRuleUtil.oncePopHasShow(event, tag);
    }

    /**
     * 特定活动 是否已经到最大显示限制
     */
    public final boolean isShowTimesEnough(ActivitiesBean event) {
        return ActivitiesPopRuleUtil.isShowTimesEnough(event, tag);
    }

    /**
     * 所有活动 是否已经到显示限制
     */
    public final boolean isTotalShowTimesEnough() {
        return ActivitiesPopRuleUtil.isTotalShowTimesEnough(tag);
    }

    /**
     * 进入倒计时结束后显示逻辑
     */
    public final void showNow() {
        HFLog.d(tag, "show now");

        machine.setState(2);
        machine.display();
    }

    @Override
    public void pause() {
        super.pause();

        // Stopping the timer leaves the last emitted value in the event's countDownLeftTime, which
        // resume turns into the delay for the next prepare.
        dispose();
    }

    @Override
    public void prepare() {
        HFLog.wToFile(tag, " ：" +"" + " event is preparing... eventBean : " + machine.getEvent());

        ActivitiesBean event = machine.getEvent();
        if (event != null){
            if (!event.isValid()) {
                // 事件已经使无效的，清理缓存数据
                AdSystem.getInstance().removePageEvent(event);
                event.getPageClass();
                return;
            }
            // Outside the event's start and end time nothing is scheduled and the state is left as
            // it is.
            if (!ActivitiesRuleUtil.isTimeValid(event.getStartTime(), event.getEndTime())) {
                return;
            }
            boolean mShow = isShowTimesEnough(event);
            boolean mGrop = isGroupShowTimesEnough(event);
            boolean mTotalShow = isTotalShowTimesEnough();
            // The once-per-page rule is not part of this early check; it is only tested during the
            // countdown and when it completes.
            if (mShow || mGrop || mTotalShow) {
                return;
            }
            // 检查前置时间
            long delayTime = event.getNextDelayTime();
            // Delay in milliseconds: a nonzero nextDelayTime takes priority and is scaled from
            // seconds on its own. Otherwise it is delayTime seconds plus sortDelayTm added
            // unscaled, e.g. 5 and 300 give 5300, while a nextDelayTime of 3 gives 3000.
            if (delayTime == 0L) {
                delayTime = event.getDelayTime();
                delayTime = 1000 * delayTime + event.getSortDelayTm();
            } else {
                delayTime = 1000 * delayTime;
            }
            HFLog.wToFile(tag, " prepare delayTime : " + delayTime);
            // A zero or negative delay skips the countdown and shows at once.
            if (delayTime <= 0) {
                showNow();
                return;
            }
            // 开始倒计时
            startCountDown(delayTime);
        }else {
            // 初始化错误
            machine.setState(7);
            // With no event there is nothing to schedule, so the machine goes to state 7 and is
            // recycled.
            machine.recycle();
        }
    }

    @Override
    public void resume() {
        super.resume();

        ActivitiesBean event = machine.getEvent();
        if (event != null){
            // A positive leftover, rounded up to whole seconds, becomes nextDelayTime, so prepare
            // takes that branch instead of getDelayTime. At zero, nextDelayTime is left as it was.
            long delayTime = event.getCountDownLeftTime();
            if (delayTime > 0){
                event.setNextDelayTime((delayTime + 999L) / 1000L);

            }
        }

        prepare();
    }

    @Override
    public void update() {
        super.update();

        // 事件已经更新，先释放倒计时再重新准备
        HFLog.wToFile(tag, "event update");

        // Disposing first keeps the old countdown from running alongside the one that prepare
        // starts.
        dispose();
        prepare();
    }
}
