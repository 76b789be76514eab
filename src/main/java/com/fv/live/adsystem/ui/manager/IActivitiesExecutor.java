/*
 * Handles activity events for a page: runs a list of events with the page's info, and updates or
 * removes a single event.
 */
package com.fv.live.adsystem.ui.manager;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;

import java.util.List;

public interface IActivitiesExecutor {
    <T extends ActivitiesBean> void execute(List<T> list, SubscribePageInfo pageInfo);
    <T extends ActivitiesBean> void update(T events);
    <T extends ActivitiesBean> void remove(T events);
}
