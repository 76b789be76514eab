/*
 * Filters chartlet activity items for one subscribed page and wraps each item that passes in a
 * ChartletActivitiesBean holding the data source, page class and page hash code. An item first
 * passes on its position string against the page type. On index pages that is enough. On room
 * pages it must also pass a role check against the page's user type and a room-type check against
 * the page's room type. The list is sorted by the beans' own ordering before it is returned.
 */
package com.fv.live.adsystem.ui.rules;

import android.text.TextUtils;

import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean.ChartletItem;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivitiesChartletRule implements IActivitiesRule<ChartletItem, ChartletActivitiesBean> {
    public static final String LOG_TAG = ActivitiesChartletRule.class.getSimpleName();
    @Override
    public List<ChartletActivitiesBean> match(SubscribePageInfo pageInfo, List<ChartletItem> chartletItemList, @ChartletActivitiesBean.DataSource String dataSource) {
        List<ChartletActivitiesBean> resultList = new ArrayList<>();
        for (ChartletItem chartletItem : chartletItemList) {
            // Null entries are skipped rather than failing, but a null list itself throws
            // NullPointerException at the loop.
            if (chartletItem == null) {
                continue;
            }
            HFLog.d(LOG_TAG, "活动名称：" + chartletItem.getEventname());
            ActivitiesPageType pageType = pageInfo.getPageType();

            /** 1、检测展示页面是否被允许 */
            boolean isIndexShow = false;
            boolean isRoomShow = false;
            // Position is checked with a substring test, so a value such as "room_right_bottom"
            // counts as containing "room". A null or empty position leaves both flags false and
            // drops the item.
            String position = chartletItem.getPosition();
            if (!TextUtils.isEmpty(position)) {
                if (position.contains("index") && pageType == ActivitiesPageType.INDEX) {
                    isIndexShow = true;
                }
                // A ROOM page sets both flags, so isIndexShow acts as the general page-allowed
                // flag and isRoomShow selects the extra room checks below. Example: position
                // "index,room" gives true/true on a ROOM page and true/false on an INDEX page.
                if (position.contains("room") && pageType == ActivitiesPageType.ROOM) {
                    isRoomShow = true;
                    isIndexShow = true;
                }
            }
            if (!isIndexShow) {
                HFLog.d(LOG_TAG, "页面类型 不匹配 ");
                continue;
            }

            /** 2、非房间页面的活动直接加入 */
            if (!isRoomShow) {
                HFLog.d(LOG_TAG, chartletItem.getEventname()
                        + "非room活动符合条件:client channel time position role tpltype"
                        + (chartletItem.getSignle() == 1 ? ",独占" : ",非独占") + ", sort = " + chartletItem.getSort());
                resultList.add(new ChartletActivitiesBean(dataSource, pageInfo.getPageClass(), chartletItem, pageInfo.getPageHashcode()));
            } else {
                /** 3、检测显示对象是否被允许，匹配角色 */
                int pageUserType = pageInfo.getUserType();
                String role = chartletItem.getRole();
                boolean isRoleMatched = false;
                // Role rule: "all" matches everyone, and a page user type of 0 accepts any role.
                // Type 1 needs "user" and type 2 needs "anchor"; any other type with a specific
                // role is rejected.
                if ("all".equals(role)) {
                    isRoleMatched = true;
                } else if (pageUserType == 0) {
                    isRoleMatched = true;
                } else if ((pageUserType == 1 && "user".equals(role)) || (pageUserType == 2 && "anchor".equals(role))) {
                    isRoleMatched = true;
                }
                if (!isRoleMatched) {
                    HFLog.d(LOG_TAG, "显示角色对象 不匹配 ");
                    continue;
                }
                /** 4、检测显示对象是否被允许，匹配房间类型 */
                // 注意这里用传入的pageInfo.getRoomType()去匹配chartletItem
                int pageRoomType = pageInfo.getRoomType();
                ArrayList<String> tpltype = chartletItem.getTpltype();
                // Only room types 1, 4 and 6 are mapped here, to "videoRoom", "eventRoom" and
                // "event2Room". Other room types pass only through "all", and a null tpltype list
                // rejects the item.
                if (tpltype != null && (tpltype.contains("all")
                        || (pageRoomType == 1 && tpltype.contains("videoRoom"))
                        || (pageRoomType == 4 && tpltype.contains("eventRoom"))
                        || (pageRoomType == 6 && tpltype.contains("event2Room")))) {
                    HFLog.d(LOG_TAG, chartletItem.getEventname()
                            + "活动符合条件:client channel time position role tpltype"
                            + (chartletItem.getSignle() == 1 ? ",独占" : ",非独占") + ", sort = " + chartletItem.getSort());
                    resultList.add(new ChartletActivitiesBean(dataSource, pageInfo.getPageClass(), chartletItem, pageInfo.getPageHashcode()));
                } else {
                    HFLog.d(LOG_TAG, "房间类型 不匹配 ");
                }
            }


        }
        // 排序
        Collections.sort(resultList);
        // The list has just been sorted into ChartletActivitiesBean's natural order, so it does
        // not follow input order. An empty input returns an empty list.
        return resultList;
    }
}
