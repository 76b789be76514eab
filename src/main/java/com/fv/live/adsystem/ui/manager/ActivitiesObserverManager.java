/*
 * Receives activity messages of types 320, 321 and 322 from the TCP pipe, and type 319 through an
 * IM bus event, and turns them into chartlet lists and popup changes for live pages.
 * attachListener sets the callback target and registers the bus events, and regSocketDataObserver
 * starts the socket subscription. onSocketMessage caches each message for every page in
 * roomPageInfoMap and handles it at once for subscribed pages. updatePageSubscription replays the
 * cached messages when a page is added back. Chartlets from 320, the page's last 322 and the
 * user-level data are merged, sorted and passed to sendChartletList, which posts them at once when
 * both 320 and 322 have been seen for the page, or else after a 5 second timer. A minute-tick
 * receiver clears the popup count at local midnight.
 */
package com.fv.live.adsystem.ui.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.ActivitiesPopResetBean;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SocketActivitiesBean;
import com.fv.live.adsystem.ui.bean.SocketPopActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.event.ChartletActivitiesEvent;
import com.fv.live.adsystem.ui.event.ChartletHideEvent;
import com.fv.live.adsystem.ui.event.ExitAppEvent;
import com.fv.live.adsystem.ui.event.IMToIMSocketEvent;
import com.fv.live.adsystem.ui.event.SocketDataEvent;
import com.fv.live.adsystem.ui.rules.ActivitiesRuleUtil;
import com.fv.live.adsystem.ui.util.ActivitiesDisplayUtil;
import com.hf.baselib.event.AdsConfigEvent;
import com.hf.baselib.event.LoginEvent;
import com.hf.baselib.event.LogoutEvent;
import com.hf.baselib.event.ToAppBackgroundEvent;
import com.hf.baselib.socketcore.RemoteMsgReceiver;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.IntentUtils;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


/**
 * 性能优化的 公共方法：
 * 1、处理页面的 320 *322 *321 消息
 */
public class ActivitiesObserverManager {
    /**
     * Also used as the subscriber key for every registration in registerBusEvents.
     */
    public final String TAG = "ActivitiesObserverManager";
    /**
     * Stays null until attachListener runs; every callback site checks for null first, so events
     * that arrive before then are dropped.
     */
    public ActivitiesListener listener;
    /**
     * Filled and emptied by updatePageSubscription; onSocketMessage dispatches live only to pages
     * in this list. add does not check for an existing entry, so adding the same page twice leaves
     * two entries, and one removal leaves one of them behind.
     */
    public final List<SubscribePageInfo> subscribedPages = new ArrayList<>();
    /**
     * Latest 320 message for each page in roomPageInfoMap, overwritten by each new 320.
     * handleSocket320Msg removes the entry before parsing, so an entry that is still present is a
     * message no handler has taken yet.
     */
    public final Map<SubscribePageInfo, SocketDataEvent> roomSocketData320 = new HashMap<>();
    /**
     * Same per-page cache for 321, emptied by handleSocket321Msg.
     */
    public final Map<SubscribePageInfo, SocketDataEvent> roomSocketData321 = new HashMap<>();
    /**
     * Same per-page cache for 322, emptied by handleSocket322Msg.
     */
    public final Map<SubscribePageInfo, SocketDataEvent> roomSocketData322 = new HashMap<>();
    /**
     * Converted chartlets from the most recent 320 for each page; handleSocket322Msg merges this
     * list into its own result.
     */
    public final Map<SubscribePageInfo, List<ChartletActivitiesBean>> chartlet320Map = new HashMap<>();
    /**
     * Converted chartlets from the most recent 322 for each page; handleSocket320Msg appends this
     * list to its own result.
     */
    public final Map<SubscribePageInfo, List<ChartletActivitiesBean>> chartlet322Map = new HashMap<>();
    public final Map<SubscribePageInfo, List<PopupActivitiesBean>> userLevelChartletMap = new HashMap<>();
    /**
     * Per-page popup list, created empty the first time a 322 popup arrives for the page. It is
     * passed as the old side of the diff and then to the listener.
     */
    public final Map<SubscribePageInfo, List<PopupActivitiesBean>> popupDataMap = new HashMap<>();
    /**
     * Key is the page class name followed by its page hash code, built the same way in addPageInfo
     * and removePageInfo. Every incoming 320, 321 or 322 message is cached for each page here,
     * subscribed or not.
     */
    public final Map<String, SubscribePageInfo> roomPageInfoMap = new HashMap<>();

