/*
 * Message carrying a list of chartlet activity beans together with the page type they belong to.
 * Both values are set once by the constructor and exposed only through getters, and toString
 * prints both for logging.
 */
package com.fv.live.adsystem.ui.event;

import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.hf.baselib.bean.BaseMsg;

import java.util.List;

public class ChartletActivitiesEvent extends BaseMsg {

    private List<ChartletActivitiesBean> chartletList;
    private ActivitiesPageType pageType;

    public ChartletActivitiesEvent(List<ChartletActivitiesBean> chartletList, ActivitiesPageType pageType) {
        this.chartletList = chartletList;
        this.pageType = pageType;
    }

    public List<ChartletActivitiesBean> getChartletList() {
        return chartletList;
    }

    public ActivitiesPageType getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        return "ChartletActivitiesEvent{" +
                "chartletList=" + chartletList +
                ", pageType=" + pageType +
                '}';
    }
}
