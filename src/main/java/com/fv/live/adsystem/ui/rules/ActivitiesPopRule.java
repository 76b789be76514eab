/*
 * Matches popup activity items against a subscribed page and builds one PopupActivitiesBean for
 * each matching condition. match first screens each item with ActivitiesRuleUtil on client
 * version, channel, app package name and start/end time, then passes every condition of a
 * surviving item to matchCondition. matchCondition compares the condition's page with the page
 * type and, on room pages only, also checks role and room type. A pass appends a bean carrying the
 * condition's index within the item's list. Results come back in discovery order, unsorted.
 */
package com.fv.live.adsystem.ui.rules;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean.Condition;
import com.fv.live.adsystem.ui.bean.GetActivitiesBean.PopupItem;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitiesPopRule implements IActivitiesRule<PopupItem, PopupActivitiesBean> {
    public static final String LOG_TAG = ActivitiesPopRule.class.getSimpleName();

    /**
     * match compares the incoming dataSource with MSG_TYPE_320 and MSG_TYPE_322 and maps each of
     * them to itself for dataSourceToMsgEMS.
     */
    public static final String MSG_TYPE_320 = "320";
    public static final String MSG_TYPE_321 = "321";
    public static final String MSG_TYPE_322 = "322";
    public static final String MSG_TYPE_319 = "319";
    public static final String MSG_TYPE_GET_EVENT_POP = "getEventPop";
    public static final String MSG_TYPE_APP_TO_BACKGROUND = "app_background";

    /**
     * 按页面、角色和房间类型匹配单个弹窗条件，匹配成功则加入结果列表
     */
    public final void matchCondition(SubscribePageInfo pageInfo, String dataSource, HashMap<String, Float> popChanceMap,
            String dataSourceToMsgEMS, List<PopupActivitiesBean> resultList, PopupItem activitiesItem,
            ActivitiesPageType pageType, List<Condition> conditionList, Condition condition) {
        String conditionPage = condition.getPage();
        // The page check is exact string equality between the page type's value and the
        // condition's page, so a null condition page fails here.
        boolean isMatchedPageType = pageType.value.equals(conditionPage);
        if (!isMatchedPageType) {
            HFLog.d(LOG_TAG, "page_do_not_matched");
            return;
        }

        // Role and room type are checked only for ROOM pages; on any other page the page match
        // alone adds the bean.
        if (pageType == ActivitiesPageType.ROOM) {
            /** 7、匹配房间显示对象（用户角色） 房间页面下能被匹配到*/
            int pageUserType = pageInfo.getUserType();
            String role = condition.getRole();
            boolean isRoleMatched = false;
            // Same role rule as the chartlet matcher: "all" or page user type 0 accepts, type 1
            // needs "user" and type 2 needs "anchor".
            if ("all".equals(role)) {
                isRoleMatched = true;
            } else if (pageUserType == 0) {
                isRoleMatched = true;
            } else if ((pageUserType == 1 && "user".equals(role))
                    || (pageUserType == 2 && "anchor".equals(role))) {
                isRoleMatched = true;
            } else {
                HFLog.d(LOG_TAG, "角色 不匹配 " + role);
            }

            /** 8、匹配房间显示对象（房间类型 ） 房间页面下能被匹配到 */
            int pageRoomType = pageInfo.getRoomType();// 注意这里用传入的pageInfo.getRoomType()去匹配activitiesItem
            boolean isRoomTypeMatched = false;
            // Room types 1 to 7 each map to one tpltype string, and "all" matches any type.
            // Example: pageRoomType 5 with tpltype ["familyRoom"] matches, but with ["videoRoom"]
            // it does not. A null list rejects.
            ArrayList<String> tpltype = condition.getTpltype();
            if (tpltype != null) {
                if (tpltype.contains("all")
                        || (pageRoomType == 1 && tpltype.contains("videoRoom"))
                        || (pageRoomType == 2 && tpltype.contains("voiceRoom"))
                        || (pageRoomType == 3 && tpltype.contains("videoLive"))
                        || (pageRoomType == 4 && tpltype.contains("eventRoom"))
                        || (pageRoomType == 5 && tpltype.contains("familyRoom"))
                        || (pageRoomType == 6 && tpltype.contains("event2Room"))
                        || (pageRoomType == 7 && tpltype.contains("matchRoom"))) {
                    isRoomTypeMatched = true;
                } else {
                    HFLog.d(LOG_TAG, "房间类型 不匹配 " + tpltype);
                }
            } else {
                HFLog.d(LOG_TAG, "房间类型 不匹配 " + "tpltype is null");
            }

            // Both checks are evaluated and logged before this combined exit, so a failed role
            // still logs the room-type outcome.
            if (!isRoleMatched || !isRoomTypeMatched) {
                return;
            }
        }

        // indexOf returns the position of the first equal condition, so two equal conditions in
        // one list get the same index. Each passing condition adds its own bean, so one item can
        // produce several beans.
        PopupActivitiesBean popupActivitiesBean = new PopupActivitiesBean(dataSource, pageInfo.getPageClass(), activitiesItem, conditionList.indexOf(condition), pageInfo.getPageHashcode());
        resultList.add(popupActivitiesBean);
    }

    @Override
    public List<PopupActivitiesBean> match(@NonNull SubscribePageInfo pageInfo, List<PopupItem> popupItemList, @ChartletActivitiesBean.DataSource String dataSource) {
        HashMap<String, Float> popChanceMap = new HashMap<>();
        // The HTTP pop type is the default. Only 320 and 322 replace it; any other source,
        // including 321 and 319, keeps it. A null dataSource makes the String switch throw
        // NullPointerException.
        String dataSourceToMsgEMS = MSG_TYPE_GET_EVENT_POP;
        switch (dataSource) {
            case MSG_TYPE_320:
                dataSourceToMsgEMS = MSG_TYPE_320;
                break;
            case ActivitiesBean.DATA_SOURCE_HTTP:
                dataSourceToMsgEMS = MSG_TYPE_GET_EVENT_POP;
                break;
            case MSG_TYPE_322:
                dataSourceToMsgEMS = MSG_TYPE_322;
                break;
            default:
                break;
        }
        List<PopupActivitiesBean> resultList = new ArrayList<>();
        for (PopupItem activitiesItem : popupItemList) {
            if (activitiesItem == null) {
                continue;
            }
            HFLog.d(LOG_TAG, "活动：" + activitiesItem);
            HashMap<String, String> client = activitiesItem.getClient();
            // The screens run in a fixed order (client, channel, package name, time), and the
            // first one that fails skips the whole item.
            boolean matchedClient = ActivitiesRuleUtil.isMatchedClient(client);
            if (!matchedClient) {
                HFLog.d(LOG_TAG, "client 不匹配 " + client);
                continue;
            }

            /** app渠道匹配 */
            boolean matchedChannel = ActivitiesRuleUtil.isMatchedChannel(activitiesItem.getChannel());
            if (!matchedChannel) {
                HFLog.d(LOG_TAG, "渠道 不匹配 " + activitiesItem.getChannel());
                continue;
            }

            /** app包名匹配 */
            boolean matchedAppName = ActivitiesRuleUtil.isMatchedAppName(activitiesItem.getAppName());
            if (!matchedAppName) {
                HFLog.d(LOG_TAG, "包名 不匹配 " + activitiesItem.getChannel());
                continue;
            }

            /** 活动发布时间 的匹配 */
            long stmTime = Long.parseLong(activitiesItem.getStm());
            long etmTime = Long.parseLong(activitiesItem.getEtm());
            boolean isTimeValid = ActivitiesRuleUtil.isTimeValid(stmTime, etmTime);
            if (!isTimeValid) {
                HFLog.d(LOG_TAG, "过期");
                continue;
            }

            ActivitiesPageType pageType = pageInfo.getPageType();
            List<Condition> conditionList = activitiesItem.getCon();
            // Each condition is tried on its own, so a null condition list throws here.
            for (Condition condition : conditionList) {
                matchCondition(pageInfo, dataSource, popChanceMap, dataSourceToMsgEMS, resultList, activitiesItem, pageType, conditionList, condition);
            }
        }

        return resultList;
    }
}
