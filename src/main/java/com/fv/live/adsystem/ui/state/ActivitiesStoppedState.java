/*
 * Once a show has stopped, nextShow moves the machine to state 6 and calls create when the event
 * has a positive stepTime, and destroys it otherwise; destroy moves the machine to state 7 and
 * recycles it.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.manager.IActivitiesMachine;

public class ActivitiesStoppedState extends ActivitiesStateBase {

    public ActivitiesStoppedState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public void nextShow() {
        super.nextShow();

        long stepTime = machine.getEvent().getStepTime();
        if (stepTime > 0) {
            machine.setState(6);
            machine.create();
        } else {
            destroy();
        }
    }

    @Override
    public void display() {
        super.display();
    }

    @Override
    public void destroy() {
        super.destroy();
        machine.setState(7);
        machine.recycle();
    }
}
