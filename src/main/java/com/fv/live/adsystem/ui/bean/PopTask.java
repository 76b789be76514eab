/*
 * Pairs a PopupActivitiesBean with the JHDialogStatusListener tied to it; both are set once in the
 * constructor and have no setters, so a task's pairing never changes after creation.
 */
package com.fv.live.adsystem.ui.bean;

import com.hf.baselib.listener.JHDialogStatusListener;

public class PopTask {
    private PopupActivitiesBean event;
    private JHDialogStatusListener listener;

    public PopTask(PopupActivitiesBean event, JHDialogStatusListener listener) {
        this.event = event;
        this.listener = listener;
    }

    public PopupActivitiesBean getEvent() {
        return event;
    }

    public JHDialogStatusListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "PopTask{" +
                "event=" + event +
                ", listener=" + listener +
                '}';
    }
}