    /**********************************对一些通知事件进行响应*************************************************/
    public Disposable adsConfigDisposable;//大接口加载成功之后关闭 弹窗和创可贴的展示与隐藏
    public Disposable loginDisposable;
    public Disposable logoutDisposable;
    public Disposable exitAppDisposable;
    public Disposable socketDataDisposable;
    public Disposable imSocketDisposable;
    public Disposable appBackgroundDisposable;
    /**
     * One pending 5 second delivery timer shared by all pages. Starting a wait for any page
     * cancels the timer left by another page.
     */
    public Disposable chartletTimerDisposable;
    /********************************************************************************/
    public Map<String, SubscribePageInfo> allPageInfoMap = new HashMap<>();
    /**
     * Last receiver per type id, keyed by the id as a string such as "320". It is emptied by
     * regSocketDataObserver and by every removePageInfo call.
     */
    public Map<String, RemoteMsgReceiver> cachedSocketData = new HashMap<>();

    /**
     * Pages that have gone through a 320 chartlet. sendChartletList checks this list together with
     * received322Pages to choose between posting at once and waiting.
     */
    public List<SubscribePageInfo> received320Pages = new ArrayList<>();
    public List<SubscribePageInfo> received322Pages = new ArrayList<>();

    /**
     * ACTION_TIME_TICK is delivered once a minute while registered. release must be called to
     * unregister the receiver, because this object holds it against the application context.
     */
    @SuppressLint("WrongConstant")
    public ActivitiesObserverManager() {
        //注册广播，监听每一分钟刷新一次
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                HFLog.e(TAG, "onReceive----");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only the tick whose hour and minute are both zero clears the count. For example,
                // 23:59 does nothing and 00:00 clears it; later ticks in that hour such as 00:01
                // do not.
                int minute = calendar.get(Calendar.MINUTE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (minute == 0 && hour == 0) {
                    HFLog.e(TAG, "calendar===" + calendar.toString());
                    AdStoreUtil.clearPopupCount();
                }
            }
        };

