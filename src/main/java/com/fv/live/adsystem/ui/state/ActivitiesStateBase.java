/*
 * Default behaviour shared by the activity states. Every transition method clears the isPaused
 * flag, except pause, which sets it, and dispose, which leaves it alone. create and prepare also
 * set the machine to states 1 and 2, cancel moves it to state 7 and recycles it, and recycle
 * returns false. Subclasses add their Rx timers through addDisposable to one container, which
 * dispose releases and drops.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.disposables.Disposable;

public class ActivitiesStateBase implements IActivitiesState {
    public final String tag = getClass().getSimpleName();

    public IActivitiesMachine machine;


    protected boolean isPaused;

    public ActivitiesCompositeDisposable disposables;

    public ActivitiesStateBase(IActivitiesMachine machine) {
        this.machine = machine;
    }

    @Override
    public void create() {
        machine.setState(1);
        isPaused = false;

    }

    @Override
    public void nextShow() {
        isPaused = false;
    }

    @Override
    public void dispose() {
        // The disposed container is dropped because a disposed ActivitiesCompositeDisposable
        // disposes anything added to it at once and returns false; dropping it lets the next
        // addDisposable create a fresh one.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }

    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public void prepare() {
        machine.setState(2);
        isPaused = false;
    }

    @Override
    public void destroy() {
        isPaused = false;
    }

    @Override
    public void pause() {
        HFLog.d(tag, "pause");
        isPaused = true;
    }

    @Override
    public void resume() {
        HFLog.d(tag, "resume");
        isPaused = false;
    }

    @Override
    public void update() {
        isPaused = false;
    }

    @Override
    public void display() {
        isPaused = false;
    }

    @Override
    public void delayDismiss() {
        isPaused = false;
    }

    @Override
    public void stop() {
        isPaused = false;
    }

    @Override
    public boolean cancel(boolean cancel) {
        isPaused = false;
        machine.setState(7);
        machine.recycle();
        return true;
    }

    @Override
    public boolean recycle() {
        isPaused = false;
        return false;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new ActivitiesCompositeDisposable();
        }
        disposables.add(disposable);
    }

}
