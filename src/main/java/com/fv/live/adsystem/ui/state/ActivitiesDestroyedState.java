/*
 * Final state: recycle removes the machine's event from the ActivitiesExecutor singleton and
 * returns true, and cancel returns true without changing state.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.manager.ActivitiesExecutor;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;

public class ActivitiesDestroyedState extends ActivitiesStateBase {

    public ActivitiesDestroyedState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public boolean recycle() {
        // 清理数据
        if (machine != null) {
            ActivitiesExecutor.getInstance().remove(machine.getEvent());
        }
        return true;
    }

    @Override
    public boolean cancel(boolean cancel) {
        return true;
    }
}
