/*
 * Runs one activity bean through seven state objects, forwarding each lifecycle call to whichever
 * state is current, while setState swaps the current state by numeric id. Machines are pooled:
 * obtain pops one from a static singly linked free list capped at five, or builds a new one, and
 * recycle pushes a machine back only when its current state allows it. executeEvent stores the
 * bean and immediately calls prepare, so the expected order is obtain, executeEvent, state-driven
 * calls, then recycle.
 */
package com.fv.live.adsystem.ui.config;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.state.ActivitiesCreatedState;
import com.fv.live.adsystem.ui.state.ActivitiesDestroyedState;
import com.fv.live.adsystem.ui.state.ActivitiesDismissedState;
import com.fv.live.adsystem.ui.state.ActivitiesDisplayedState;
import com.fv.live.adsystem.ui.state.ActivitiesNextShowState;
import com.fv.live.adsystem.ui.state.ActivitiesPreparedState;
import com.fv.live.adsystem.ui.state.ActivitiesStoppedState;
import com.fv.live.adsystem.ui.state.IActivitiesState;
import com.hf.baselibcore.hflog.HFLog;

public final class ActivitiesMachine implements IActivitiesMachine {
    private static final String TAG = ActivitiesMachine.class.getSimpleName();
    /**
     * Bean being run; it is cleared when the machine is recycled, and ActivitiesExecutor.resume
     * treats a null event as a reason to start a fresh machine.
     */
    private ActivitiesBean event;

    private IActivitiesState currentState;

    /**
     * Each machine owns its own seven state instances, built with a back reference to this
     * machine, so a pooled machine reuses them across events.
     */
    private IActivitiesState createdState = new ActivitiesCreatedState(this);
    private IActivitiesState preparedState = new ActivitiesPreparedState(this);
    private IActivitiesState displayedState = new ActivitiesDisplayedState(this);
    private IActivitiesState dismissedState = new ActivitiesDismissedState(this);
    private IActivitiesState stoppedState = new ActivitiesStoppedState(this);
    private IActivitiesState nextShowState = new ActivitiesNextShowState(this);
    private IActivitiesState destroyedState = new ActivitiesDestroyedState(this);

    /**
     * Head of the free list: pooled machines are chained through next, and sPoolSize counts them,
     * both guarded by sPoolLock in obtain and recycleUnchecked.
     */
    private static ActivitiesMachine sPool;
    private static final Object sPoolLock = new Object();

    private static int sPoolSize;
    private ActivitiesMachine next;

    private ActivitiesMachine() {
        // currentState must be set before create(), because create() is forwarded to it and would
        // throw on a null state.
        currentState = createdState;
        create();
    }

    public static ActivitiesMachine obtain() {
        synchronized (sPoolLock) {
            // A reused machine is reset to the created state (id 1), which disposes whatever state
            // it was left in, but unlike the constructor it does not call create().
            if (sPool != null) {
                HFLog.dToFile(TAG, "execute eventMachine obtain from sPool " + sPool);
                ActivitiesMachine m = sPool;
                sPool = m.next;
                m.next = null;
                // 1: created state
                m.setState(1);
                sPoolSize--;
                return m;
            }
        }
        HFLog.wToFile(TAG, "execute eventMachine obtain from new");
        return new ActivitiesMachine();
    }

    public static void release() {
        sPool = null;
    }

    private void recycleIfUnpooled() {
        if (!isInPool()) {
            recycleUnchecked();
        }
    }

    /**
     * Walks the whole free list, not just its head, so a machine pooled anywhere in the chain is
     * not pushed again; a second push would make the list loop back on itself.
     */
    private boolean isInPool() {
        if (sPool == null) {
            return false;
        }
        ActivitiesMachine machine = sPool;
        while (machine != null) {
            if (machine == this) {
                HFLog.d(TAG, this + " has been recycled ");
                return true;
            }
            machine = machine.next;
        }
        return false;
    }

    private void recycleUnchecked() {
        HFLog.d(TAG, "recycleUnchecked,eventName = " + (event != null ? event.getEventName() : "null") + "; this = " + this);
        // The event is dropped even when the pool is full and this machine is not kept.
        event = null;
        synchronized (sPoolLock) {
            // At most five machines are kept, so with five already pooled this one is left for
            // garbage collection. The head check repeats part of isInPool, this time under the
            // lock.
            if (sPoolSize < 5) {
                if (sPool == this) {
                    // 已在池中
                    return;
                }
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    @Override
    public boolean cancel(boolean alreadyDisplay) {
        return currentState.cancel(alreadyDisplay);
    }

    @Override
    public void create() {
        currentState.create();
    }

    @Override
    public void delayDismiss() {
        currentState.delayDismiss();
    }

    @Override
    public void destroy() {
        currentState.destroy();
    }

    @Override
    public void display() {
        currentState.display();
    }

    @Override
    public void executeEvent(@NonNull ActivitiesBean event) {
        this.event = event;
        prepare();
    }

    @Override
    public ActivitiesBean getEvent() {
        return event;
    }

    /**
     * Ids map as 0 current, 1 created, 2 prepared, 3 displayed, 4 dismissed, 5 stopped, 6 next
     * show and 7 destroyed; any other id returns null.
     */
    @Override
    public IActivitiesState getState(int stateId) {
        IActivitiesState state = null;
        switch (stateId) {
            case 0:
                state = currentState;
                break;
            case 1:
                state = createdState;
                break;
            case 2:
                state = preparedState;
                break;
            case 3:
                state = displayedState;
                break;
            case 4:
                state = dismissedState;
                break;
            case 5:
                state = stoppedState;
                break;
            case 6:
                state = nextShowState;
                break;
            case 7:
                state = destroyedState;
                break;
            default:
                break;
        }

        return state;
    }

    @Override
    public boolean isDisplayState() {
        return currentState == displayedState;
    }

    @Override
    public boolean isPaused() {
        // This null check covers a current state set from an unknown id.
        if (currentState != null) {
            return currentState.isPaused();
        }
        return false;
    }

    @Override
    public void nextShow() {
        currentState.nextShow();
    }

    @Override
    public void pause() {
        currentState.pause();
    }

    @Override
    public void prepare() {
        currentState.prepare();
    }

    @Override
    public void recycle() {
        // The current state decides whether recycling is allowed; when it returns false the
        // machine stays out of the pool.
        if (currentState.recycle()) {
            recycleIfUnpooled();
        }
    }

    @Override
    public void resume() {
        currentState.resume();
    }

    @Override
    public void setState(int stateId) {
        // The outgoing state is disposed before the switch, so setState(0) disposes the current
        // state and then keeps it.
        if (currentState != null) {
            currentState.dispose();
        }
        currentState = getState(stateId);
    }

    @Override
    public void stop() {
        currentState.stop();
    }

    @Override
    public void update() {
        currentState.update();
    }
}
