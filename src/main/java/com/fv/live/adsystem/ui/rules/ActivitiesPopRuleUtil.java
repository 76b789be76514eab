/*
 * Static checks that decide whether a popup activity has reached its display limits. Per-group
 * limits come from the page's SubscribePageInfo and from AdsConfig. Daily per-event and overall
 * counts come from AdStoreUtil under the logged-in uid. Before reading a daily count,
 * isShowTimesEnough and isTotalShowTimesEnough reset it to zero, stamped with the current time,
 * whenever isPopupShownToday finds no record from today, so counts restart each day.
 */
package com.fv.live.adsystem.ui.rules;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.AdCustomCacheBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.manager.AdStoreUtil;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.adsystem.ui.util.DateUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Date;

public class ActivitiesPopRuleUtil {
    /**
     * Store key used in place of an event name to hold the daily count across all events.
     */
    public static final String TOTAL_SHOW_TIME_KEY = "total_show_time_key";

    /**
     * Returns true only when the page is found, the group has a nonzero limit and the page's count
     * for that group has reached it. Example: limit 3 with count 3 gives true, while limit 0 means
     * no cap and gives false. A missing page gives false.
     */
    public static boolean isGroupShowTimesEnough(@NonNull ActivitiesBean popupActivitiesBean, String loggerName) {
        SubscribePageInfo subscribePageInfo = AdSystem.getInstance().getSubscribePageInfo(popupActivitiesBean.getPageClass(), popupActivitiesBean.getPageHashcode());
        if (subscribePageInfo != null) {
            String group = popupActivitiesBean.getGroup();
            int hasShowCount = subscribePageInfo.getPopActivitiesGroupCount(group);
            int groupLimitNum = AdsConfig.getInstance().getGroupNum(group);
            HFLog.dToFile(loggerName, "isGroupShowTimes: hasShow group : " + group + "; hasShowCount = " + hasShowCount + "; groupLimitNum = " + groupLimitNum);
            if (groupLimitNum == 0) {
                return false;
            } else if (hasShowCount >= groupLimitNum) {
                // 广告次数满了
                return true;
            } else {
                return false;
            }
        } else {
            HFLog.dToFile(loggerName, "isGroupShowTimes pageInfo is null");
        }
        return false;
    }

    public static boolean isShowTimesEnough(ActivitiesBean popupActivitiesBean, String loggerName) {
        String loginUid = UserInfoUtils.INSTANCE.getLoginUid();
        String eventName = popupActivitiesBean.getEventName();

        {
            // The reset stores count 0 with the current time, so later checks on the same day see
            // a record and keep the stored count.
            boolean popupFollowedToday = isPopupShownToday(popupActivitiesBean.getEventName());

            if (!popupFollowedToday) {
                // 一天过去，跟随弹窗恢复到最初状态
                AdCustomCacheBean adCustomCacheBean = new AdCustomCacheBean(eventName, loginUid, 0, new Date().getTime());
                AdStoreUtil.putPopupCount(adCustomCacheBean);
            }


            int dailyTimes = popupActivitiesBean.getDailyTimes();

            int hasShowTimes = AdStoreUtil.getPopupCount(loginUid, eventName);

            HFLog.wToFile(loggerName, " : " + popupActivitiesBean.getEventName() + " hasShowTimes : " + hasShowTimes + "; dailyTimes : " + dailyTimes);

            // Example: dailyTimes 2 with 2 recorded shows gives true; a dailyTimes of 0 gives true
            // even with no shows.
            return hasShowTimes >= dailyTimes;
        }


    }

    /**
     * True only when the page is found, the bean's step time is 0 and the page reports this event
     * as already shown. Any nonzero step time gives false.
     */
    public static boolean oncePopHasShow(@NonNull ActivitiesBean popupActivitiesBean, String loggerName) {
        SubscribePageInfo subscribePageInfo = AdSystem.getInstance().getSubscribePageInfo(popupActivitiesBean.getPageClass(), popupActivitiesBean.getPageHashcode());
        long stepTime = popupActivitiesBean.getStepTime();
        boolean onecePopHasShow = subscribePageInfo != null && stepTime == 0 && subscribePageInfo.isOncePopHasShow(popupActivitiesBean.getEventName());

        HFLog.wToFile(loggerName, " : " + popupActivitiesBean.getEventName() + " oncePopHasShow : " + onecePopHasShow);
        return onecePopHasShow;
    }

    /**
     * 判断上次弹出时间是否在今天
     *
     * @param key 弹窗记录的key
     */
    public static boolean isPopupShownToday(String key) {
        long lastFollowTime = AdStoreUtil.getPopupTime(UserInfoUtils.INSTANCE.getLoginUid(), key);
        HFLog.d("isToday", "isToday: lastFollowTime = " + lastFollowTime + ",key = " + key);

        // A stored time of -1 means no record exists and is treated as not today.
        if (-1L == lastFollowTime) {
            return false;
        }
        // "Today" means DateUtil does not place the stored time and now in different days.
        return !DateUtil.isInAnotherDay(lastFollowTime, new Date().getTime());
    }

    public static boolean isTotalShowTimesEnough(String loggerName) {
        // Outside the B variant of the config, or when no user is logged in, the overall cap never
        // applies.
        if (!AdsConfig.getInstance().isVerB()) {
            return false;
        }

        if (!UserInfoUtils.INSTANCE.isLogin()) {
            return false;
        }
        String loginUid = UserInfoUtils.INSTANCE.getLoginUid();

        {
            boolean popupFollowedToday = isPopupShownToday(TOTAL_SHOW_TIME_KEY);

            if (!popupFollowedToday) {
                // 一天过去，跟随弹窗恢复到最初状态
                AdCustomCacheBean adCustomCacheBean = new AdCustomCacheBean(TOTAL_SHOW_TIME_KEY, loginUid, 0, new Date().getTime());
                AdStoreUtil.putPopupCount(adCustomCacheBean);
            }

            int dailyTotalTimes = AdsConfig.getInstance().getActiveDayMax();

            int hasShowTimes = AdStoreUtil.getPopupCount(loginUid, TOTAL_SHOW_TIME_KEY);

            HFLog.wToFile(loggerName, " : " + TOTAL_SHOW_TIME_KEY + " hasShowTimes : " + hasShowTimes + "; dailyTotalTimes : " + dailyTotalTimes);

            // A daily maximum of 0 or less means no overall cap. Example: maximum 5 with 5
            // recorded shows gives true.
            if (dailyTotalTimes <= 0) {
                return false;
            }
            return hasShowTimes >= dailyTotalTimes;
        }
    }
}
