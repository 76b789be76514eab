/*
 * Decides what follows a dismissed activity. stop moves the machine to state 5, then destroys it
 * when there is no event or the event's daily show count is reached; otherwise it asks for the
 * next show. The daily check reads the per-user, per-event count from AdStoreUtil, first storing a
 * zero count when the last recorded popup was not today.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.AdCustomCacheBean;
import com.fv.live.adsystem.ui.manager.AdStoreUtil;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.util.DateUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Date;

public class ActivitiesDismissedState extends ActivitiesStateBase {

    public ActivitiesDismissedState(IActivitiesMachine machine) {
        super(machine);
    }

    @Override
    public void stop() {
        super.stop();

        machine.setState(5);

        ActivitiesBean event = machine.getEvent();
        if (event != null) {
            if (isDailyLimitReached(event)) {
                machine.destroy();
            } else {
                machine.nextShow();
            }
        } else {
            machine.destroy();
        }
    }

    private boolean isDailyLimitReached(ActivitiesBean event) {
        String eventName = event.getEventName();
        String userId = UserInfoUtils.INSTANCE.getLoginUid();

        // Resetting to zero on a new day makes the limit daily: with dailyTimes 2 and yesterday's
        // count of 2, the count becomes 0, so 0 >= 2 is false and another show is allowed.
        if (!isShownToday(event)) {
            AdCustomCacheBean cacheBean = new AdCustomCacheBean(eventName, userId, 0, new Date().getTime());
            AdStoreUtil.putPopupCount(cacheBean);
        }

        int dailyTimes = event.getDailyTimes();
        int hasShowTimes = AdStoreUtil.getPopupCount(userId, eventName);

        HFLog.wToFile(tag, " : " + event.getEventName() + " hasShowTimes : " + hasShowTimes + "; dailyTimes : " + dailyTimes);

        return hasShowTimes >= dailyTimes;
    }

    public final boolean isShownToday(ActivitiesBean event) {
        long lastPopUpTime = AdStoreUtil.getPopupTime(UserInfoUtils.INSTANCE.getLoginUid(), event.getEventName());
        // -1 means no popup time is recorded, which counts as not shown today and makes the caller
        // reset the count.
        if (-1L == lastPopUpTime) {
            return false;
        } else {
            long currentTime = new Date().getTime();
            return !DateUtil.isInAnotherDay(lastPopUpTime, currentTime);
        }
    }

    @Override
    public void display() {
        super.display();
    }

}