        // Without a context the receiver is never registered, so this instance does no midnight
        // reset.
        if (null != ContextHolder.INSTANCE.getContext()) {
            ContextHolder.INSTANCE.getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    //监听系统时间
    public BroadcastReceiver timeTickReceiver;

    /*****************************************
     * 初始化通知注册
     **************************************************/
    public final void registerBusEvents() {
        // Every handler runs on the main thread. Each call overwrites the stored disposables, and
        // disposeSubscriptions only reaches the latest ones.
        loginDisposable = HFBus.getInstance().register(TAG, LoginEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLogin(event));

        logoutDisposable = HFBus.getInstance().register(TAG, LogoutEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLogout(event));

        exitAppDisposable = HFBus.getInstance().register(TAG, ExitAppEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onExitApp(event));

        imSocketDisposable = HFBus.getInstance().register(TAG, IMToIMSocketEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(imToIMSocketEvent -> onImSocketEvent(imToIMSocketEvent));

        appBackgroundDisposable = HFBus.getInstance().register(TAG, ToAppBackgroundEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onAppToBackground(event));
    }

    /**************************************************************************************************/

    /**
     * 登录时 重置数据并清除弹窗
     *
     * @param event
     */
    public final void onLogin(LoginEvent event) {
        // Same reset as logout: no event name, with the flags for reloading data and dismissing
        // the popup both set.
        if (null != listener) {
            listener.onResetData(null, true, true);
        }
    }

    /**
     * 监听登出的操作，如果登出就
     * 清除当前弹窗
     */
    public final void onLogout(LogoutEvent event) {
        if (null != listener) {
            listener.onResetData(null, true, true);
        }
    }

    /**
     * The converted lists and the type cache are emptied before subscribing, so chartlets from an
     * earlier subscription are not merged into new ones. roomSocketData320/321/322 and the
     * received page lists are kept. Stream errors are only printed.
     */
    @SuppressLint("CheckResult")
    public void regSocketDataObserver() {
        chartlet320Map.clear();
        chartlet322Map.clear();
        userLevelChartletMap.clear();
        popupDataMap.clear();
        cachedSocketData.clear();

        socketDataDisposable = TcpPipeBus.Companion.getInstance().filterObservable(Arrays.asList(320, 321, 322)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteMsgReceiver -> onSocketMessage(remoteMsgReceiver),
                        Throwable::printStackTrace);
    }

    /**
     * Only unregisters the minute receiver; bus and socket subscriptions are released by
     * disposeSubscriptions and clearSocketCache.
     */
    public void release() {
        if (null != ContextHolder.INSTANCE.getContext()) {
            ContextHolder.INSTANCE.getContext().unregisterReceiver(timeTickReceiver);
        }
    }

    /**
     * 退出应用 就释放所有订阅
     *
     * @param event
     */
    public final void onExitApp(ExitAppEvent event) {
        // Disposes the bus subscriptions only. The socket stream, the chartlet timer and the
        // minute receiver stay active until clearSocketCache and release run.
        disposeSubscriptions();
    }

    public final void onAppToBackground(ToAppBackgroundEvent event) {
        HFLog.wToFile(TAG, " ：ToAppBackgroundEvent");
        if (null != listener) {
            listener.onAppToBackground();
        }
    }

    /**
     * 更新已订阅的页面
     *
     * @param currentPage   true：添加 false：移除
     * @param curPageInfoMap
     * @param subscribePageInfo　当前页面信息
     */
    public void updatePageSubscription(boolean currentPage, Map<String, SubscribePageInfo> curPageInfoMap, SubscribePageInfo subscribePageInfo) {
        // The caller's map is kept by reference and later read by onSocketMessage and
        // onAdsConfigEvent. On add, cached messages are replayed for every room page in the map,
        // not only the added one. On remove, the converted lists are dropped, but the raw caches
        // and received flags stay until removePageInfo.
        allPageInfoMap = curPageInfoMap;
        if (currentPage) {
            subscribedPages.add(subscribePageInfo);
            //页面恢复时，处理缓存的消息
            handleSocketData(curPageInfoMap);
        } else {
            subscribedPages.remove(subscribePageInfo);
            chartlet320Map.remove(subscribePageInfo);
            chartlet322Map.remove(subscribePageInfo);
            userLevelChartletMap.remove(subscribePageInfo);
            popupDataMap.remove(subscribePageInfo);
        }
    }

    /**
     * 释放资源
     */
    public void disposeSubscriptions() {
        // socketDataDisposable and chartletTimerDisposable are not disposed here.
        if (null != adsConfigDisposable) {
            adsConfigDisposable.dispose();
        }
        if (null != loginDisposable) {
            loginDisposable.dispose();
        }
        if (null != logoutDisposable) {
            logoutDisposable.dispose();
        }
        if (null != imSocketDisposable) {
            imSocketDisposable.dispose();
        }
        if (null != exitAppDisposable) {
            exitAppDisposable.dispose();
        }
        if (null != appBackgroundDisposable) {
            appBackgroundDisposable.dispose();
        }
    }

    /**
     * After this call no 320/321/322 messages arrive until regSocketDataObserver subscribes again.
     */
    public void clearSocketCache() {
        chartlet320Map.clear();
        chartlet322Map.clear();
        userLevelChartletMap.clear();
        popupDataMap.clear();
        if (null != socketDataDisposable) {
            socketDataDisposable.dispose();
        }
    }

    public void addPageInfo(SubscribePageInfo pageInfo) {
        // A page must be added here before a message arrives for that message to be cached for
        // later replay.
        roomPageInfoMap.put(pageInfo.getPageClass().getName() + pageInfo.getPageHashcode(), pageInfo);
    }

    public Map<String, RemoteMsgReceiver> getCachedSocketData() {
        return cachedSocketData;
    }

    /**
     * 处理socket数据
     *
     * @param curPageInfoMap
     */
    public synchronized void handleSocketData(Map<String, SubscribePageInfo> curPageInfoMap) {
        for (SubscribePageInfo pageInfo : curPageInfoMap.values()) {
            HFLog.wToFile(TAG, " handleSocketData : curPageInfoMap = " + curPageInfoMap);
            if (pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                if (null != roomSocketData320.get(pageInfo)) {
                    handleSocket320Msg(roomSocketData320.get(pageInfo).getJsonData(), pageInfo);
                }
                if (null != roomSocketData322.get(pageInfo)) {
                    handleSocket322Msg(roomSocketData322.get(pageInfo).getJsonData(), pageInfo);
                }
                if (null != roomSocketData321.get(pageInfo)) {
                    handleSocket321Msg(roomSocketData321.get(pageInfo).getJsonData(), pageInfo);
                }
            }
        }
    }

    public final String getClassName() {
        return this.getClass().getName();
    }

    public final void onImSocketEvent(IMToIMSocketEvent event) {
        HFLog.wToFile(TAG, " : IM6ToIMSocketEvent : " + event);
        //如果 319 消息过来 直接处理重置数据
        if (319 == event.getTypeID()) {
            ActivitiesPopResetBean bean = JsonParseUtils.json2Obj(event.getContent(), ActivitiesPopResetBean.class);
            if (null != bean) {
                handleSocket319Msg(bean);
            }
        }
    }

    /**
     * Parsing show_tm with Long.parseLong throws NumberFormatException on null or non-numeric
     * text. That ends the method before initPopEvent is read; other exception types are not caught
     * here.
     */
    public final void handleSocket319Msg(ActivitiesPopResetBean bean) {
        String url;
        String eventName;
        String popType;
        long createTime;
        long delayTime;
        String show;

        try {
            url = bean.getUrl();
            eventName = bean.getEventname();
            popType = bean.getPopType();
            createTime = Long.parseLong(bean.getShow_tm());
            delayTime = bean.getDelay_tm();
            show = bean.getShow();

            Map<String, String> clientMap = bean.getClient();
            HashMap<String, ArrayList<String>> channelMap = bean.getChannel();
            HashMap<String, ArrayList<String>> appNameMap = bean.getAppName();
            String initPopEvent = bean.getInitPopEvent();

            HashMap<String, String> messageObject = new HashMap<>();
            messageObject.put("eventname", eventName);
            messageObject.put("page", "");
            messageObject.put("user_type", "");
            messageObject.put("room_type", "");

            boolean isClientMatched = ActivitiesRuleUtil.isMatchedClient(clientMap);
            boolean isChannelMatched = ActivitiesRuleUtil.isMatchedChannel(channelMap);
            boolean isAppNameMatched = ActivitiesRuleUtil.isMatchedAppName(appNameMap);
            // A popup is shown only when the client, channel and app name rules all match and show
            // is exactly "1".
            if (isClientMatched && isChannelMatched && isAppNameMatched && TextUtils.equals("1", show)) {
                if (!TextUtils.isEmpty(url)) {
                    // popType "newtag" opens the event page directly and skips the popup and its
                    // delay.
                    if ("newtag".equals(popType)) {
                        //新版活动tag 跳转
                        IntentUtils.Companion.startEventActivity(url);
                    } else {
                        RxSchedulersUtil.doOnUiThreadBySubscriber(new RxSchedulersUtil.UITask() {
                            @Override
                            public void doOnUIThread() {
                                // No page is attached, and the source is tagged "319".
                                ActivitiesDisplayUtil.showPopup(delayTime, url, eventName, popType, createTime, null, "319");
                            }
                        });
                    }
                }
            }

            // "1" resets data for this event name, and "2" resets with a null name; both pass
            // false for reload and dismiss. "0" and any other value do nothing.
            if (null != initPopEvent) {
                switch (initPopEvent) {
                    case "0":
                        //不处理
                        break;
                    case "1":
                        //重置数据
                        if (null != listener) {
                            //重置数据
                            listener.onResetData(bean.getEventname(), false, false);
                        }
                        break;
                    case "2":
                        //关闭弹窗
                        if (null != listener) {
                            //只关闭弹窗
                            listener.onResetData(null, false, false);
                        }
                        break;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Socket 消息处理
     */
    public final synchronized void handleSocket320Msg(String msg, SubscribePageInfo event) {
        // The cache entry is removed before parsing, so a malformed message is not replayed. If
        // json2Obj yields null, the getContent call throws, and the catch below swallows it.
        try {
            //投递之后 就删除
            roomSocketData320.remove(event);

            if (TextUtils.isEmpty(msg)) {
                return;
            }
            GetActivitiesBean.PopChtBean bean;

            bean = JsonParseUtils.json2Obj(msg, SocketActivitiesBean.class).getContent();
            if (null != bean) {
                // Without a chartlet list, the blacklist hide event and the carousel setting from
                // this 320 are not applied. 322 applies them regardless.
                if (null != bean.getChartlet()) {
                    //隐藏创可贴
                    ArrayList<String> room_ch_blackList = bean.getRoom_ch_balck();

                    HFLog.wToFile(TAG, " : 320消息隐藏创可贴位置列表 " + room_ch_blackList);

                    HFBus.getInstance().postEvent(new ChartletHideEvent(room_ch_blackList));

                    //更新轮播时间配置
                    AdsConfig.getInstance().setChartletCarouselConfig(bean.getChartlet_sec());

                    HFLog.wToFile(TAG, " : 320消息配置轮播时间 " + bean.getChartlet_sec());

                    // Merge order is this 320 list, then the page's last 322 list, then the
                    // user-level chartlets taken from the LiveData's current value. The merge is
                    // followed by a natural-order sort. For example, 2 from 320, 1 stored from 322
                    // and 3 user-level give 6 items before sorting.
                    List<ChartletActivitiesBean> chartletActivitiesBeans = ActivitiesBeanConverter.toChartletList(ActivitiesBean.DATA_SOURCE_SOCKET_320, event, bean.getChartlet());
                    chartlet320Map.remove(event);
                    chartlet320Map.put(event, chartletActivitiesBeans);
                    HFLog.wToFile(TAG, " ：320消息创可贴 : size = " + chartletActivitiesBeans.size() + "--->" + chartletActivitiesBeans);
                    List<ChartletActivitiesBean> resultList = new ArrayList<>(chartletActivitiesBeans);

                    HFLog.wToFile(TAG, " ：322消息创可贴 : size = " + (null == chartlet322Map.get(event) ? 0 : chartlet322Map.get(event).size()) + "--->" + chartlet322Map.get(event));

                    //合并上一次的322和全局的320
                    if (chartlet322Map.get(event) != null) {
                        resultList.addAll(chartlet322Map.get(event));
                    }

                    //合并用户等级创可贴
                    List<ChartletActivitiesBean> userLevelChartletBeans = new ArrayList<>();
                    GetActivitiesBean userLevelActivitiesGetBean = ActivitiesDataManager.getInstance().getUserLevelActivitiesLiveData().getValue();
                    if (null != userLevelActivitiesGetBean && null != userLevelActivitiesGetBean.getPop_cht()) {
                        userLevelChartletBeans = ActivitiesBeanConverter.toChartletList(ActivitiesBean.DATA_SOURCE_HTTP, event, userLevelActivitiesGetBean.getPop_cht().getChartlet());
                    }

                    HFLog.wToFile(TAG, " ：用户级创可贴 ： size = " + userLevelChartletBeans.size() + "--->" + userLevelChartletBeans);

                    if (userLevelChartletBeans.size() > 0) {
                        resultList.addAll(userLevelChartletBeans);
                    }
                    Collections.sort(resultList);

                    //处理只显示第一个的情况
                    if (resultList.size() > 0) {
                        ChartletActivitiesBean firstChartlet = resultList.get(0);
                        // Only the first element after sorting decides whether handleRoomSingle
                        // trims the list.
                        if (firstChartlet.isSingle()) {
                            //只取第一个
                            resultList = ActivitiesRuleUtil.handleRoomSingle(resultList);
                        }
                    }

                    HFLog.wToFile(TAG, " ：合并后的数据：size = " + resultList.size() + "--->" + resultList);
                    // The page is marked before sending so sendChartletList counts this 320 as
                    // received.
                    if (!received320Pages.contains(event)) {
                        received320Pages.add(event);
                    }
                    sendChartletList(resultList, event);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 321 临时弹窗 消息
     *
     * @param remoteMsg
     */
    public final void handleSocket321Msg(String remoteMsg, final SubscribePageInfo event) {
        // Runs without the instance lock, unlike the 320 and 322 handlers. Parse and number
        // errors, including a bad show_tm, are caught below and show nothing.
        try {
            roomSocketData321.remove(event);

            if (TextUtils.isEmpty(remoteMsg)) {
                return;
            }
            SocketPopActivitiesBean socketPopActivitiesBean = JsonParseUtils.json2Obj(remoteMsg, SocketPopActivitiesBean.class);

            HFLog.d(TAG, "handleSocket321Msg : bean = " + socketPopActivitiesBean);

            if (socketPopActivitiesBean == null || socketPopActivitiesBean.getContent() == null) {
                HFLog.e(TAG, "handleSocket321Msg error!!! socket data is null!!!");
                return;
            }
            ActivitiesPopResetBean content = socketPopActivitiesBean.getContent();

            final String url = content.getUrl();
            final String eventName = content.getEventname();
            final String popType = content.getPopType();
            final long createTime = Long.parseLong(content.getShow_tm());
            final long delayTime = content.getDelay_tm();
            String show = content.getShow();
            Map<String, String> clientMap = content.getClient();
            HashMap<String, ArrayList<String>> channelMap = content.getChannel();
            HashMap<String, ArrayList<String>> appNameMap = content.getAppName();

            HashMap<String, String> messageObject = new HashMap<>();
            messageObject.put("eventname", eventName);
            messageObject.put("page", "");
            messageObject.put("user_type", "");
            messageObject.put("room_type", "");

            boolean isClientMatched = ActivitiesRuleUtil.isMatchedClient(clientMap);
            boolean isChannelMatched = ActivitiesRuleUtil.isMatchedChannel(channelMap);
            boolean isAppNameMatched = ActivitiesRuleUtil.isMatchedAppName(appNameMap);
            // Same rule check as 319, with the extra condition that createTime is not negative.
            // Here the page and source "321" are passed to the popup.
            if (isClientMatched && isChannelMatched && isAppNameMatched && TextUtils.equals("1", show)) {
                if (!TextUtils.isEmpty(url) && createTime >= 0) {
                    final SubscribePageInfo finalEvent = event;

                    RxSchedulersUtil.doOnUiThreadBySubscriber(new RxSchedulersUtil.UITask() {
                        @Override
                        public void doOnUIThread() {
                            HFLog.d(TAG, "handleSocket321Msg 临时弹窗 url = " + url);
                            //显示
                            ActivitiesDisplayUtil.showPopup(delayTime, url, eventName, popType, createTime, finalEvent, "321");
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理 各个页面的322程序
     *
     * @param event
     */
    public final synchronized void handleSocket322Msg(String remoteMsg, SubscribePageInfo event) {
        // Blacklist, carousel seconds, group popup count and daily popup maximum are applied
        // before the chartlet and popup checks, so they take effect even when both are null.
        try {
            roomSocketData322.remove(event);
            if (TextUtils.isEmpty(remoteMsg)) {
                return;
            }
            SocketActivitiesBean activitiesBean = JsonParseUtils.json2Obj(remoteMsg, SocketActivitiesBean.class);
            if (null == activitiesBean) {
                return;
            }
            GetActivitiesBean.PopChtBean bean = activitiesBean.getContent();
            if (null == bean) {
                return;
            }
            //隐藏创可贴
            ArrayList<String> room_ch_blackList = bean.getRoom_ch_balck();

            HFLog.wToFile(TAG, " : 322消息隐藏创可贴位置列表 " + room_ch_blackList);

            HFBus.getInstance().postEvent(new ChartletHideEvent(room_ch_blackList));

            //更新轮播时间配置
            AdsConfig.getInstance().setChartletCarouselConfig(bean.getChartlet_sec());

            HFLog.wToFile(TAG, " : 322消息配置轮播时间 " + bean.getChartlet_sec());

            //更新分组配置
            AdsConfig.getInstance().setGroupPopNumConfig(bean.getGroup_pop_num());
            HFLog.wToFile(TAG, "322分组弹窗配置信息：" + bean.getGroup_pop_num());

            //更新每日最多弹窗次数配置
            AdsConfig.getInstance().setActiveDayMax(bean.getActiveDayMax());
            HFLog.wToFile(TAG, "322每日弹窗次数上限配置信息：" + bean.getActiveDayMax());

            if (null != bean.getChartlet()) {
                List<ChartletActivitiesBean> chartletActivitiesBeans = ActivitiesBeanConverter.toChartletList(ActivitiesBean.DATA_SOURCE_SOCKET_322, event, bean.getChartlet());
                chartlet322Map.remove(event);
                chartlet322Map.put(event, chartletActivitiesBeans);
                HFLog.wToFile(TAG, " ：322消息创可贴 : size = " + chartletActivitiesBeans.size() + "--->" + chartletActivitiesBeans);
                List<ChartletActivitiesBean> resultList = new ArrayList<>();

                HFLog.wToFile(TAG, " ：320消息创可贴 : size = " + (null == chartlet320Map.get(event) ? 0 : chartlet320Map.get(event).size()) + "--->" + chartlet320Map.get(event));
                //合并上一次的320
                if (chartlet320Map.containsKey(event)) {
                    resultList.addAll(chartlet320Map.get(event));
                }
                resultList.addAll(chartletActivitiesBeans);

                //合并用户等级创可贴
                List<ChartletActivitiesBean> userLevelChartletBeans = new ArrayList<>();
                GetActivitiesBean userLevelActivitiesGetBean = ActivitiesDataManager.getInstance().getUserLevelActivitiesLiveData().getValue();
                if (null != userLevelActivitiesGetBean && null != userLevelActivitiesGetBean.getPop_cht()) {
                    userLevelChartletBeans = ActivitiesBeanConverter.toChartletList(ActivitiesBean.DATA_SOURCE_HTTP, event, userLevelActivitiesGetBean.getPop_cht().getChartlet());
                }

                HFLog.wToFile(TAG, " ：用户级创可贴 ： size = " + userLevelChartletBeans.size() + "--->" + userLevelChartletBeans);

                if (userLevelChartletBeans.size() > 0) {
                    resultList.addAll(userLevelChartletBeans);
                }
                Collections.sort(resultList);

                //处理只显示第一个的情况
                if (resultList.size() > 0) {
                    ChartletActivitiesBean firstChartlet = resultList.get(0);
                    if (null != firstChartlet && firstChartlet.isSingle()) {
                        //只取第一个
                        resultList = ActivitiesRuleUtil.handleRoomSingle(resultList);
                    }
                }

                HFLog.wToFile(TAG, " ：合并后的数据：size = " + resultList.size() + "--->" + resultList);
                // Marking the page lets sendChartletList post at once if a 320 was already handled
                // for it.
                if (!received322Pages.contains(event)) {
                    received322Pages.add(event);
                }
                sendChartletList(resultList, event);
            }

            if (null != bean.getPopup()) {
                HashMap<String, String> messageObject = new HashMap<>();
                messageObject.put("page", "room");
                messageObject.put("user_type", event.getUserType() + "");
                messageObject.put("room_type", event.getRoomType() + "");
                //处理各个页面的322
                List<PopupActivitiesBean> popupActivitiesBeans = ActivitiesBeanConverter.toPopupList(ActivitiesBean.DATA_SOURCE_SOCKET_322, event, bean.getPopup());
                int init = bean.getInit();
                HFLog.d(TAG, "322消息弹窗 : size = " + popupActivitiesBeans.size() + " init = " + init + " --->" + popupActivitiesBeans);

                // The first 322 popup for a page diffs against an empty list.
                if (!popupDataMap.containsKey(event)) {
                    popupDataMap.put(event, new ArrayList<PopupActivitiesBean>());
                }
                // pair.first is passed as addData and pair.second as delData. The stored list and
                // the init value from the message go along unchanged.
                Pair<List<PopupActivitiesBean>, List<PopupActivitiesBean>> pair = ActivitiesDiffUtil.calculateDiffData(popupDataMap.get(event), popupActivitiesBeans);
                HFLog.d(TAG, "322消息弹窗 : calculateDiffData = " + pair);
                if (null != listener) {
                    listener.onPopupDataChanged(pair.first, pair.second, popupDataMap.get(event), event, init);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while any cached 320, 321 or 322 message has not yet been handled, including
     * chartlet-only messages.
     */
    public boolean hasPendingPopups() {
        return roomSocketData320.size() > 0 || roomSocketData322.size() > 0 || roomSocketData321.size() > 0;
    }

    /**
     * Messages with other type ids are only stored in cachedSocketData.
     */
    public final void onSocketMessage(RemoteMsgReceiver remoteMsgReceiver) {
        HFLog.wToFile(TAG, " roomPageInfoMap : " + roomPageInfoMap);
        HFLog.dToFile(TAG, "receive msg remoteMsgReceiver : " + remoteMsgReceiver);
        if (null != remoteMsgReceiver) {
            int typeId = remoteMsgReceiver.getTypeId();
            String msgStr = remoteMsgReceiver.getMsg();
            // Later messages of the same type replace earlier ones.
            cachedSocketData.put(String.valueOf(typeId), remoteMsgReceiver);
            HFLog.dToFile(TAG, "receive msg typeId : " + typeId);
            HFLog.dToFile(TAG, "receive msg typeId : " + msgStr);
            SocketDataEvent socketDataEvent = new SocketDataEvent(typeId, msgStr);
            switch (typeId) {
                case 320:
                    //先把传入的 数据都缓存下来 方便页面恢复时 使用
                    for (SubscribePageInfo subscribePageInfo : roomPageInfoMap.values()) {
                        roomSocketData320.put(subscribePageInfo, socketDataEvent);
                    }

                    for (SubscribePageInfo pageInfo : allPageInfoMap.values()) {
                        // Only pages present in both allPageInfoMap and subscribedPages, and of
                        // room type, are handled live.
                        if (subscribedPages.contains(pageInfo) && pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                            handleSocket320Msg(socketDataEvent.getJsonData(), pageInfo);
                        }
                    }
                    break;
                case 322:

                    for (SubscribePageInfo subscribePageInfo : roomPageInfoMap.values()) {
                        roomSocketData322.put(subscribePageInfo, socketDataEvent);
                    }

                    for (SubscribePageInfo pageInfo : allPageInfoMap.values()) {
                        if (subscribedPages.contains(pageInfo) && pageInfo.getPageType() == ActivitiesPageType.ROOM) {
                            handleSocket322Msg(socketDataEvent.getJsonData(), pageInfo);
                        }
                    }
                    break;
                case 321:
                    for (SubscribePageInfo subscribePageInfo : roomPageInfoMap.values()) {
                        roomSocketData321.put(subscribePageInfo, socketDataEvent);
                    }

                    for (SubscribePageInfo pageInfo : allPageInfoMap.values()) {
                        // Unlike 320 and 322, a 321 goes to every subscribed page whatever its
                        // page type.
                        if (subscribedPages.contains(pageInfo)) {
                            handleSocket321Msg(socketDataEvent.getJsonData(), pageInfo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 大接口加载成功之后 获取开关
     */
    public final void onAdsConfigEvent(AdsConfigEvent adsConfigEvent) {
        // Acts only when isVerB is on and the flag differs from the stored one. Repeating the same
        // value does nothing.
        if (null != adsConfigEvent && AdsConfig.getInstance().isVerB()) {
            boolean allowShowPop = adsConfigEvent.getAllowPop();
            HFLog.dToFile(TAG, "adsConfigEvent 1 : setAllowShowPop = " + allowShowPop);
            //当且仅当 关闭状态不一样 才关闭 弹窗 与 创可贴 展示
            if (allowShowPop != AdsConfig.getInstance().isAllowShowPop()) {
                HFLog.dToFile(TAG, "adsConfigEvent 2 : setAllowShowPop = " + allowShowPop);

                AdsConfig.getInstance().setAllowShowPop(allowShowPop);

                Collection<SubscribePageInfo> subscribePageInfos = allPageInfoMap.values();
                // AllowPop is called once per page, so two pages of the same type cause two calls
                // with the same arguments.
                for (SubscribePageInfo subscribePageInfo : subscribePageInfos) {
                    ActivitiesDisplayUtil.AllowPop(allowShowPop, subscribePageInfo.getPageType());
                }
            }
        }
    }

    /**
     * No bus event is received until this runs. The ads config registration uses getClassName,
     * which for a subclass differs from TAG. Each call registers all events again.
     */
    public void attachListener(ActivitiesListener listener) {
        this.listener = listener;
        registerBusEvents();
        adsConfigDisposable = HFBus.getInstance().register(getClassName(), AdsConfigEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(adsConfigEvent -> onAdsConfigEvent(adsConfigEvent));
    }

    /**
     * Drops this page's raw caches and received flags, so the next chartlet for it waits for both
     * 320 and 322 again.
     */
    public void removePageInfo(SubscribePageInfo event) {
        //移除当前页面的socket信息
        roomSocketData320.remove(event);
        roomSocketData322.remove(event);
        roomSocketData321.remove(event);

        received320Pages.remove(event);
        received322Pages.remove(event);

        roomPageInfoMap.remove(event.getPageClass().getName() + event.getPageHashcode());
        // Empties the type cache for all types, not only this page's.
        cachedSocketData.clear();
    }

    /**
     * 发送创可贴的列表：320 和 322 都收到后立即投递，否则等待 5 秒后投递
     */
    public final synchronized void sendChartletList(List<ChartletActivitiesBean> chartletList, SubscribePageInfo event) {
        // Immediate post when both types have been seen for the page. The shared timer is
        // cancelled even if it was started for another page. The posted event is always tagged as
        // a room page.
        if (received320Pages.contains(event) && received322Pages.contains(event)) {
            HFLog.wToFile(TAG, ": sendChartletList pageInfo : " + event + "; 320和322都收到了，" +
                    "hasGet320Chartlet = " + received320Pages.contains(event)
                    + ", hasGet322Chartlet = " + received322Pages.contains(event)
                    + "; chartletList : " + chartletList);

            //投递创可贴列表
            HFBus.getInstance().postEvent(new ChartletActivitiesEvent(chartletList, ActivitiesPageType.ROOM));
            if (null != chartletTimerDisposable) {
                chartletTimerDisposable.dispose();
                chartletTimerDisposable = null;
            }
        } else {
            HFLog.wToFile(TAG, ": sendChartletList pageInfo : " + event + "; 等待320 322， hasGet320Chartlet = " + received320Pages.contains(event)
                    + ", hasGet322Chartlet = " + received322Pages.contains(event));

            // Each partial arrival restarts the wait, so only the last list given within 5 seconds
            // is posted. For example, a 320 at 0 s with no 322 schedules a post at 5 s; a 322 at 2
            // s posts the merged list at once and cancels that timer.
            if (null != chartletTimerDisposable) {
                HFLog.wToFile(TAG, ": sendChartletList 已经有计时器在等待，取消之前的，" +
                        "hasGet320Chartlet = " + received320Pages.contains(event)
                        + ", hasGet322Chartlet = " + received322Pages.contains(event));
                chartletTimerDisposable.dispose();
            }

            // Observable.timer emits on RxJava's computation scheduler, so this delayed post does
            // not run on the main thread, and chartletTimerDisposable is not reset after it fires.
            chartletTimerDisposable = Observable.timer(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    HFLog.wToFile(TAG, ": sendChartletList 等待时间到，hasGet320Chartlet = " + received320Pages.contains(event)
                            + ", hasGet322Chartlet = " + received322Pages.contains(event) + "; chartletList : " + chartletList);
                    //投递创可贴列表
                    HFBus.getInstance().postEvent(new ChartletActivitiesEvent(chartletList, ActivitiesPageType.ROOM));
                }
            });
        }
    }

    /**
     * Goes through the same gate, so a user-level list is posted at once only if both 320 and 322
     * were already seen for the page; otherwise it waits and can be replaced.
     */
    public void sendUserLevelChartlet(List<ChartletActivitiesBean> userLevelChartletBeans, SubscribePageInfo event) {
        sendChartletList(userLevelChartletBeans, event);
    }

    /**
     * Callbacks that come through the bus or the socket stream run on the main thread. Those
     * reached through updatePageSubscription run on the caller's thread.
     */
    public interface ActivitiesListener {
        void onPopupDataChanged(List<PopupActivitiesBean> addData,
                                List<PopupActivitiesBean> delData,
                                List<PopupActivitiesBean> dataList,
                                SubscribePageInfo event,
                                int init);

        void onAppToBackground();

        void onResetData(String eventName, boolean needReloadData, boolean dismissPopup);
    }
}
