/*
 * Contract for a rule that turns a page description and a list of raw items of type T into matched
 * beans of type S, tagged with their data source.
 */
package com.fv.live.adsystem.ui.rules;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;

import java.util.List;

public interface IActivitiesRule<T, S extends ActivitiesBean> {
    /**
     * @param pageInfo 基础的匹配条件
     */
    List<S> match(SubscribePageInfo pageInfo, List<T> multatedActivitiesBeanList, @ChartletActivitiesBean.DataSource String dataSource);
}
