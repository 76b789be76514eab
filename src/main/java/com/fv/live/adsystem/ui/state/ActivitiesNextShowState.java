/*
 * Starts the next round: create copies the event's stepTime into nextDelayTime, sets state 1 and
 * calls prepare, so the next countdown uses the step time.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.manager.IActivitiesMachine;

public class ActivitiesNextShowState extends ActivitiesStateBase {

    public ActivitiesNextShowState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public void create() {
        super.create();

        long interval = machine.getEvent().getStepTime();
        machine.getEvent().setNextDelayTime(interval);

        machine.setState(1);
        machine.prepare();
    }

}
