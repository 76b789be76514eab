/*
 * Keeps, for each subscribed page, lists of popups and chartlets parsed from user-level activity
 * data, and merges them with the socket-fed lists held by ActivitiesObserverManager before handing
 * them to ActivitiesExecutor or posting chartlet events. Pages report their lifecycle through
 * onPageCreate, onPageResume, onPagePause and onPageDestroy, keyed by class name plus hash code;
 * pageInfoMap holds every subscribed page and resumedPageMap holds those currently resumed. A
 * forever LiveData observer re-parses each known page when new data arrives, diffs it against the
 * cached list, and either patches the list (init 0) or cancels and restarts it (init 1).
 * Socket-side changes come back through the listener attached in init, which follows the same two
 * modes. init must run before the lifecycle calls so observerManager exists, and release undoes it
 * and drops the shared instance.
 */
package com.fv.live.adsystem.ui.manager;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.Observer;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.annotation.SubscribeAnnProcessor;
import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.event.ChartletActivitiesEvent;
import com.fv.live.adsystem.ui.rules.ActivitiesRuleUtil;
import com.fv.live.adsystem.ui.util.ActivitiesDisplayUtil;
import com.hf.baselib.socketcore.RemoteMsgReceiver;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


/**
 * One shared object holds all page state, reached through getInstance; nothing in the class stops
 * a caller from constructing another, which would not see the shared maps.
 */
public class UserLevelPopupManager {

    public static final String TAG = "a";

    /**
     * Set lazily by getInstance and reset to null as the last step of release.
     */
    public static UserLevelPopupManager instance;

    /**
     * Kept as a field so release can pass the same reference to removeObserver; a different
     * Observer object would leave the registered one attached.
     */
    public Observer<GetActivitiesBean> dataObserver;

    /**
     * Null until init runs, and most methods check it, so lifecycle calls made before init skip
     * all socket-side work such as addPageInfo and updatePageSubscription.
     */
    public ActivitiesObserverManager observerManager;

    // 每个页面的 http 弹窗列表和贴图列表
    public Map<SubscribePageInfo, Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>>> popupDataMap = new HashMap<>();

    /**
     * Last value delivered by the LiveData, possibly null; loadPopupData parses it for pages seen
     * after the delivery and isSuspendedForH5 reads its suspend list.
     */
    public GetActivitiesBean userLevelBean;

    // 当前处于 resume 状态的页面
    public Map<String, SubscribePageInfo> resumedPageMap = new HashMap<>();
    /**
     * Keys join the class name and the page hash code with no separator, for example a room class
     * name followed by 12345; subscribePage fills it, and every lifecycle call and removePopupBean
     * use it to map back to a SubscribePageInfo.
     */
    public Map<String, SubscribePageInfo> pageInfoMap = new HashMap<>();

    /**
     * Only setPageStatus sets it to 1; onPageResume and cancelSubscribe put it back to 0, and
     * isSuspendedForH5 is true only while it is 1.
     */
    public int pageStatus = 0; // 0是到前台 1是到后台
    /**
     * Held while the data observer, removePopupBean and resumeUserLevelPopups change or walk the
     * cached popup lists.
     */
    public Object lock = new Object();
    /**
     * One flag shared by all pages: onPageCreate sets it and the first resume of any subscribed
     * page clears it, so the resume branch taken depends on the most recent create.
     */
    public boolean firstResume = true;

