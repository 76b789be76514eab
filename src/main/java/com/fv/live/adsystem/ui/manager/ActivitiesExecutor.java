/*
 * Keeps one state machine per running activity bean in a HashMap keyed by the bean, so every
 * lookup depends on the beans' equals and hashCode. execute obtains a pooled ActivitiesMachine for
 * each bean, hands it the bean, which starts preparation, and records it. cancel, pause, resume
 * and update then find the machine by its bean and forward the call. When the AdsConfig verB flag
 * is on, popups that share a delay are staggered by sort order before a new one starts, and each
 * list method loops over a copy of the given list.
 */
package com.fv.live.adsystem.ui.manager;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.config.ActivitiesMachine;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 活动弹窗管理器
 */
public class ActivitiesExecutor implements IActivitiesExecutor {
    private static final String TAG = ActivitiesExecutor.class.getSimpleName();

    private Map<ActivitiesBean, IActivitiesMachine> machines;
    private static volatile ActivitiesExecutor instance;

    private ActivitiesExecutor() {
        machines = new HashMap<>();
    }

    public static ActivitiesExecutor getInstance() {
        if (instance == null) {
            synchronized (ActivitiesExecutor.class) {
                if (instance == null) {
                    instance = new ActivitiesExecutor();
                }
            }
        }
        return instance;
    }

    public <T extends ActivitiesBean> List<T> cancel(@NonNull List<T> activities, boolean alreadyDisplay, SubscribePageInfo pageInfo, String fromType) {
        HFLog.wToFile(TAG, " : cancel activities : " + activities);
        List<T> res = new ArrayList<>(); //保存需要取消但未被取消掉的活动集合
        for (T activity : new ArrayList<>(activities)) {
            if (activity != null) {
                IActivitiesMachine machine = machines.get(activity);
                HFLog.wToFile(TAG, ": cancel eventMachine : " + machine);
                if (machine != null) {
                    // Only a machine that reports success is dropped from the map. Beans with no
                    // machine appear neither in the map nor in the result.
                    boolean removed = machine.cancel(alreadyDisplay);
                    if (removed) {
                        remove(activity);
                    } else {
                        res.add(activity);
                    }
                }
                GetActivitiesBean.PopupItem popupBean = new GetActivitiesBean.PopupItem();
                popupBean.setEventname(activity.getEventName());

                Map<String, String> clearParam = new HashMap<>();
            }
        }
        return res;
    }

    /**
     * Unlike the list form, this removes the mapping whatever cancel returns.
     */
    public <T extends ActivitiesBean> void cancel(@NonNull T activity, boolean alreadyDisplay) {
        IActivitiesMachine machine = machines.get(activity);
        if (machine != null) {
            machine.cancel(alreadyDisplay);
            remove(activity);
        }
    }

    /**
     * Gathers the popups already tracked with the same delay time, adds the new one, sorts them by
     * sort in descending order and gives them offsets of 0, 100, 200 ms and so on, pushing an
     * update to each existing popup. Example: tracked sorts 5 and 1 plus a new sort 3 give 5→0 ms,
     * 3→100 ms and 1→200 ms. Beans that are not popups are left alone.
     */
    private void updatePopupSort(ActivitiesBean activity) {
        if (activity instanceof PopupActivitiesBean) {
            List<PopupActivitiesBean> list = new ArrayList<>();

            long sortDelayTm = 0; // 单位毫秒，每个弹窗依次偏移100ms

            for (Map.Entry<ActivitiesBean, IActivitiesMachine> entry : machines.entrySet()) {
                ActivitiesBean key = entry.getKey();
                // A tracked bean equal to the new one is skipped so it is not counted twice.
                if (key.equals(activity)) {
                    continue;
                }
                if (key.getDelayTime() != activity.getDelayTime()) {
                    continue;
                }
                if (key instanceof PopupActivitiesBean) {
                    list.add((PopupActivitiesBean) key);
                }
            }
            // The new bean is added here because execute calls this method before startMachine
            // puts the bean in the map.
            list.add((PopupActivitiesBean) activity);
            Collections.sort(list, new Comparator<PopupActivitiesBean>() {

                @Override
                public int compare(PopupActivitiesBean o1, PopupActivitiesBean o2) {
                    return o2.getSort() - o1.getSort();
                }
            });

            // 按排序依次递增延时，并更新其它弹窗
            for (PopupActivitiesBean popupAds : list) {
                popupAds.setSortDelayTm(sortDelayTm);
                // Identity check: the new bean gets no update call, since its machine starts
                // afterwards with the offset already set.
                if (activity != popupAds) {
                    update(popupAds);
                }
                sortDelayTm += 100L;
            }
        }
    }

