/*
 * Keeps a room's overlay ad banners in step with chartlet data and three hide lists. Banner views
 * come in through the constructors and setters. registerEvent fetches the view model and
 * subscribes to bus events: a room chartlet list replaces chartletBeans and refreshes every
 * position in five ordered steps, and hide events replace roomBlackList or h5HideList. Each
 * refresh filters chartletBeans by its position string, pushes the result to its banner and shows
 * the banner only when the position has data and sits in no hide list. The first banner must
 * settle before the second, because the second is hidden while the first is shown, and an
 * extension view can cover the first until closed.
 */
package com.fv.live.room.manager;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.event.ChartletActivitiesEvent;
import com.fv.live.adsystem.ui.event.ChartletHideEvent;
import com.fv.live.room.event.H5VisibileEvent;
import com.fv.live.room.widget.BannerExtensionView;
import com.fv.live.room.widget.JHRoomAdsBanner;
import com.fv.live.webview.event.OpenExtensionEvent;
import com.hf.baselib.R;
import com.hf.baselib.event.H5HideChartletEvent;
import com.hf.baselib.request.RoomBusinessViewModel;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.sdk.func.mvvm.tools.RxLifecycleToolsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 房间创可贴banner管理
 */
public class RoomBannerManager {
    private static final String TAG = "RoomBannerManager";

    /**
     * Shows the "room_right_bottom" position; updateFirstBanner fills it, and the extension view
     * can replace it on screen.
     */
    public JHRoomAdsBanner firstBanner;

    /**
     * Shows "room_right_bottom_2"; it is only made visible by refreshSecondBanner while
     * firstBanner is not shown.
     */
    public JHRoomAdsBanner secondBanner;

    /**
     * Shows "room_left_top"; set through setTopBanner and refreshed by refreshLeftTopBanner.
     */
    public JHRoomAdsBanner leftTopBanner;

    /**
     * Shows "room_right_top"; its visibility can also depend on visibilityCallback.
     */
    public JHRoomAdsBanner rightTopBanner;
    /**
     * Shows "room_mid_bottom"; set by setFifthBanner and filled by setFifthData.
     */
    public JHRoomAdsBanner midBottomBanner;
    /**
     * Shows "room_mid_bottom_2"; set by setSixthBanner and filled by refreshMidBottom2Banner.
     */
    public JHRoomAdsBanner midBottom2Banner;
    /**
     * Holds the banner given to setTestBanner, kept only so onDestroy can release it.
     */
    public JHRoomAdsBanner testBanner;
    /**
     * Shows "room_free"; set by setNinthBanner.
     */
    public JHRoomAdsBanner freeBanner;
    /**
     * Shows "room_right_top_2"; set by setTenthBanner.
     */
    public JHRoomAdsBanner rightTop2Banner;


    /**
     * Covers the first banner while an extension URL is open; it starts GONE once set.
     */
    public BannerExtensionView extensionView;

    /**
     * When true, refreshSecondBanner and onRoomTypeChange keep the second banner GONE whatever its
     * data.
     */
    public boolean forceHideSecond;
    /**
     * Optional; when set, refreshRightTopBanner also hides the right-top banner while the callback
     * reports another view shown.
     */
    public RightTopBannerVisibilityCallback visibilityCallback;

    //房间创可贴数据
    public List<ChartletActivitiesBean> chartletBeans = new ArrayList<>();

    /**
     * Read for the anchor uid by every refresh method and by setTestBanner, so it must be
     * assigned, as registerEvent does, before any of them runs.
     */
    public RoomBusinessViewModel viewModel;

    /**
     * Replaced by each ChartletHideEvent; while null, isInAnyHideList treats it as empty.
     */
    public ArrayList<String> roomBlackList;//房间黑名单列表
    /**
     * Starts empty and is replaced, not merged, by setLocalHideChartletPositionList.
     */
    public ArrayList<String> localHideList = new ArrayList<>();//本地黑名单列表
    /**
     * Replaced by each H5HideChartletEvent; null until the first one arrives.
     */
    public ArrayList<String> h5HideList;//h5黑名单列表

    /**
     * Leaves every banner null, so refreshes that check their banner return early until banners
     * are set.
     */
    public RoomBannerManager() {
    }

