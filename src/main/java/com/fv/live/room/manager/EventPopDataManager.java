/*
 * Lazily created singleton holding two stateless helpers for lists of activity chartlet beans. One
 * helper picks out the beans whose position matches a given string. The other finds the largest
 * width and height across a list, for sizing a banner. Neither helper keeps state between calls,
 * so the helpers can be called in either order.
 */
package com.fv.live.room.manager;

import android.text.TextUtils;

import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.List;

public class EventPopDataManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    public volatile static EventPopDataManager instance;

    public static EventPopDataManager getInstance() {
        if (instance == null) {
            synchronized (EventPopDataManager.class) {
                if (instance == null) {
                    instance = new EventPopDataManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns {maxWidth, maxHeight} where each value is taken on its own, so the pair may come
     * from different beans. For example, beans of 300x80 and 200x120 give {300, 120}. A null or
     * empty list gives {0, 0}, not the -1 seeds.
     */
    public int[] getBannerSize(List<ChartletActivitiesBean> activityChartletList) {
        int[] tBannerSize = new int[]{-1, -1};
        if (CollectionUtils.isEmpty(activityChartletList)) {
            tBannerSize[0] = 0;
            tBannerSize[1] = 0;
            return tBannerSize;
        }
        for (ChartletActivitiesBean tEventChartletBean : activityChartletList) {
            HFLog.e("EventPopDataManager","tEventChartletBean==="+tEventChartletBean.toString());
            tBannerSize[0] = Math.max(tBannerSize[0], tEventChartletBean.getsWidth());
            tBannerSize[1] = Math.max(tBannerSize[1], tEventChartletBean.getsHeight());
        }
        HFLog.e("EventPopDataManager", "tBannerSize----0===" + tBannerSize[0]);
        HFLog.e("EventPopDataManager", "tBannerSize----1===" + tBannerSize[1]);
        return tBannerSize;
    }

    /**
     * Builds a new list of the beans whose position equals the given string; TextUtils.equals also
     * counts two nulls as equal. Every element of data must be a ChartletActivitiesBean, or the
     * cast in the loop throws ClassCastException, and data itself must not be null.
     */
    public List filterByPosition(String position, List data) {
        List<ChartletActivitiesBean> activityChartletList = new ArrayList<>();
        for (ChartletActivitiesBean tData : (List<ChartletActivitiesBean>)data) {
            if (TextUtils.equals(position,tData.getPosition())) {
                activityChartletList.add(tData);
            }
        }
        return activityChartletList;
    }



}
