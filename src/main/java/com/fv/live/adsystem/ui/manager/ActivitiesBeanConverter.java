/*
 * Turns the popup and chartlet items of a GetActivitiesBean into page data. parse reads pop_cht
 * and hands each item list, with the page info and data source, to the match method of a new rule
 * object. Null or empty input gives an empty list without calling the rules. Any result from a
 * rule is copied into a new ArrayList, so the caller owns the list it gets back.
 */
package com.fv.live.adsystem.ui.manager;

import android.util.Pair;

import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.rules.ActivitiesChartletRule;
import com.fv.live.adsystem.ui.rules.ActivitiesPopRule;

import java.util.ArrayList;
import java.util.List;

/**
 * 将 socket(320/322) 或 http 下发的活动条目，按页面规则匹配并转换成页面的弹窗/创可贴数据。
 * 返回的列表都可修改（调用方会 addAll、clear、sort）。
 */
public class ActivitiesBeanConverter {

    /**
     * The class holds only static methods, and the private constructor prevents it from being
     * instantiated.
     */
    private ActivitiesBeanConverter() {
    }

    public static List<ChartletActivitiesBean> toChartletList(@ChartletActivitiesBean.DataSource String dataSource,
                                                              SubscribePageInfo pageInfo,
                                                              List<GetActivitiesBean.ChartletItem> chartletItems) {
        if (pageInfo == null || chartletItems == null || chartletItems.isEmpty()) {
            return new ArrayList<>();
        }
        // A new ActivitiesChartletRule is created on each call, and its result is copied before it
        // is returned.
        return new ArrayList<>(new ActivitiesChartletRule().match(pageInfo, chartletItems, dataSource));
    }

    public static List<PopupActivitiesBean> toPopupList(@ChartletActivitiesBean.DataSource String dataSource,
                                                        SubscribePageInfo pageInfo,
                                                        List<GetActivitiesBean.PopupItem> popupItems) {
        if (pageInfo == null || popupItems == null || popupItems.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ActivitiesPopRule().match(pageInfo, popupItems, dataSource));
    }

    /**
     * 解析一个页面的全部活动：first 为弹窗，second 为创可贴；没有数据时两个都是空列表
     */
    public static Pair<List<PopupActivitiesBean>, List<ChartletActivitiesBean>> parse(GetActivitiesBean bean,
                                                                                     SubscribePageInfo pageInfo,
                                                                                     @ChartletActivitiesBean.DataSource String dataSource) {
        // A bean without pop_cht counts as having no data. pageInfo is not checked here because
        // each converter checks it.
        if (bean == null || bean.getPop_cht() == null) {
            return new Pair<>(new ArrayList<>(), new ArrayList<>());
        }
        GetActivitiesBean.PopChtBean popCht = bean.getPop_cht();
        // For example, a pop_cht with popups but a null chartlet list gives a filled first list
        // and an empty second list.
        return new Pair<>(toPopupList(dataSource, pageInfo, popCht.getPopup()),
                toChartletList(dataSource, pageInfo, popCht.getChartlet()));
    }
}