    /**
     * Same as the three-argument constructor with forceHideSecond false.
     */
    public RoomBannerManager(@NotNull JHRoomAdsBanner firstBanner, @NotNull JHRoomAdsBanner secondBanner) {
        this(firstBanner, secondBanner, false);
    }

    /**
     * @param forceHideSecond 是否强制隐藏第二个banner
     */
    public RoomBannerManager(@NotNull JHRoomAdsBanner firstBanner, @NotNull JHRoomAdsBanner secondBanner, boolean forceHideSecond) {
        this.firstBanner = firstBanner;
        this.secondBanner = secondBanner;
        this.forceHideSecond = forceHideSecond;
        // Starts both right-bottom banners GONE. extensionView is still null here, so the
        // extension check in setFirstBannerLocalVisibility cannot skip the first banner.
        setRoomBannerLocalVisibility(View.GONE);
    }

    /**
     * @description 更新第一个banner的状态
     */
    public final void updateFirstBanner() {
        // isFirstBannerSuppressed always returns false, so only a null banner skips this refresh.
        if (null != firstBanner && !isFirstBannerSuppressed()) {
            // Carousel interval comes from AdsConfig per position string, so each position can
            // rotate at its own pace.
            firstBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_right_bottom"));
            //过滤数据
            List<ChartletActivitiesBean> tFirstBannerData = EventPopDataManager.getInstance().filterByPosition("room_right_bottom", chartletBeans);
            HFLog.d("RoomBannerManager", "tFirstBannerData==" + tFirstBannerData.toString());
            // Data is pushed before visibility is decided, including when the filtered list is
            // empty.
            firstBanner.setWebViewData(tFirstBannerData, viewModel.getAnchorUid());
            // Example: two items and the position in no list gives VISIBLE; the same two items
            // with "room_right_bottom" in localHideList gives GONE.
            boolean isShow = !isInAnyHideList("room_right_bottom") && !CollectionUtils.isEmpty(tFirstBannerData);
            setFirstBannerServerVisibility(isShow ? View.VISIBLE : View.GONE);
            if (extensionView != null) {
                // Bottom margin is the dp_7 dimension when the position has more than one item and
                // 0 otherwise; three items give dp_7, one item or none give 0.
                int margin = tFirstBannerData.size() > 1 ? DensityUtil.getResourcesDimension(R.dimen.dp_7) : 0;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extensionView.getLayoutParams();
                layoutParams.bottomMargin = margin;
                extensionView.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * @description 刷新第二个banner状态
     */
    public final void refreshSecondBanner() {
        // isSecondHidden always returns false, so only a null banner returns early here.
        if (null == secondBanner || isSecondHidden()) {
            return;
        }
        secondBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_right_bottom_2"));
        List<ChartletActivitiesBean> tSecondBannerData = EventPopDataManager.getInstance().filterByPosition("room_right_bottom_2", chartletBeans);
        HFLog.d("RoomBannerManager", "tSecondBannerData==" + tSecondBannerData.toString());
        secondBanner.setWebViewData(tSecondBannerData, viewModel.getAnchorUid());
        // Reads firstBanner.isShown(), so updateFirstBanner has to run first for this check to see
        // the new state. Example: both positions have data and the first is shown, so the second
        // goes GONE; the first is GONE and the second has unhidden data, so it goes VISIBLE.
        setRoomSecondBannerServerVisibility(!forceHideSecond
                && !isInAnyHideList("room_right_bottom_2")
                && !CollectionUtils.isEmpty(tSecondBannerData)
                && !firstBanner.isShown()
                ? View.VISIBLE
                : View.GONE);
    }


    /**
     * @description 刷新第六个banner状态
     */
    public final void refreshMidBottom2Banner() {
        // Unlike the first and second banners, visibility is set here before the data is pushed.
        if (null == midBottom2Banner) {
            return;
        }
        midBottom2Banner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_mid_bottom_2"));
        List<ChartletActivitiesBean> tFifthBannerData = EventPopDataManager.getInstance().filterByPosition("room_mid_bottom_2", chartletBeans);
        HFLog.d("RoomBannerManager", "setSixthData===" + tFifthBannerData.toString());
        // Shown only when "room_mid_bottom_2" is in no hide list and the filtered list is
        // non-empty.
        boolean isShow = !isInAnyHideList("room_mid_bottom_2") && !CollectionUtils.isEmpty(tFifthBannerData);
        midBottom2Banner.setVisibility(isShow ? View.VISIBLE : View.GONE);
        midBottom2Banner.setWebViewData(tFifthBannerData, viewModel.getAnchorUid());
    }


    /**
     * @description 设置左上、右上banner
     */
    public void setTopBanner(JHRoomAdsBanner leftTopBanner, JHRoomAdsBanner rightTopBanner, RightTopBannerVisibilityCallback callback) {
        // Only stores the views and callback; nothing is shown until refreshTopBanners runs.
        this.leftTopBanner = leftTopBanner;
        this.rightTopBanner = rightTopBanner;
        visibilityCallback = callback;
    }

    /**
     * Must be called after firstBanner is set, because the close listener and
     * showFirstBannerExtension use it.
     */
    public void setFirstBannerExtensionView(BannerExtensionView mFirstBottomExtensionView) {
        extensionView = mFirstBottomExtensionView;
        extensionView.setVisibility(View.GONE);
        // Closing undoes showFirstBannerExtension: the first banner returns to VISIBLE and the
        // extension view to GONE.
        extensionView.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the click to the applog tracker before the click is handled.
                Tracker.onClick(view);
                if (null != firstBanner) {
                    firstBanner.setVisibility(View.VISIBLE);
                }
                extensionView.setVisibility(View.GONE);
            }
        });
    }


