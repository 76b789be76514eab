/*
 * Static matching helpers shared by the activity rules. They cover client version, channel white
 * and black lists, the Android package name, a seconds-based time window, and per-position
 * exclusive filtering of room chartlets. The first four return booleans that ActivitiesPopRule
 * uses to drop items one screen at a time. handleRoomSingle regroups an already matched chartlet
 * list. None of them keeps state; they read only app info and the clock.
 */
package com.fv.live.adsystem.ui.rules;

import android.text.TextUtils;

import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesRuleUtil {
    public static final String LOG_TAG = ActivitiesRuleUtil.class.getSimpleName();

    /**
     * 发布的客户端版本号，版本
     *
     * @return 是否符合条件
     */
    public static boolean isMatchedClient(Map<String, String> clientMap) {
        // A null client map means no version restriction. Only key "3" is consulted, and a map
        // without it rejects the item.
        if (clientMap == null) {
            return true;
        }

        if (!clientMap.containsKey("3")) {
            return false;
        }
        String thanVersionName = clientMap.get("3");
        try {
            // An empty version value accepts any version; otherwise the installed version name
            // must be greater than or equal to it. A NumberFormatException from the comparison is
            // caught and counts as no match.
            if (TextUtils.isEmpty(thanVersionName) || AppInfoUtils.INSTANCE.isGreaterOrEqualVersionName(thanVersionName)) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 渠道匹配：白名单、黑名单
     *
     * @return 是否符合条件
     */
    public static boolean isMatchedChannel(HashMap<String, ArrayList<String>> channel) {
        // A null channel map means no channel restriction.
        if (channel == null) {
            return true;
        }

        ArrayList<String> whiteList = channel.get("white");

        // A non-empty white list decides on its own: the item matches only if the list contains
        // "666", and the black list is then ignored.
        if (whiteList != null && whiteList.size() > 0) {
            if (whiteList.contains("666")) {
                return true;
            } else {
                return false;
            }
        } else {
            ArrayList<String> blackList = channel.get("black");

            // With no usable white list, the item is accepted when the black list is missing,
            // empty or lacks "666". A black list holding "666" rejects it; for example, black
            // ["1","666"] gives false.
            if (blackList == null || blackList.size() <= 0 || (blackList != null && !blackList.contains("666"))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isMatchedAppName(HashMap<String, ArrayList<String>> appname) {
        // Unlike the channel check, a null map or a map without an "android" key rejects the item.
        // A null or empty "android" list accepts any package.
        if (appname != null && appname.containsKey("android")) {
            ArrayList<String> nameList = appname.get("android");
            if (nameList != null && nameList.size() > 0) {
                String packageName = AppInfoUtils.INSTANCE.getPackageName();
                HFLog.d(LOG_TAG, "isAppNameMatched  packageName : " + packageName);
                HFLog.d(LOG_TAG, "isAppNameMatched  nameList : " + nameList);
                // The running package name must equal one entry of the list exactly.
                return nameList.contains(packageName);
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isTimeValid(long activityStartTime, long activityEndTime) {
        // The inputs are seconds and are converted to milliseconds. The window is half-open: start
        // 100 and end 200 become 100000 to 200000 ms, so a current time of exactly 200000 already
        // fails.
        activityStartTime = activityStartTime * 1000L;
        activityEndTime = activityEndTime * 1000L;
        long curTime = System.currentTimeMillis();
        HFLog.d(LOG_TAG, "startTime : " + activityStartTime + ", endTime : " + activityEndTime + ", curTime : " + curTime);
        return curTime >= activityStartTime && curTime < activityEndTime;
    }

    /**
     * 按位置分组处理独占活动：某位置的首个活动为独占时只保留它，否则保留该位置的全部活动
     */
    public static List<ChartletActivitiesBean> handleRoomSingle(List<ChartletActivitiesBean> matchedList) {
        List<ChartletActivitiesBean> resultList = new ArrayList<>();
        /**====================room页面位置检测===================*/
        List<ChartletActivitiesBean> roomRightBottomList = new ArrayList<>();
        List<ChartletActivitiesBean> roomRightBottom2List = new ArrayList<>();
        List<ChartletActivitiesBean> roomLeftTopList = new ArrayList<>();
        List<ChartletActivitiesBean> roomRightTopList = new ArrayList<>();
        List<ChartletActivitiesBean> roomRightTop2List = new ArrayList<>();
        List<ChartletActivitiesBean> roomMidBottomList = new ArrayList<>();
        List<ChartletActivitiesBean> roomMidBottom2List = new ArrayList<>();
        List<ChartletActivitiesBean> roomFreeList = new ArrayList<>();
        // Positions are compared exactly. A bean whose position is null or none of these eight
        // strings is dropped, and each bucket keeps input order.
        for (ChartletActivitiesBean match : matchedList) {
            if (TextUtils.equals(match.getPosition(), "room_right_bottom")) {
                roomRightBottomList.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_right_bottom_2")) {
                roomRightBottom2List.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_left_top")) {
                roomLeftTopList.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_right_top")) {
                roomRightTopList.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_mid_bottom")) {
                roomMidBottomList.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_mid_bottom_2")) {
                roomMidBottom2List.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_free")) {
                roomFreeList.add(match);
            } else if (TextUtils.equals(match.getPosition(), "room_right_top_2")) {
                roomRightTop2List.add(match);
            }
        }
        /**========RIGHT_BOTTOM============*/
        if (roomRightBottomList.size() > 0) {
            ChartletActivitiesBean rightBottomSingleBean = roomRightBottomList.get(0);
            if (rightBottomSingleBean != null && rightBottomSingleBean.isSingle()) {
                resultList.add(rightBottomSingleBean);
            } else {
                resultList.addAll(roomRightBottomList);
            }
        }
        /**========RIGHT_BOTTOM_2============*/
        if (roomRightBottom2List.size() > 0) {
            ChartletActivitiesBean rightBottom2SingleBean = roomRightBottom2List.get(0);
            if (rightBottom2SingleBean != null && rightBottom2SingleBean.isSingle()) {
                resultList.add(rightBottom2SingleBean);
            } else {
                resultList.addAll(roomRightBottom2List);
            }
        }
        /**========LEFT_TOP============*/
        if (roomLeftTopList.size() > 0) {
            ChartletActivitiesBean leftTopSingleBean = roomLeftTopList.get(0);
            if (leftTopSingleBean != null && leftTopSingleBean.isSingle()) {
                resultList.add(leftTopSingleBean);
            } else {
                resultList.addAll(roomLeftTopList);
            }
        }
        /**========RIGHT_TOP============*/
        if (roomRightTopList.size() > 0) {
            ChartletActivitiesBean rightTopSingleBean = roomRightTopList.get(0);
            if (rightTopSingleBean != null && rightTopSingleBean.isSingle()) {
                resultList.add(rightTopSingleBean);
            } else {
                resultList.addAll(roomRightTopList);
            }
        }
        /**========MID_BOTTOM============*/
        if (roomMidBottomList.size() > 0) {
            ChartletActivitiesBean midBottomSingleBean = roomMidBottomList.get(0);
            if (midBottomSingleBean != null && midBottomSingleBean.isSingle()) {
                resultList.add(midBottomSingleBean);
            } else {
                resultList.addAll(roomMidBottomList);
            }
        }
        /**========MID_BOTTOM_2============*/
        if (roomMidBottom2List.size() > 0) {
            ChartletActivitiesBean midBottomSingleBean = roomMidBottom2List.get(0);
            if (midBottomSingleBean != null && midBottomSingleBean.isSingle()) {
                resultList.add(midBottomSingleBean);
            } else {
                resultList.addAll(roomMidBottom2List);
            }
        }

        /**========FREE============*/
        if (roomFreeList.size() > 0) {
            ChartletActivitiesBean freeSingleBean = roomFreeList.get(0);
            if (freeSingleBean != null && freeSingleBean.isSingle()) {
                resultList.add(freeSingleBean);
            } else {
                resultList.addAll(roomFreeList);
            }
        }
        // room_right_top_2 is appended last, after room_free, rather than next to room_right_top.
        if (roomRightTop2List.size() > 0) {
            ChartletActivitiesBean rightTop2SingleBean = roomRightTop2List.get(0);
            if (rightTop2SingleBean != null && rightTop2SingleBean.isSingle()) {
                resultList.add(rightTop2SingleBean);
            } else {
                resultList.addAll(roomRightTop2List);
            }
        }

        // An empty input, or one with no recognised positions, returns an empty list.
        return resultList;
    }
}
