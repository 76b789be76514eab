/*
 * Contract for each activity state: the transition and timer methods, cancel and recycle with
 * boolean results, and the isPaused query.
 */
package com.fv.live.adsystem.ui.state;

import java.io.Serializable;

public interface IActivitiesState extends Serializable {

    void create();

    void nextShow();

    void dispose();

    void pause();

    void resume();

    void update();

    void prepare();

    void display();

    void delayDismiss();

    void stop();

    void destroy();

    boolean cancel(boolean cancel);

    boolean recycle();

    boolean isPaused();

}