    public void setForceHideSecond(boolean pForceHide) {
        forceHideSecond = pForceHide;
        // Refreshes at once so the new flag shows without waiting for the next chartlet event.
        refreshSecondBanner();
    }

    /**
     * 本地隐藏列表
     *
     * @param hideChartletPositionList
     */
    public void setLocalHideChartletPositionList(ArrayList<String> hideChartletPositionList) {
        // Replaces the local list and refreshes the positions. The two mid-bottom positions are
        // refreshed here as well.
        this.localHideList = hideChartletPositionList;

        //刷新view状态，直接刷新所有位置
        updateFirstBanner();
        // Runs after updateFirstBanner because the second banner's rule reads whether the first is
        // shown.
        refreshSecondBanner();
        refreshTopBanners();
        refreshFreeBanner();
        refreshRightTop2Banner();
        setFifthData();
        refreshMidBottom2Banner();
    }

    /**
     * Example: first banner shown with offset 12 and second offset 30 gives an event with 1 and
     * 30; neither banner shown gives 0 and 0.
     */
    public H5VisibileEvent getH5VisibilityEvent() {
        boolean isShown = isFirstOrSecondShown();
        int bottmOffset = isShown ? getMaxOffsetX() : 0;
        return new H5VisibileEvent(isShown ? 1 : 0, bottmOffset);
    }

    /**
     * 刷新上边两个banner显示状态
     */
    public final void refreshTopBanners() {
        refreshLeftTopBanner();
        refreshRightTopBanner();
    }

    /**
     * @description 判断第一个或第二个是否是显示状态
     */
    public final boolean isFirstOrSecondShown() {
        // View.isShown is false unless the view and all its ancestors are visible and attached, so
        // a hidden parent also counts as not shown.
        return null != firstBanner && firstBanner.isShown() || null != secondBanner && secondBanner.isShown();
    }

    /**
     * A null banner counts as 0; first offset 12 with no second banner gives 12.
     */
    public final int getMaxOffsetX() {
        int leftOffsetX = null != firstBanner ? firstBanner.getOffsetX() : 0;
        int rightOffsetX = null != secondBanner ? secondBanner.getOffsetX() : 0;

        return Math.max(leftOffsetX, rightOffsetX);
    }


    /**
     * A position counts as hidden if any of the three lists holds it; a null list counts as not
     * holding it. Example: "room_free" only in h5HideList returns true.
     */
    public final boolean isInAnyHideList(String pBannerPosition) {
        boolean inRoomBlack = null == roomBlackList ? false : roomBlackList.contains(pBannerPosition);
        boolean inLocalHide = null == localHideList ? false : localHideList.contains(pBannerPosition);

        boolean inH5Hide = null == h5HideList ? false : h5HideList.contains(pBannerPosition);

        return inRoomBlack || inLocalHide || inH5Hide;
    }