    /**
     * After release clears instance, the next call builds a new manager, which needs init again.
     */
    public static UserLevelPopupManager getInstance() {
        if (instance == null) {
            synchronized (UserLevelPopupManager.class) {
                if (instance == null) {
                    instance = new UserLevelPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * If the LiveData already holds a value, observeForever delivers it at once; with no pages in
     * popupDataMap yet that delivery only stores userLevelBean.
     */
    public void init() {
        registerDataObserver();
        observerManager = new ActivitiesObserverManager();
        observerManager.attachListener(new ActivitiesObserverManager.ActivitiesListener() {

            @Override
            public void onPopupDataChanged(List<PopupActivitiesBean> oldList, List<PopupActivitiesBean> ShowList, List<PopupActivitiesBean> socketList, SubscribePageInfo pageInfo, int init) {
                if (pageInfo == null) {
                    return;
                }

                // With init 0 each ShowList entry leaves socketList, the executor is asked to
                // cancel those entries with false, and whatever cancel returns is put back into
                // socketList, so the list object stays the same while its contents change.
                if (init == 0) {
                    for (PopupActivitiesBean groupBean : ShowList) {
                        socketList.remove(groupBean);
                    }
                    // 将需要从缓存移除的 取消展示
                    List<PopupActivitiesBean> cancelList = ActivitiesExecutor.getInstance().cancel(ShowList, false, pageInfo, "delete_322_popup");
                    // 将需要显示的 从取消展示列表中移出
                    socketList.addAll(cancelList);
                } else if (init == 1) {
                    // 清空socket数据
                    ActivitiesExecutor.getInstance().cancel(socketList, true, pageInfo, "init_is_1_cancel_all_322_pop");
                    // The full-restart path cancels every current socket popup with true, stops
                    // the page's pop task and clears its show-once and group counters before
                    // rebuilding socketList as socketList minus ShowList plus oldList.
                    ActivitiesDisplayUtil.cancelPopTask(pageInfo.getPageType());

                    pageInfo.clearHasShowOncePop();
                    pageInfo.clearPopActivitiesGroupCount();

                    for (PopupActivitiesBean groupBean : ShowList) {
                        socketList.remove(groupBean);
                    }
                    socketList.addAll(oldList);

                    // Both timers are zeroed so that the restart below does not continue from
                    // values left by the cancelled run.
                    for (ActivitiesBean bean : socketList) { // 校正时间
                        bean.setCountDownLeftTime(0);
                        bean.setNextDelayTime(0);
                    }
                    // A page that is not resumed keeps the rebuilt list without running it; a
                    // later onPageResume picks it up through resumeRoomPopups.
                    if (resumedPageMap != null && resumedPageMap.containsValue(pageInfo)) {
                        // 开始新的弹窗队列执行
                        ActivitiesExecutor.getInstance().execute(socketList, pageInfo);
                    }
                }
            }

            @Override
            public void onResetData(String reqType, final boolean forceReset, boolean isMemberChanged) {
                resetUserLevelData(forceReset, isMemberChanged);
            }

            @Override
            public void onAppToBackground() {
                // Only ROOM pages that are currently resumed are cancelled here; other page types
                // and paused room pages keep their popups when the app goes to the background.
                for (SubscribePageInfo pageInfo : resumedPageMap.values()) {
                    if (pageInfo != null && pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                        doCancelPagePopups(pageInfo, "app_to_background");
                        ActivitiesDisplayUtil.cancelPopTask(pageInfo.getPageType());

                        pageInfo.clearHasShowOncePop();
                        pageInfo.clearPopActivitiesGroupCount();

                        Map data = new HashMap<>();
                        data.put("page", "room");
                        data.put("user_type", pageInfo.getUserType() + "");
                        data.put("room_type", pageInfo.getRoomType() + "");
                    }
                }
            }
        });
        // Called after attachListener, so socket data arriving from then on already has a listener
        // to report to.
        observerManager.regSocketDataObserver();
    }

    /**
     * Returns nothing; new data arrives later through dataObserver.
     */
    public void refreshUserLevelData() {
        fetchUserLevelData();
    }

    public final void registerDataObserver() {
        dataObserver = new Observer<GetActivitiesBean>() {
            @Override
            public void onChanged(GetActivitiesBean userLevelBean) {
                HFLog.d(TAG, "regDataObserver onChanged Thread > " + Thread.currentThread());
                UserLevelPopupManager.this.userLevelBean = userLevelBean;
                // A null delivery still replaces userLevelBean, so pages loaded afterwards parse
                // null, but the lists already cached are left as they are.
                if (userLevelBean == null) {
                    return;
                }

                int init = userLevelBean.getInit();

                // Only pages already in popupDataMap are refreshed here; a page first seen after
                // this delivery gets the data through loadPopupData on its first resume.
                if (popupDataMap != null && popupDataMap.size() > 0) {
                    Iterator<Map.Entry<SubscribePageInfo, Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>>>> iterator = popupDataMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<SubscribePageInfo, Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>>> entry = iterator.next();
                        SubscribePageInfo pageInfo = entry.getKey();
                        Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> oldPair = entry.getValue();
                        // Each delivery parses a fresh pair for the page, and only the popup half
                        // is diffed; the chartlet half replaces the old one wholesale further
                        // down.
                        Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> newPair = ActivitiesBeanConverter.parse(UserLevelPopupManager.this.userLevelBean, pageInfo, ActivitiesBean.DATA_SOURCE_HTTP);
                        if (oldPair != null) {
                            List<PopupActivitiesBean> oldList = oldPair.first;
                            // The diff's first list is treated as popups to add and the second as
                            // popups to drop from oldList.
                            Pair<List<PopupActivitiesBean>, List<PopupActivitiesBean>> newHttpPair = ActivitiesDiffUtil.calculateDiffData(oldList, newPair.first);

                            List<PopupActivitiesBean> showList = newHttpPair.first;

                            List<PopupActivitiesBean> cancelList = newHttpPair.second;

                            // Patch mode edits oldList in place: with old [A, B], a diff of add
                            // [C] and drop [A] leaves a non-room page with [B, C] plus anything
                            // the executor hands back from cancelling A, while a room page ends
                            // with [B] plus that returned list.
                            if (init == 0) {
                                synchronized (lock) {
                                    for (PopupActivitiesBean groupBean : cancelList) {
                                        oldList.remove(groupBean);
                                    }
                                    if (cancelList.size() > 0) {
                                        // 将需要从缓存移除的 取消展示
                                        List<PopupActivitiesBean> cancelHttpList = ActivitiesExecutor.getInstance().cancel(cancelList, false, pageInfo, "delete_http_popup");
                                        // 将需要显示的 从取消展示列表中移出
                                        oldList.addAll(cancelHttpList);
                                    }
                                    if (pageInfo.getPageType() == ActivitiesPageType.ROOM) { // 房间个性：不能添加新增的弹窗
                                    } else {
                                        oldList.addAll(showList);
                                    }

                                }
                            } else if (init == 1) { // 刷新
                                // Refresh mode cancels the whole old list with true before the
                                // drop-and-add rebuild, so every popup, kept or new, starts again
                                // from zero timers if the page is resumed.
                                synchronized (lock) {
                                    ActivitiesExecutor.getInstance().cancel(oldList, true, pageInfo, "init_is_1_cancel_all_http_pop");
                                    ActivitiesDisplayUtil.cancelPopTask(pageInfo.getPageType());

                                    pageInfo.clearHasShowOncePop();
                                    pageInfo.clearPopActivitiesGroupCount();

                                    for (PopupActivitiesBean groupBean : cancelList) {
                                        oldList.remove(groupBean);
                                    }
                                    oldList.addAll(showList);
                                    // 页面还显示，则开始
                                    if (resumedPageMap != null && resumedPageMap.containsValue(pageInfo)) {
                                        for (ActivitiesBean sBean : oldList) {
                                            sBean.setCountDownLeftTime(0);
                                            sBean.setNextDelayTime(0);
                                        }
                                        ActivitiesExecutor.getInstance().execute(oldList, pageInfo);
                                    }
                                }
                            }

                            //先清空 后添加
                            oldPair.second.clear();
                            oldPair.second.addAll(newPair.second);

                            showChartlets(pageInfo, newPair.second);
                        } else { // map 新增
                            // Reached for an entry whose pair is null; putting an existing key
                            // only replaces its value, which leaves the running iterator valid.
                            UserLevelPopupManager.this.popupDataMap.put(pageInfo, newPair);
                            showPopups(pageInfo);
                        }
                    }
                }
            }
        };

        // Held until release removes it. Until then the LiveData keeps this manager reachable.
        ActivitiesDataManager.getInstance().getUserLevelActivitiesLiveData().observeForever(dataObserver);
    }


    /**
     * Maps a finished popup back to its page by class name and hash code, then drops it from the
     * HTTP list or from the socket 322 list according to its data source; chartlets, other sources
     * and unsubscribed pages are ignored.
     */
    public void removePopupBean(ActivitiesBean bean) {
        Class pageClass = bean.getPageClass();
        int pageHashcode = bean.getPageHashcode();

        if (bean instanceof PopupActivitiesBean) {
            if (pageInfoMap.containsKey(pageClass.getName() + pageHashcode)) {
                SubscribePageInfo info = pageInfoMap.get(pageClass.getName() + pageHashcode);
                if (info != null) {
                    PopupActivitiesBean bBean = (PopupActivitiesBean) bean;
                    String dataSource = bBean.getDataSource();

                    synchronized (lock) {
                        if (TextUtils.equals(dataSource, ActivitiesBean.DATA_SOURCE_HTTP)) {
                            Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(info);
                            if (pair != null) {
                                pair.first.remove(bean);
                            }
                        } else if (TextUtils.equals(dataSource, ActivitiesBean.DATA_SOURCE_SOCKET_322)) {
                            if (observerManager != null && observerManager.popupDataMap.containsKey(info)) {
                                observerManager.popupDataMap.get(info).remove(bean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The member flag is passed on as the string "1" or "0", with null as the first argument.
     */
    public void resetUserLevelData(final boolean forceReset, boolean isMemberChanged) {
        ActivitiesDataManager.getInstance().resetUserLevelData(null, forceReset, isMemberChanged ? "1" : "0");
    }

    /**
     * The observer is detached before the data manager and executor are released, so no delivery
     * runs against half-cleared maps; instance is cleared last, so getInstance calls made during
     * teardown still reach this object.
     */
    public void release() {
        HFLog.d(TAG, "release");

        ActivitiesDataManager.getInstance().getUserLevelActivitiesLiveData().removeObserver(dataObserver);
        ActivitiesDataManager.getInstance().release();
        ActivitiesExecutor.getInstance().release();
        if (observerManager != null) {
            observerManager.disposeSubscriptions();
            observerManager.clearSocketCache();
            observerManager.release();
        }

        pageInfoMap.clear();
        popupDataMap.clear();
        resumedPageMap.clear();
        userLevelBean = null;

        instance = null;
    }


    /**
     * True only when the data's pop_cht suspend list contains "h5" and pageStatus is 1; for
     * example a suspend list of ["h5"] with pageStatus 0 gives false.
     */
    public final boolean isSuspendedForH5() { // 是否h5暂存
        if (userLevelBean != null && userLevelBean.getPop_cht() != null) {
            ArrayList<String> suspend = userLevelBean.getPop_cht().getSuspend();
            if (suspend != null && suspend.size() > 0 && suspend.contains("h5") && pageStatus == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must come before onPageResume for the same page, because the resume lookup only finds pages
     * that subscribePage stored.
     */
    public void onPageCreate(Class clazz, int hashCode, int userType, int roomType) {
        HFLog.wToFile(TAG, " : onPageCreate");
        firstResume = true;
        subscribePage(clazz, hashCode, userType, roomType);
    }

    /**
     * An unknown page does nothing here except set pageStatus back to 0.
     */
    public void onPageResume(Class clazz, int hashCode) {
        String classKey = clazz.getName() + hashCode;
        SubscribePageInfo pageInfo = pageInfoMap.get(classKey);
        HFLog.wToFile(TAG, " : onPageResume: " + clazz + "; isFirstResume = " + firstResume + "; pageInfo = " + pageInfo);

        if (pageInfo != null) {
            resumedPageMap.put(classKey, pageInfo);

            // The first resume shows the cached pair if one exists or parses userLevelBean for the
            // page, and a room page also subscribes to socket data with the current resumed set.
            if (firstResume) {
                Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);
                if (pair != null) {
                    showPopups(pageInfo);
                } else {
                    loadPopupData(pageInfo);
                }

                if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                    if (null != observerManager) {
                        observerManager.updatePageSubscription(true, resumedPageMap, pageInfo);
                    }
                }
                firstResume = false;
            } else {  // 不是第一次 resume 才需要执行恢复的逻辑
                // isSuspendedForH5 is read before pageStatus is reset to 0 below, so the status
                // from before this resume decides whether the pop task is cleared; page types
                // outside the listed ones skip straight to the clear and resume calls.
                boolean isNeedClearTask = true;
                if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                    Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);
                    // A room page with no cached HTTP pair still resumes its socket lists, merged
                    // into an empty list, and then flushes socket data that arrived while it was
                    // paused.
                    resumeRoomPopups(pair != null ? pair.first : new ArrayList<>(), pageInfo);
                    if (observerManager != null && observerManager.hasPendingPopups()) {
                        observerManager.handleSocketData(resumedPageMap);
                    }
                } else if (pageInfo.getPageType() == ActivitiesPageType.INDEX ||
                        pageInfo.getPageType() == ActivitiesPageType.FOLLOW ||
                        pageInfo.getPageType() == ActivitiesPageType.IMMSG ||
                        pageInfo.getPageType() == ActivitiesPageType.ACTMSG ||
                        pageInfo.getPageType() == ActivitiesPageType.MY) {
                    Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);
                    if (pair != null)
                        resumeUserLevelPopups(pair.first, pageInfo);
                    else
                        loadPopupData(pageInfo);
                    isNeedClearTask = !isSuspendedForH5();
                }

                if (isNeedClearTask) {
                    ActivitiesPopManager.getInstance().clearPopTask(pageInfo.getPageType().value);
                }
                ActivitiesDisplayUtil.resumePopTask(pageInfo.getPageType());
            }
        }
        pageStatus = 0;
    }


    public void onPageStart() {

    }

    public void onPageStop() {

    }

    /**
     * The page is removed from resumedPageMap even when it was never subscribed, so later data
     * deliveries do not start its popups.
     */
    public void onPagePause(Class clazz, int hashCode) {
        HFLog.wToFile(TAG, " : onPagePause : " + clazz);
        SubscribePageInfo pageInfo = pageInfoMap.get(clazz.getName() + hashCode);
        if (pageInfo != null) {
            pausePagePopups(pageInfo);
            ActivitiesDisplayUtil.stopPopTask(pageInfo.getPageType());
        }
        resumedPageMap.remove(clazz.getName() + hashCode);
    }

    /**
     * cancelSubscribe runs before the popupDataMap entry is removed because cancelAllPopups finds
     * the lists to cancel through that entry; reversing the order would leave the page's popups
     * uncancelled.
     */
    public void onPageDestroy(Class clazz, int hashCode) {
        HFLog.wToFile(TAG, " : onPageDestroy");

        SubscribePageInfo pageInfo = pageInfoMap.get(clazz.getName() + hashCode);
        if (pageInfo != null) {
            cancelSubscribe(clazz, hashCode, "on_page_destroy");
            if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                if (null != observerManager) {
                    observerManager.removePageInfo(pageInfo);
                }
            }
            if (popupDataMap != null) {
                popupDataMap.remove(pageInfo);
            }
            pageInfo.clearHasShowOncePop();
            pageInfo.clearPopActivitiesGroupCount();
        }
    }

    public final void doCancelPagePopups(SubscribePageInfo pageInfo, String reason) {
        cancelAllPopups(pageInfo, reason);
    }

    /**
     * Nothing is cancelled when the page has no HTTP pair, even socket lists for a room page,
     * since the socket lists are only reached inside that check.
     */
    public final void cancelAllPopups(SubscribePageInfo pageInfo, String reason) {
        if (pageInfo != null) {
            Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);
            if (pair != null) {
                cancelPopList(pair.first, pageInfo, reason);
                if (pageInfo.getPageType() == ActivitiesPageType.ROOM && observerManager != null) {
                    if (observerManager.userLevelChartletMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> list = observerManager.userLevelChartletMap.get(pageInfo);
                        cancelPopList(list, pageInfo, reason);
                    }
                    if (observerManager.popupDataMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> list = observerManager.popupDataMap.get(pageInfo);
                        cancelPopList(list, pageInfo, reason);
                    }
                }
            }
        }
    }

    /**
     * Passes true, as the full-restart paths do, whereas the diff paths pass false and put the
     * returned list back into their cache.
     */
    public final void cancelPopList(List<PopupActivitiesBean> list, SubscribePageInfo pageInfo, String reason) {
        HFLog.d(TAG, "cancelPopList : " + list + ", cancelReason : " + reason);
        ActivitiesExecutor.getInstance().cancel(list, true, pageInfo, reason);
    }

    /**
     * Overwrites any pair already cached for the page with one parsed from the current
     * userLevelBean, then shows it at once.
     */
    public final void loadPopupData(SubscribePageInfo pageInfo) {
        Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = ActivitiesBeanConverter.parse(userLevelBean, pageInfo, ActivitiesBean.DATA_SOURCE_HTTP);
        popupDataMap.put(pageInfo, pair);
        showPopups(pageInfo);
    }


    /**
     * Returns null before init, when there is no observer manager.
     */
    public Map<String, RemoteMsgReceiver> getCachedSocketData() {
        if (observerManager != null) {
            return observerManager.getCachedSocketData();
        }
        return null;
    }

    /**
     * Outside H5 suspension the page's show-once set and group counts are rebuilt from the beans
     * still displaying: a displaying bean with step time 0 is recorded as shown once, so
     * filterShowOncePopups will drop it after it stops displaying, and every displaying bean
     * counts toward its group.
     */
    public final void resumeUserLevelPopups(List<PopupActivitiesBean> popList, SubscribePageInfo pageInfo) {
        HFLog.d(TAG, "resumeUserLevelPopup : " + popList + "; Thread > " + Thread.currentThread());
        synchronized (lock) {
            if (!isSuspendedForH5()) {
                pageInfo.clearHasShowOncePop();
                pageInfo.clearPopActivitiesGroupCount();
                for (PopupActivitiesBean bean : popList) {
                    bean.setCountDownLeftTime(0);
                    bean.setNextDelayTime(0);
                    long showTime = bean.getStepTime();
                    if (ActivitiesExecutor.getInstance().isDisplaying(bean)) {
                        if (showTime == 0) {
                            pageInfo.addHasShowOncePop(bean.getEventName());
                        }
                        pageInfo.popActivitiesGroupCount(bean.getGroup());
                    }
                }
                ActivitiesExecutor.getInstance().resume(popList);
            } else { // h5 暂存
                List<PopupActivitiesBean> list = filterShowOncePopups(popList);
                ActivitiesExecutor.getInstance().resume(list);
            }
        }
    }

    /**
     * Merges into a new list, so the cached HTTP and socket lists are not changed; with no
     * observer manager nothing is resumed, not even the HTTP list.
     */
    public final void resumeRoomPopups(List<PopupActivitiesBean> popList, SubscribePageInfo pageInfo) {
        List<PopupActivitiesBean> allList = new ArrayList<>(popList);

        if (observerManager != null) {
            if (observerManager.userLevelChartletMap.containsKey(pageInfo)) {
                List<PopupActivitiesBean> tempList = observerManager.userLevelChartletMap.get(pageInfo);
                allList.addAll(tempList);
            }

            if (observerManager.popupDataMap.containsKey(pageInfo)) {
                List<PopupActivitiesBean> tempList = observerManager.popupDataMap.get(pageInfo);
                allList.addAll(tempList);
            }
            List<PopupActivitiesBean> list = filterShowOncePopups(allList);
            ActivitiesExecutor.getInstance().resume(list);
        }
    }

    public final void executePopups(List<PopupActivitiesBean> popList, SubscribePageInfo pageInfo) {
        HFLog.d(TAG, "executeUserLevelPopup : " + popList);
        List<PopupActivitiesBean> list = filterShowOncePopups(popList);
        ActivitiesExecutor.getInstance().execute(list, pageInfo);
    }

    /**
     * Builds a new list and leaves the input untouched; a bean is dropped only when its page has
     * recorded its event name as shown once and the executor is not displaying it.
     */
    public final ArrayList filterShowOncePopups(List<PopupActivitiesBean> list) {
        HFLog.d(TAG, "filterHasShowOncePop before : " + list.size() + "=== " + list);
        ArrayList<PopupActivitiesBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PopupActivitiesBean bean = list.get(i);
            SubscribePageInfo pageInfo = getPageInfo(bean.getPageClass(), bean.getPageHashcode());

            if (pageInfo.isOncePopHasShow(bean.getEventName()) && !ActivitiesExecutor.getInstance().isDisplaying(bean)) {
                // 一次性弹窗已经展示过且当前未在展示，则不显示
                HFLog.wToFile(TAG, " : filterHasShowOncePop hasShow eventName : " + bean.getEventName());
            } else {
                newList.add(bean);
            }
        }
        HFLog.d(TAG, "filterHasShowOncePop after : " + newList.size());
        return newList;
    }

    /**
     * Popups need POPUP in the page's show types and a non-empty list, but chartlets only need
     * CHARTLET, so an empty chartlet list is still passed on and posted for index and room pages.
     */
    public final void showPopups(SubscribePageInfo pageInfo) {
        Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);

        if (pair != null) {
            List<PopupActivitiesBean> popList = pair.first;
            HFLog.d(TAG, "popList size : " + popList.size());
            HFLog.d(TAG, "popList : " + popList);
            List showType = Arrays.asList(pageInfo.getShowType());
            if (showType.contains(ActivitiesElementType.POPUP) && popList.size() > 0) {
                showPopupList(pageInfo, pair);
            }

            List<ChartletActivitiesBean> chartletList = pair.second;
            HFLog.d(TAG, "chartletList size : " + chartletList.size());
            HFLog.d(TAG, "chartletList : " + chartletList);

            if (showType.contains(ActivitiesElementType.CHARTLET)) {
                showChartlets(pageInfo, chartletList);
            }
        }
    }

    /**
     * A room page runs its HTTP list merged with both socket lists only when observerManager
     * exists; the listed tab page types run their HTTP list alone, and other page types run
     * nothing.
     */
    public final void showPopupList(SubscribePageInfo pageInfo, Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair) {
        if (null != pageInfo) {
            if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                List<PopupActivitiesBean> allList = new ArrayList<>(pair.first);
                if (observerManager != null) {

                    if (observerManager.userLevelChartletMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> tempList = observerManager.userLevelChartletMap.get(pageInfo);
                        allList.addAll(tempList);
                    }

                    if (observerManager.popupDataMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> tempList = observerManager.popupDataMap.get(pageInfo);
                        allList.addAll(tempList);
                    }

                    List<PopupActivitiesBean> list = filterShowOncePopups(allList);
                    ActivitiesExecutor.getInstance().execute(list, pageInfo);
                }
            } else if (pageInfo.getPageType() == ActivitiesPageType.INDEX ||
                    pageInfo.getPageType() == ActivitiesPageType.FOLLOW ||
                    pageInfo.getPageType() == ActivitiesPageType.IMMSG ||
                    pageInfo.getPageType() == ActivitiesPageType.ACTMSG ||
                    pageInfo.getPageType() == ActivitiesPageType.MY) {
                executePopups(pair.first, pageInfo);
            }
        }
    }

    /**
     * On the index page the passed list itself is sorted; if the first entry is single only that
     * one is posted, so sorted [S, X, Y] with S single posts [S], otherwise all entries are
     * posted.
     */
    public final void showChartlets(SubscribePageInfo pageInfo, List<ChartletActivitiesBean> chartlets) {
        List showType = Arrays.asList(pageInfo.getShowType());
        if (showType.contains(ActivitiesElementType.CHARTLET)) {
            if (pageInfo.getPageType() == ActivitiesPageType.INDEX) {
                Collections.sort(chartlets);
                List<ChartletActivitiesBean> sblist = new ArrayList<>();
                if (chartlets.size() > 0 && chartlets.get(0).isSingle()) {
                    sblist.add(chartlets.get(0));
                } else {
                    sblist.addAll(chartlets);
                }
                HFBus.getInstance().postEvent(new ChartletActivitiesEvent(sblist, ActivitiesPageType.INDEX));
            } else if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                // A room page combines socket chartlets from the 320 and 322 maps with the HTTP
                // ones in a new list, and a single entry at the head sends the whole list through
                // handleRoomSingle.
                List<ChartletActivitiesBean> sblist = new ArrayList<>();

                // 房间内ta弹窗

                if (observerManager != null) {
                    if (observerManager.chartlet320Map.containsKey(pageInfo)) {
                        sblist.addAll(observerManager.chartlet320Map.get(pageInfo));
                    }
                    if (observerManager.chartlet322Map.containsKey(pageInfo)) {
                        sblist.addAll(observerManager.chartlet322Map.get(pageInfo));
                    }
                }

                sblist.addAll(chartlets);

                Collections.sort(sblist); // 排序后：单次的弹窗会是第一个

                if (sblist.size() > 0) {
                    ChartletActivitiesBean bean = sblist.get(0);
                    if (bean != null && bean.isSingle())
                        sblist = ActivitiesRuleUtil.handleRoomSingle(sblist);
                }

                // The observer manager delivers the list when present, and the bus event is the
                // fallback used only before init or after release.
                if (observerManager != null) {
                    observerManager.sendUserLevelChartlet(sblist, pageInfo);
                } else {
                    HFBus.getInstance().postEvent(new ChartletActivitiesEvent(sblist, ActivitiesPageType.ROOM));
                }
            }
        }
    }

    public final void pausePagePopups(SubscribePageInfo pairKey) {
        pausePopupsForPage(pairKey);
    }

    /**
     * Follows the same structure as cancelAllPopups: without an HTTP pair nothing is paused, and
     * the socket lists are reached only for room pages.
     */
    public final void pausePopupsForPage(SubscribePageInfo pageInfo) {
        if (pageInfo != null) {
            Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> pair = popupDataMap.get(pageInfo);
            if (pair != null) {
                pauseExecutorList(pair.first);
                if (pageInfo.getPageType() == ActivitiesPageType.ROOM && observerManager != null) {
                    if (observerManager.userLevelChartletMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> list = observerManager.userLevelChartletMap.get(pageInfo);
                        pauseExecutorList(list);
                    }
                    if (observerManager.popupDataMap.containsKey(pageInfo)) {
                        List<PopupActivitiesBean> list = observerManager.popupDataMap.get(pageInfo);
                        pauseExecutorList(list);
                    }
                }
            }
        }
    }

    public final void pauseExecutorList(List<PopupActivitiesBean> list) {
        ActivitiesExecutor.getInstance().pause(list);
    }

    /**
     * A page whose class gives no subscribe info is logged and not stored, so its later lifecycle
     * calls find nothing and do no work.
     */
    public final void subscribePage(Class clazz, int hashCode, int userType, int roomType) {
        SubscribePageInfo pageInfo = SubscribeAnnProcessor.proceedActivitiesShow(clazz, hashCode);

        HFLog.wToFile(TAG, " : subscribe user uid = " + UserInfoUtils.INSTANCE.getLoginUid() + ", page = " + clazz + ", userType = " + userType + ", roomType = " + roomType + ", pageInfo = " + pageInfo);

        if (pageInfo != null) {
            pageInfoMap.put(clazz.getName() + hashCode, pageInfo);
        }

        if (pageInfo != null) {
            // The arguments fill userType and roomType only where the class info left 0; an info
            // roomType of 0 with argument 3 becomes 3, while an info roomType of 2 stays 2.
            if (pageInfo.getUserType() == 0) {
                pageInfo.setUserType(userType);
            }
            if (pageInfo.getRoomType() == 0) {
                pageInfo.setRoomType(roomType);
            }

            if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                if (null != observerManager) {
                    observerManager.addPageInfo(pageInfo);
                }
            }
        } else {
            HFLog.e(TAG, "pageClazz do not have subscribe info");
        }
    }

    /**
     * Returns null for a page that was never subscribed.
     */
    public SubscribePageInfo getPageInfo(Class clazz, int hashCode) {
        SubscribePageInfo pageInfo = null;
        if (pageInfoMap.containsKey(clazz.getName() + hashCode)) {
            pageInfo = pageInfoMap.get(clazz.getName() + hashCode);
        }
        return pageInfo;
    }

    public void cancelSubscribe(Class clazz, int hashCode, String reason) {
        HFLog.wToFile(TAG, " : cancelSubscribe, pageClazz = " + clazz);
        // The page leaves resumedPageMap before updatePageSubscription is called, so the observer
        // manager receives a resumed set that no longer includes it.
        resumedPageMap.remove(clazz.getName() + hashCode);
        pageStatus = 0;
        SubscribePageInfo pageInfo = pageInfoMap.get(clazz.getName() + hashCode);
        if (pageInfo != null) {
            doCancelPagePopups(pageInfo, reason);
            if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                if (null != observerManager) {
                    observerManager.updatePageSubscription(false, resumedPageMap, pageInfo);
                }
            }
        }
    }

    /**
     * Returns nothing; the result arrives through the LiveData that dataObserver watches.
     */
    public final void fetchUserLevelData() {
        ActivitiesDataManager.getInstance().getUserLevelData();
    }

    /**
     * Setting 1 lets isSuspendedForH5 report suspension; the next onPageResume or cancelSubscribe
     * sets it back to 0.
     */
    public void setPageStatus(int status) {
        pageStatus = status;
    }

}
