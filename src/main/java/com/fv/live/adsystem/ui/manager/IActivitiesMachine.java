/*
 * A serializable state machine for a single ActivitiesBean. It declares create, prepare, display,
 * dismiss, stop, destroy and recycle steps along with pause, resume and cancel. States are read
 * and set through getState and setState, alongside eight int flags numbered 0 to 7.
 */
package com.fv.live.adsystem.ui.manager;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.state.IActivitiesState;

import java.io.Serializable;

/**
 * 事件状态机
 */

public interface IActivitiesMachine extends Serializable {
    int CURRENT_STATE_FLAG = 0;
    int CREATED_STATE_FLAG = 1;
    int PREPARED_STATE_FLAG = 2;
    int DISPLAYED_STATE_FLAG = 3;
    int DISMISSED_STATE_FLAG = 4;
    int STOPPED_STATE_FLAG = 5;
    int NEXT_SHOW_STATE_FLAG = 6;
    int DESTROYED_STATE_FLAG = 7;

    void executeEvent(ActivitiesBean event);

    void delayDismiss();

    void prepare();

    void create();

    void display();

    void nextShow();

    void update();

    boolean isPaused();

    IActivitiesState getState(int state);

    void setState(int state);

    void stop();

    void destroy();

    ActivitiesBean getEvent();

    boolean cancel(boolean isPop);

    void resume();

    void pause();

    boolean isDisplayState();

    void recycle();
}