    private void startMachine(ActivitiesBean activity) {
        // executeEvent runs prepare on the new machine before the machine is recorded.
        IActivitiesMachine eventMachine = ActivitiesMachine.obtain();
        HFLog.wToFile(TAG, " : execute  event = " + activity);
        HFLog.wToFile(TAG, " : execute  eventMachine = " + eventMachine);
        eventMachine.executeEvent(activity);
        // A machine already mapped to an equal bean is replaced in the map by this one.
        machines.put(activity, eventMachine);
    }

    @Override
    public <T extends ActivitiesBean> void execute(@NonNull List<T> activities, SubscribePageInfo pageInfo) {
        HFLog.wToFile(TAG, " : execute activities : " + activities);
        for (T activity : new ArrayList<>(activities)) {
            if (activity != null) {
                GetActivitiesBean.PopupItem popupBean = new GetActivitiesBean.PopupItem();
                popupBean.setEventname(activity.getEventName());

                Map<String, String> exposureParam = new HashMap<>();

                // Staggering runs only while the flag set through AdsConfig.setVerB is on.
                if (AdsConfig.getInstance().isVerB()) {
                    updatePopupSort(activity);
                }

                startMachine(activity);
            }
        }
    }

    /**
     * Returns false both when the bean has no machine and when its machine is in any state other
     * than displayed.
     */
    public boolean isDisplaying(PopupActivitiesBean activities) {
        IActivitiesMachine activitiesMachine = machines.get(activities);
        return activitiesMachine != null && activitiesMachine.isDisplayState();
    }


    public <T extends ActivitiesBean> void pause(@NonNull List<T> activities) {
        HFLog.wToFile(TAG, " : pause activities : " + activities);
        for (T activities1 : new ArrayList<>(activities)) {
            if (activities1 != null) {
                IActivitiesMachine machine = machines.get(activities1);
                if (machine != null) {
                    machine.pause();
                }
            }
        }
    }

    /**
     * Forgets every tracked machine and drops the static pool head; no machine is cancelled or
     * recycled here.
     */
    public void release() {
        machines.clear();
        ActivitiesMachine.release();
    }

    @Override
    public <T extends ActivitiesBean> void remove(T activities) {
        machines.remove(activities);
    }

    public <T extends ActivitiesBean> void resume(@NonNull List<T> activities) {
        HFLog.wToFile(TAG, " : resume activities : " + activities);
        for (T event : new ArrayList<>(activities)) {
            if (event != null) {
                IActivitiesMachine machine = machines.get(event);
                HFLog.wToFile(TAG, " : resume machine = " + machine);
                if (machine != null) {
                    // A machine whose event has been cleared, as recycling does, is not resumed; a
                    // fresh machine is started for the bean instead, just as for a bean with no
                    // machine.
                    ActivitiesBean currentEvent = machine.getEvent();
                    if (currentEvent != null) {
                        machine.resume();
                    } else {
                        startMachine(event);
                    }
                } else {
                    startMachine(event);
                }
            }
        }
    }

    @Override
    public <T extends ActivitiesBean> void update(T activities) {
        HFLog.wToFile(TAG, " : update activities : " + activities);
        // Null or untracked beans are ignored.
        if (activities != null) {
            IActivitiesMachine machine = machines.get(activities);
            if (machine != null) {
                machine.update();
            }
        }
    }
}
