/*
 * Shows the activity once its countdown has ended. For POPUP events, display builds a dialog
 * listener and passes it to ActivitiesDisplayUtil.showPopup; CHARTLET events go to showChartlet
 * with no listener, and other types show nothing. The listener drives the rest of the life cycle.
 * The first onLoadUrlFinished after a show raises the per-event and total show counts in
 * AdStoreUtil, moves the machine to state 3 and starts delayDismiss. onDismiss destroys the
 * machine in state 5 when it is paused, or stops it in state 4. pause cancels the event through
 * ActivitiesExecutor.
 */
package com.fv.live.adsystem.ui.state;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.AdCustomCacheBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.manager.ActivitiesExecutor;
import com.fv.live.adsystem.ui.manager.AdStoreUtil;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.util.ActivitiesDisplayUtil;
import com.hf.baselib.listener.JHDialogStatusListener;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Date;

/**
 * 准备完成 状态，负责显示活动
 */
public class ActivitiesPreparedState extends ActivitiesStateBase {

    public ActivitiesPreparedState(IActivitiesMachine machine) {
        super(machine);
    }

    /**
     * Looks up the subscribed page by the event's page class and hash code and calls
     * popActivitiesGroupCount for the event's group; the returned count is only logged, and a
     * missing page is logged as well.
     */
    public final void countGroupPopNum(ActivitiesBean eventBean) {
        SubscribePageInfo subscribePageInfo = AdSystem.getInstance()
                .getSubscribePageInfo(eventBean.getPageClass(), eventBean.getPageHashcode());

        if (subscribePageInfo != null) {
            int count = subscribePageInfo.popActivitiesGroupCount(eventBean.getGroup());
            HFLog.dToFile(tag, "countGroupPopNum group = " + eventBean.getGroup() + "; groupCount = " + count);
        } else {
            HFLog.dToFile(tag, "countGroupPopNum getPageInfo is null");
        }
    }

    @Override
    public boolean cancel(boolean cancel) {
        if (cancel) {
            ActivitiesDisplayUtil.cancelDialog(machine.getEvent());
            return super.cancel(true);
        } else {
            ActivitiesBean eventBean = machine.getEvent();
            if (eventBean != null) {
                eventBean.invalid();
            }
            return false;
        }
    }

    @Override
    public void pause() {
        super.pause();

        ActivitiesExecutor.getInstance().cancel(machine.getEvent(), true);
    }

    @Override
    public void display() {
        super.display();

        HFLog.dToFile(tag, "display... AdsConfig isAllowShowPop = " + AdsConfig.getInstance().isAllowShowPop());

        final ActivitiesBean event = machine.getEvent();
        JHDialogStatusListener popupListener = new JHDialogStatusListener() {

            // Keeps a show from being counted twice: onShow and onDismiss reset it, and
            // onLoadUrlFinished sets it after its first run, so repeated load callbacks during one
            // show are ignored.
            private boolean loadFinished = false;

            @Override
            public void onShow() {

                loadFinished = false;

                if (event != null) {
                    countGroupPopNum(event);
                }
            }

            @Override
            public void onLoadUrlFinished() {

                if (!loadFinished) {
                    HFLog.wToFile(tag,  ", onLoadUrlFinished");
                    String eventName = event.getEventName();
                    String userId = UserInfoUtils.INSTANCE.getLoginUid();
                    // Counts are read, raised and written back with the current time, e.g. a
                    // stored 2 becomes 3. The total uses the fixed key total_show_time_key for the
                    // same user.
                    int showTimes = AdStoreUtil.getPopupCount(userId, eventName) + 1;

                    AdCustomCacheBean cacheBean = new AdCustomCacheBean(eventName, userId, showTimes, new Date().getTime());
                    AdStoreUtil.putPopupCount(cacheBean);

                    int totalShowTimes = AdStoreUtil.getPopupCount(userId, "total_show_time_key") + 1;
                    AdCustomCacheBean totalCacheBean = new AdCustomCacheBean("total_show_time_key", userId, totalShowTimes, new Date().getTime());
                    AdStoreUtil.putPopupCount(totalCacheBean);

                    machine.setState(3);
                    machine.delayDismiss();
                }

                loadFinished = true;
            }

            @Override
            public void onDismiss() {
                loadFinished = false;

                // A dismissal while the machine is paused ends it with destroy instead of going
                // through stop.
                if (machine.isPaused()) {
                    machine.setState(5);
                    machine.destroy();
                } else {
                    machine.setState(4);
                    machine.stop();
                }
            }

            @Override
            public void onLoadUrlError() {

            }
        };

        // display needs the machine to have an event, because its type is read here without a null
        // check.
        switch (event.getType()) {
            case POPUP:
                ActivitiesDisplayUtil.showPopup(machine , popupListener);
                break;
            case CHARTLET:
                ActivitiesDisplayUtil.showChartlet(event);
                break;
            default:
                break;
        }
    }

}