    /**
     * The first banner is made INVISIBLE, not GONE, so it keeps its layout space under the
     * extension view. That also makes firstBanner.isShown() false, so a later refreshSecondBanner
     * may show the second banner.
     */
    public final void showFirstBannerExtension(String pExtensionUrl) {
        HFLog.dToFile("RoomBannerManager", "showFirstBannerExtensionView--->url==" + pExtensionUrl);
        if (null != extensionView) {
            extensionView.setUrl(pExtensionUrl);
            extensionView.setVisibility(View.VISIBLE);
            // Dereferences firstBanner, so this path expects the first banner to be set whenever
            // an extension view exists.
            HFLog.dToFile("RoomBannerManager", "showFirstBannerExtensionView--start->mFirstJHRoomAdsBanner.getVisibility==" + firstBanner.getVisibility());
            firstBanner.setVisibility(View.INVISIBLE);
            HFLog.dToFile("RoomBannerManager", "showFirstBannerExtensionView--end->mFirstJHRoomAdsBanner.getVisibility==" + firstBanner.getVisibility());
        }
    }


    /**
     * Each banner is destroyed and then nulled, so later refresh calls hit their null checks and
     * return.
     */
    public void onDestroy() {
        if (null != leftTopBanner) {
            leftTopBanner.onDestroy();
            leftTopBanner = null;
        }

        if (null != rightTopBanner) {
            rightTopBanner.onDestroy();
            rightTopBanner = null;
        }

        if (null != firstBanner) {
            firstBanner.onDestroy();
            firstBanner = null;
        }

        if (null != secondBanner) {
            secondBanner.onDestroy();
            secondBanner = null;
        }

        if (null != midBottomBanner) {
            midBottomBanner.onDestroy();
            midBottomBanner = null;
        }

        if (null != midBottom2Banner) {
            midBottom2Banner.onDestroy();
            midBottom2Banner = null;
        }

        if (null != testBanner) {
            testBanner.onDestroy();
            testBanner = null;
        }

        if (null != freeBanner) {
            freeBanner.onDestroy();
            freeBanner = null;
        }

        if (null != extensionView) {
            extensionView.onDestroy();
        }

        if (null != rightTop2Banner) {
            rightTop2Banner.onDestroy();
            rightTop2Banner = null;
        }


        // Dropping the callback returns refreshRightTopBanner to its data-and-hide-list-only rule.
        visibilityCallback = null;
    }

    /**
     * Four subscriptions are made under pTag, each observed on the main thread and bound to the
     * owner's lifecycle. The view model is taken from the activity's scope, so it is shared with
     * other users of the same activity.
     */
    public void registerEvent(String pTag, LifecycleOwner owner, FragmentActivity activity) {
        viewModel = new ViewModelProvider(activity).get(RoomBusinessViewModel.class);

        HFBus.getInstance().register(pTag, ChartletActivitiesEvent.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(owner))
                .subscribe(new Consumer<ChartletActivitiesEvent>() {
                    @Override
                    public void accept(ChartletActivitiesEvent pChartletActivitiesEvent) throws Throwable {
                        HFLog.wToFile(TAG, " : accept-----pChartletActivitiesEvent===" + pChartletActivitiesEvent.toString());
                        // Events for other page types are ignored and leave chartletBeans
                        // unchanged.
                        if (ActivitiesPageType.ROOM == pChartletActivitiesEvent.getPageType()) {
                            // The whole list is replaced by reference, so positions absent from
                            // the new list lose their data on the next refresh.
                            chartletBeans = pChartletActivitiesEvent.getChartletList();

                            HFLog.wToFile(TAG, " : accept-----mRoomEventChartletBeans===" + chartletBeans.toString());

                            //为了控制banner页设置顺序（按顺序设置对应筛选出来的数据）
                            Observable.interval(0, 100, TimeUnit.MICROSECONDS).take(5).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Throwable {
                                    HFLog.d(TAG, "setData number = " + aLong);
                                    if (aLong == 0) {
                                        updateFirstBanner();
                                    } else if (aLong == 1) {
                                        refreshSecondBanner();
                                        // Posted after the second banner is refreshed, so the
                                        // event reflects both right-bottom banners.
                                        HFBus.getInstance().postEvent(getH5VisibilityEvent());
                                        HFLog.e("FullScreenChatPage -- RoomBannerManager", "V6RxBus.INSTANCE.postEvent(getH5VisibilityEvent())");
                                    } else if (aLong == 2) {
                                        refreshTopBanners();
                                    } else if (aLong == 3) {
                                        setFifthData();
                                        refreshMidBottom2Banner();
                                    } else if (aLong == 4) {
                                        refreshFreeBanner();
                                        refreshRightTop2Banner();
                                    }
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Errors are only logged; in RxJava an error ends the subscription, so
                        // later chartlet events on this subscription are not received.
                        HFLog.wToFile(TAG, " : accept---Throwable--" + throwable.getMessage());
                    }
                });

        // Each extension event goes to handleOpenExtension on the main thread.
        HFBus.getInstance().register(pTag, OpenExtensionEvent.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(owner))
                .subscribe(this::handleOpenExtension);


        // 接收房间黑名单位置列表
        HFBus.getInstance().register(pTag, ChartletHideEvent.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(owner))
                .subscribe(new Consumer<ChartletHideEvent>() {
                    @Override
                    public void accept(ChartletHideEvent pHideEvent) throws Throwable {
                        // The new black list is only stored; banners pick it up the next time
                        // their position is refreshed.
                        if (null != pHideEvent) {
                            //设置banner页blacklist
                            ArrayList<String> roomChBalck = pHideEvent.getRoomChBalck();
                            roomBlackList = roomChBalck;
                            HFLog.d("RoomBannerManager", "需要隐藏创可贴位置列表：" + roomBlackList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });


        /**
         * 监听隐藏位置列表
         */
        HFBus.getInstance().register(pTag, H5HideChartletEvent.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(owner))
                .subscribe(new Consumer<H5HideChartletEvent>() {
                    @Override
                    public void accept(H5HideChartletEvent pH5HideChartletEvent) throws Throwable {
                        ArrayList<String> hideChartletPositionList = pH5HideChartletEvent.getHideList();
                        // The new list replaces the old one. Only positions named in the new list
                        // are refreshed below, so a position dropped from the previous list keeps
                        // its current visibility until another refresh.
                        h5HideList = hideChartletPositionList;
                        HFLog.d("RoomBannerManager", "h5隐藏创可贴位置列表：" + h5HideList);
                        // Unknown position strings match no case and do nothing; a repeated
                        // position is refreshed again.
                        for (String pBannerPosition : hideChartletPositionList) {
                            switch (pBannerPosition) {
                                // Either top position refreshes both top banners, so listing both
                                // refreshes them twice.
                                case "room_left_top":
                                case "room_right_top":
                                    //刷新view状态
                                    refreshTopBanners();
                                    break;
                                case "room_mid_bottom":
                                case "room_mid_bottom_2":
                                    //刷新view状态
                                    setFifthData();
                                    refreshMidBottom2Banner();
                                    break;
                                case "room_right_bottom":
                                    //刷新view状态
                                    updateFirstBanner();
                                    // Posted after the first banner's visibility is updated, so
                                    // listeners get the new offset and shown state.
                                    HFBus.getInstance().postEvent(getH5VisibilityEvent());
                                    break;
                                case "room_right_bottom_2":
                                    //刷新view状态
                                    refreshSecondBanner();
                                    HFBus.getInstance().postEvent(getH5VisibilityEvent());
                                    break;
                                case "room_right_top_2":
                                    refreshRightTop2Banner();
                                    break;
                                case "room_free":
                                    refreshFreeBanner();
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Only "room_right_bottom" opens an extension; other positions are ignored.
     */
    public final void handleOpenExtension(OpenExtensionEvent pEvent) {
        String adsPosition = pEvent.getAdsPosition();
        switch (adsPosition) {
            case "room_right_bottom":
                String url = pEvent.getUrl();
                showFirstBannerExtension(url);
                break;
        }
    }


    /**
     * The local setters apply the caller's visibility directly, with no hide-list or data check.
     */
    public void setRoomTopBannerLocalVisibility(int pVisibility) {
        setRoomLeftTopBannerLocalVisibility(pVisibility);
        setRoomRightTopBannerLocalVisibility(pVisibility);
    }

    public void setRoomLeftTopBannerLocalVisibility(int pVisbility) {
        HFLog.wToFile(TAG, " : setRoomLeftTopBannerLocalVisibility====pVisbility==" + pVisbility);
        if (null == leftTopBanner) {
            return;
        }
        leftTopBanner.setVisibility(pVisbility);
        HFLog.wToFile(TAG, " : setRoomLeftTopBannerLocalVisibility====mLeftJHRoomAdsBanner.isShown()==" + leftTopBanner.isShown());
    }

    public void setRoomRightTopBannerLocalVisibility(int pVisibility) {
        HFLog.wToFile(TAG, " : setRoomRightTopBannerLocalVisibility====pVisibility==" + pVisibility);
        if (null == rightTopBanner) {
            return;
        }
        rightTopBanner.setVisibility(pVisibility);
        HFLog.wToFile(TAG, " : setRoomRightTopBannerLocalVisibility====mRightJHRoomAdsBanner.isShown()==" + rightTopBanner.isShown());
    }

    public void setRoomBannerLocalVisibility(int pVisibility) {
        setFirstBannerLocalVisibility(pVisibility);
        setRoomSecondBannerLocalVisibility(pVisibility);
    }

    /**
     * Skipped while the extension view is shown, so the first banner stays INVISIBLE beneath it
     * instead of reappearing.
     */
    public final void setFirstBannerLocalVisibility(int pVisibility) {
        if (null != extensionView && extensionView.isShown()) {
            return;
        }
        firstBanner.setVisibility(pVisibility);
        HFLog.wToFile(TAG, " : setRoomFirstBannerLocalVisibility====mFirstBanner.isShown()==" + firstBanner.isShown());
    }

    /**
     * A null second banner is skipped, and the log then reports false.
     */
    public void setRoomSecondBannerLocalVisibility(int pVisibility) {
        if (null != secondBanner) {
            secondBanner.setVisibility(pVisibility);
        }
        HFLog.wToFile(TAG, " : setRoomSecondBannerLocalVisibility====mSecondBanner.isShown()==" + (null != secondBanner && secondBanner.isShown()));
    }

    /**
     * Unlike the local setter, this applies the value even while the extension view is shown.
     */
    public final void setFirstBannerServerVisibility(int pVisibility) {
        if (null != firstBanner) {
            firstBanner.setVisibility(pVisibility);
        }
        HFLog.wToFile(TAG, " : setRoomFirstBannerServerVisibility====mFirstBanner.isShown()==" + (null != firstBanner && firstBanner.isShown()));
        HFLog.wToFile(TAG, " : setRoomFirstBannerServerVisibility====mFirstBanner.getVisibility()==" + (null != firstBanner ? firstBanner.getVisibility() : pVisibility));
    }

    public void setRoomSecondBannerServerVisibility(int pVisibility) {
        if (null != secondBanner) {
            secondBanner.setVisibility(pVisibility);
        }
        HFLog.wToFile(TAG, " : ======setRoomSecondBannerServerVisibility===isShown===" + (null != secondBanner && secondBanner.isShown()));
    }


    /**
     * @description 房间类型改变了回调
     */
    public void onRoomTypeChange() {
        // The second banner is forced VISIBLE here, then recomputed below from the force-hide flag,
        // the hide list and its own data. The top banners stay forced VISIBLE without a hide-list check.
        if (null != secondBanner) {
            secondBanner.setVisibility(View.VISIBLE);
        }
        if (null != leftTopBanner) {
            leftTopBanner.setVisibility(View.VISIBLE);
        }
        if (null != rightTopBanner) {
            rightTopBanner.setVisibility(View.VISIBLE);
        }
        // Based on isDataEmpty alone; the hide lists are not consulted for this banner here.
        if (null != midBottom2Banner) {
            midBottom2Banner.setVisibility(midBottom2Banner.isDataEmpty()? View.GONE : View.VISIBLE);
        }

        if (null != secondBanner) {
            // Unlike refreshSecondBanner, this ignores the first banner's state.
            secondBanner.setVisibility(forceHideSecond || isInAnyHideList("room_right_bottom_2") || secondBanner.isDataEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the two right-bottom banners receive activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != firstBanner) {
            firstBanner.onActivityResult(requestCode, resultCode, data);
        }

        if (null != secondBanner) {
            secondBanner.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * @description 设置mid bottom底部overlay
     */
    public void setFifthBanner(JHRoomAdsBanner pFifthBanner) {
        this.midBottomBanner = pFifthBanner;
    }


    public void setFifthData() {
        if (null == midBottomBanner) {
            return;
        }
        midBottomBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_mid_bottom"));

        List<ChartletActivitiesBean> roomBottomCenterData = EventPopDataManager.getInstance().filterByPosition("room_mid_bottom", chartletBeans);

        // True only when "room_mid_bottom" is in no hide list and has data, which shows the
        // banner.
        boolean isEmpty = !isInAnyHideList("room_mid_bottom") && !CollectionUtils.isEmpty(roomBottomCenterData);
        midBottomBanner.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        midBottomBanner.setWebViewData(roomBottomCenterData, viewModel.getAnchorUid());
        HFLog.d(TAG, "setFifthData---mFifthJHRoomAdsBanner==" + midBottomBanner.isShown());
        HFLog.d(TAG, "setFifthData---roomBottomCenterData==" + roomBottomCenterData.toString());
    }

    /**
     * 自定义位置的第六个位置
     *
     * @param pSixthBanner
     */
    public void setSixthBanner(JHRoomAdsBanner pSixthBanner) {
        this.midBottom2Banner = pSixthBanner;
    }

    /**
     * Builds one item sized from the banner's own layout params converted to dp, and sets it
     * directly without filtering by position. It needs non-null layout params and an assigned
     * viewModel.
     */
    public void setTestBanner(@NonNull JHRoomAdsBanner pTestBanner, String url) {
        List<ChartletActivitiesBean> beans = new ArrayList<>();
        GetActivitiesBean.ChartletItem item = new GetActivitiesBean.ChartletItem();
        item.setEventname("test_chartlet");
        int height = pTestBanner.getLayoutParams().height;
        int width = pTestBanner.getLayoutParams().width;
        item.setsH(String.valueOf(DensityUtil.px2dip(height)));
        item.setsW(String.valueOf(DensityUtil.px2dip(width)));
        item.setUrl(url);
        item.setStm("1597629051");
        item.setEtm("1600307451");
        item.setPosition("position");
        item.setRole("role");
        item.setSignle(1);
        item.setTpltype(new ArrayList<>());
        item.setClient(new HashMap<>());
        item.setAppName(new HashMap<>());

        // The manager's hashCode is passed as the item's last argument.
        beans.add(new ChartletActivitiesBean("http", RoomBannerManager.class, item, hashCode()));

        pTestBanner.setWebViewData(beans, viewModel.getAnchorUid());
        testBanner = pTestBanner;
    }

    public final void refreshLeftTopBanner() {
        // isLeftTopHidden always returns false, so only a null banner skips this refresh.
        if (null == leftTopBanner || isLeftTopHidden()) {
            return;
        }
        leftTopBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_left_top"));
        List<ChartletActivitiesBean> leftTopBannerData = EventPopDataManager.getInstance().filterByPosition("room_left_top", chartletBeans);

        HFLog.d(TAG, "setTopBannerData---mLeftTopBanner==" + leftTopBannerData.toString());

        leftTopBanner.setWebViewData(leftTopBannerData, viewModel.getAnchorUid());
        boolean isShow = !isInAnyHideList("room_left_top") && !CollectionUtils.isEmpty(leftTopBannerData);
        leftTopBanner.setVisibility(isShow ? View.VISIBLE : View.GONE);
        HFLog.d(TAG, "setTopBannerData---mLeftJHRoomAdsBanner====" + leftTopBanner.isShown());
    }

    /**
     * 左上角是否跳过刷新
     *
     * @return
     */
    public static boolean isLeftTopHidden() {
        return false;
    }

    /**
     * Filters before the size-only check so both branches use the same "room_right_top" list.
     */
    public final void refreshRightTopBanner() {
        if (null == rightTopBanner) {
            return;
        }
        List<ChartletActivitiesBean> rightTopBannerData = EventPopDataManager.getInstance().filterByPosition("room_right_top", chartletBeans);

        HFLog.d(TAG, "setTopBannerData----mRightTopBanner==" + rightTopBannerData.toString());

        // The size-only branch returns before the delay, data and visibility are set;
        // isRightTopSizeOnly always returns false, so it is never taken.
        if (isRightTopSizeOnly()) {
            rightTopBanner.justSetSize(rightTopBannerData);
            return;
        }

        rightTopBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_right_top"));
        rightTopBanner.setWebViewData(rightTopBannerData, viewModel.getAnchorUid());

        if (null == visibilityCallback) {
            HFLog.d(TAG, "setTopBannerData------mRightTopBannerVisibilityCallback==null===true");

            boolean isShow = !isInAnyHideList("room_right_top") && !CollectionUtils.isEmpty(rightTopBannerData);
            rightTopBanner.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            HFLog.wToFile(TAG, " : setTopBannerData-----mRightTopBannerVisibilityCallback.isHasViewShown()=====" + visibilityCallback.isHasViewShown());

            // Example: data present and not hidden, but the callback reports another view shown,
            // gives GONE.
            boolean isShow = !isInAnyHideList("room_right_top") && !visibilityCallback.isHasViewShown() && !CollectionUtils.isEmpty(rightTopBannerData);
            rightTopBanner.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        HFLog.d(TAG, "setTopBannerData---mRightJHRoomAdsBanner====" + rightTopBanner.isShown());
    }

    /**
     * 右上角是否只设置尺寸
     */
    public static boolean isRightTopSizeOnly() {
        return false;
    }

    /**
     * 自由位置的banner
     *
     * @param pNinthBanner
     */
    public void setNinthBanner(JHRoomAdsBanner pNinthBanner) {
        this.freeBanner = pNinthBanner;
    }

    /**
     * Visibility is set before the size-only check, so it applies in both branches, unlike
     * refreshRightTopBanner.
     */
    public final void refreshFreeBanner() {
        if (null == freeBanner) {
            return;
        }
        List<ChartletActivitiesBean> freeBannerDta = EventPopDataManager.getInstance().filterByPosition("room_free", chartletBeans);
        HFLog.d(TAG, "setNinthData===" + freeBannerDta);
        boolean isShow = !isInAnyHideList("room_free") && !CollectionUtils.isEmpty(freeBannerDta);
        freeBanner.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (isFreeSizeOnly()) {
            freeBanner.justSetSize(freeBannerDta);
            return;
        }
        freeBanner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_free"));
        freeBanner.setWebViewData(freeBannerDta, viewModel.getAnchorUid());
    }

    /**
     * 自由位置是否只设置宽高
     *
     * @return
     */
    public static boolean isFreeSizeOnly() {
        return false;
    }

    public static boolean isSecondHidden() {
        return false;
    }

    /**
     * 右上角的第二个位置
     *
     * @param pTenthBanner
     */
    public void setTenthBanner(JHRoomAdsBanner pTenthBanner) {
        this.rightTop2Banner = pTenthBanner;
    }

    public final void refreshRightTop2Banner() {
        if (null == rightTop2Banner) {
            return;
        }
        List<ChartletActivitiesBean> rightTop2BannerData = EventPopDataManager.getInstance().filterByPosition("room_right_top_2", chartletBeans);
        HFLog.d(TAG, "setTenthData===" + rightTop2BannerData);
        // Same rule as the free banner: visible only with unhidden "room_right_top_2" data,
        // decided before the size-only branch.
        boolean isShow = !isInAnyHideList("room_right_top_2") && !CollectionUtils.isEmpty(rightTop2BannerData);
        rightTop2Banner.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (isRightTop2SizeOnly()) {
            rightTop2Banner.justSetSize(rightTop2BannerData);
            return;
        }
        rightTop2Banner.setDelayTime(AdsConfig.getInstance().getChartletCarouseTimeByPosition("room_right_top_2"));
        rightTop2Banner.setWebViewData(rightTop2BannerData, viewModel.getAnchorUid());
    }

    /**
     * 右上角的第二个是否只设置宽高
     *
     * @return
     */
    public static boolean isRightTop2SizeOnly() {
        return false;
    }

    /**
     * Always returns false.
     */
    public static boolean isHideRoomMiddleFloat() {//是否隐藏直播间 底部中间悬浮
        return false;
    }

    /**
     * @description 第一个是否隐藏
     */
    public static boolean isFirstBannerSuppressed() {
        return false;
    }

    /**
     * Supplied through setTopBanner; returning true hides the right-top banner on its next refresh
     * even when it has data.
     */
    public interface RightTopBannerVisibilityCallback {
        boolean isHasViewShown();
    }
}
