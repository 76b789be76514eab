/*
 * Static helpers that record analytics state and emit tracking events for the home, room, video,
 * IM, profile and login screens. Most methods read the current page, page ids and "from" modules
 * kept by the StatisticValue singleton, sometimes update them, and pass a click, show, load,
 * slide, in-room or show-list event to the StatisticManager singleton. The shared state is held in
 * StatisticValue, so call order matters. Setters that record a from-module, page id or register
 * module must run before the events or parameter builders that should carry those values. Some
 * values are consumed once: the click-more flag, the home effect page, the pay-again flag, the
 * from-video flag and the cached InRoomEventBean. The last methods build parameter lists, maps, a
 * query fragment and socket JSON, and upload show lists for list items that are at least half
 * visible.
 */
package com.hf.baselib.statistic;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy;
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents;

import com.hf.baselib.bean.LiveItemBean;
import com.hf.baselib.bean.RadioBean;
import com.hf.baselib.statistic.bean.InRoomEventBean;
import com.hf.baselib.statistic.bean.ShowAnchorBean;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.BasicNameValuePair;
import com.hf.baselib.utils.FastDoubleClickUtil;
import com.hf.baselib.utils.NameValuePair;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatiscProxy {
    /**
     * Tag used by the HFLog.d calls in checkHomePage and setEventTrackOfHomeModuleTag. It is a
     * public, non-final static, so a caller that reassigns it changes the tag of both log lines.
     */
    public static String logTag ="StatiscProxy";

    /**
     * Sends a click on module with the home from-module and the current page. Unlike
     * sendHomeClickEvent, which passes an empty page id, this one carries getRoomPageId as the
     * fourth argument.
     */
    public static void setEventTrackOfDyClickEvent(String module) {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFollowModule(boolean isFollow, boolean isPro) {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        if (isFollow) {
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                    , currentPage, "fup_follow", StatisticValue.getInstance().getRoomPageId());
        } else {
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                    , currentPage, "fup_follow", StatisticValue.getInstance().getRoomPageId());
        }

        // For a logged-out user, fup_follow becomes the register current module.
        // getStatisticParamOfLoginRegister later writes that value as module=, so a registration
        // that follows can be tied to this tap.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fup_follow");
        }
    }

    /**
     * 直播退出
     */
    public static void setEventTrackOfLiveShowExitModule() {
        // Passing null makes the overload fall back to choice_recome_live_exit, because
        // TextUtils.isEmpty treats null as empty.
        setEventTrackOfLiveShowExitModule(null);
    }

    /**
     * 直播位曝光事件
     */
    public static void setEventTrackOfLiveShowModule() {
        // Null makes the overload use the default module name choice_recome_live_show.
        setEventTrackOfLiveShowModule(null);
    }

    /**
     * 直播位海报曝光收集
     */
    public static void setShowListEventTrackOfLiveShowPosterModule(String uid) {
        // Null makes the overload use the default module name choice_recome_live_poster.
        setShowListEventTrackOfLiveShowPosterModule(null, uid);
    }

    public static void setVideoFromPageModule(int type) {
        // Only type 1 leaves the video from-module untouched. Any other value, including 0 or a
        // negative number, sets it to page vplay and module video_slide.
        if (type != 1) {
            StatisticValue.getInstance().setVideoFromPageModule("vplay", "video_slide");
        }
    }

    public static void setEventTrackOfLiveShowExitModule(String notRecommedName) {
        // The anchor show list is handed on and cleared before the exit click is sent, so
        // exposures gathered for the current screen are reported ahead of the exit.
        clearCopyAnchaorUidList();
        String fromPageModule = getFromPageModule();
        // An empty or null notRecommedName sends choice_recome_live_exit; a non-empty name is sent
        // as given. The from-module comes from getFromPageModule, which uses the room from-module
        // only when the current page is exactly room.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPageModule, StatisticValue.getInstance().getCurrentPage(), TextUtils.isEmpty(notRecommedName) ? "choice_recome_live_exit" : notRecommedName, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLiveShowModule(String notRecommedName) {
        String fromPageModule = getFromPageModule();
        // Sends a show event, not a click, with two empty trailing arguments. The module default
        // works like the exit overload.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(fromPageModule, StatisticValue.getInstance().getCurrentPage(), TextUtils.isEmpty(notRecommedName) ? "choice_recome_live_show" : notRecommedName, StatisticValue.getInstance().getRoomPageId(), "", "");
    }

    public static void setShowListEventTrackOfLiveShowPosterModule(String notRecommedName, String uid) {
        // Nothing is sent here; the entry is only passed to StatisticValue.collectAnchorUid
        // through collectAnchorUid. The uid goes into the second (rc) position, the first and
        // third positions are empty, and the current live id is passed as lid.
        collectAnchorUid("", uid, "", TextUtils.isEmpty(notRecommedName) ? "choice_recome_live_poster" : notRecommedName, StatisticValue.getInstance().getCurrentPage(), "", StatisticValue.getInstance().getLiveId());
    }

    public static void setVideoFromPageModule(String page) {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // The module is derived from page through getSmallVideoModule and paired with the current
        // page. The video, register and attention from-modules are updated, while the room and
        // recharge from-modules keep their values.
        String moduleByPage = StatisticValue.getInstance().getSmallVideoModule(page);
        StatisticValue.getInstance().setVideoFromPageModule(currentPage, moduleByPage);
        StatisticValue.getInstance().setRegisterFromPageModule(currentPage, moduleByPage);
        StatisticValue.getInstance().setAttentionFromPageModule(currentPage, moduleByPage);

    }

    public static void setEventTrackOfDyClickEvent(String module, boolean isNeedSetInRoomFromModule) {
        // The click is sent in both cases. When the flag is true, the four from-module slots
        // written by setInRoomFromModule are also pointed at (current page, module).
        setEventTrackOfDyClickEvent(module);
        if (isNeedSetInRoomFromModule) {
            setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), module);
        }

    }

    public static void setEventTrackOfFollowModule() {
        // No event is sent. A logged-out user gets follow as the register module. A logged-in user
        // gets the room from-module set to the fixed pair index_follow/follow, whatever the
        // current page is.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("follow");
        } else {
            StatisticValue.getInstance().setRoomFromPageModule("index_follow", "follow");
        }
    }

    /**
     * 重置pageid信息
     */
    public static void resetPageIds() {
        // Only the room, attention, recharge and register page ids are cleared. The video page id
        // and both from-page ids are left alone; clearEventTrackDataByVideoPage handles the video
        // side.
        StatisticValue.getInstance().setRoomPageId("");
        StatisticValue.getInstance().setAttentionPageId("");
        StatisticValue.getInstance().setRechargePageId("");
        StatisticValue.getInstance().setRegisterPageId("");
    }

    /**
     * 重置房间统计信息
     */
    public static void resetRoomTracking(String fromPage) {
        // The page ids are reset first. updateRoomFromModule must run while the jump, IM-share,
        // click-info and slide flags still hold their values, because it reads them to choose the
        // room from-module. If the four flags were cleared first, it would find none set and only
        // clear the from recid and from live id.
        resetPageIds();
        updateRoomFromModule(fromPage);
        StatisticValue.getInstance().setIsRoomClickInfo(false);
        StatisticValue.getInstance().setIsSlideRoom(false);
        StatisticValue.getInstance().setJumpRoom(false);
        StatisticValue.getInstance().setFromIMShareRoom(false);
    }

    public static String getFromPageModule() {
        // Only the exact page string room selects the room from-module. room_voice, room_dating
        // and room_voice_personal, which isRoom treats as rooms, fall through to the home
        // from-module. Example: a current page of room_voice returns getHomeFromPageModule().
        String fromPageModule = "";
        if ("room".equals(StatisticValue.getInstance().getCurrentPage())) {
            fromPageModule = StatisticValue.getInstance().getRoomFromPageModule();
        } else {
            fromPageModule = StatisticValue.getInstance().getHomeFromPageModule();
        }
        return fromPageModule;
    }

    public static boolean checkHomePage(String page) {
        // The page name produced by generateHomePage(page) is compared with the current page, and
        // both are logged. equals is called on the generated value, so it must not be null. The
        // result gates the list load events in setEventTrackOfLivelistLoadEvent,
        // setEventTrackOfLoadLocationPage and setEventTrackOfRadiolistLoadEvent.
        String homePage = StatisticValue.getInstance().generateHomePage(page);
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        HFLog.d(logTag,"checkHomePage()-- page : "+homePage+"  currentPage : "+currentPage);
        return homePage.equals(currentPage);
    }

    public static boolean checkHomePageOrWonAnRec(String page) {
        // wonderful_anchor_rec passes without looking at the current page. The literal test runs
        // first, so checkHomePage and its log line are skipped for that value.
        return "wonderful_anchor_rec".equals(page) || checkHomePage(page);
    }

    public static void claerInRoomEventDate() {
        // Dropping the cached InRoomEventBean makes a later setEventTrackOfRoomInEvent return
        // without sending anything, until setInRoomEventData caches a new bean.
        StatisticValue.getInstance().setInRoomEventBean(null);
    }

    public static void clearCopyAnchaorUidList() {
        // The non-video anchor list is handed to StatisticManager before
        // StatisticValue.clearCopyAnchaorUidList runs. Calling these in the other order would hand
        // on the list after the clear.
        sendEventTrackOfShowlistEvent(false);
        StatisticValue.getInstance().clearCopyAnchaorUidList();
    }

    public static void clearEventTrackByRoom() {
        // This clears from recid, from recsrc, the live id, the from live id, the room page id,
        // the from page id, the recharge page id and the cached bean. Attention and register page
        // ids are not touched. clearEventTrackDataByRoom instead resets all four page ids and
        // recomputes the room from-module.
        StatisticValue.getInstance().setFromRecid("");
        StatisticValue.getInstance().setFromRecsrc("");
        StatisticValue.getInstance().setLiveId("");
        StatisticValue.getInstance().setFromLiveId("");
        StatisticValue.getInstance().setRoomPageId("");
        StatisticValue.getInstance().setFromPageId("");
        StatisticValue.getInstance().setRechargePageId("");
        StatisticValue.getInstance().setInRoomEventBean(null);
    }

    @Deprecated
    public static void clearEventTrackDataByDatingRoom() {
        // Resets the four page ids plus the from recid, from recsrc, from live id and live id. It
        // keeps the from page id and the cached in-room bean.
        resetPageIds();
        StatisticValue.getInstance().setFromRecid("");
        StatisticValue.getInstance().setFromRecsrc("");
        StatisticValue.getInstance().setFromLiveId("");
        StatisticValue.getInstance().setLiveId("");
    }

    public static void clearEventTrackDataByLiveRoom() {
        // Resets the four page ids plus the from recid and from page id. It keeps the from recsrc,
        // the live id and the from live id.
        resetPageIds();
        StatisticValue.getInstance().setFromRecid("");
        StatisticValue.getInstance().setFromPageId("");
    }

    @Deprecated
    public static void clearEventTrackDataByRadioRoom() {
        // Same clearing as clearEventTrackDataByDatingRoom, with the live id cleared before the
        // from live id.
        resetPageIds();
        StatisticValue.getInstance().setFromRecid("");
        StatisticValue.getInstance().setFromRecsrc("");
        StatisticValue.getInstance().setLiveId("");
        StatisticValue.getInstance().setFromLiveId("");
    }

    public static void clearEventTrackDataByRoom() {
        // The current page at call time becomes the from page that updateRoomFromModule pairs with
        // room, user_information or slide when the matching flag is set.
        resetRoomTracking(StatisticValue.getInstance().getCurrentPage());
    }

    public static void clearEventTrackDataByVideoPage() {
        // Clears the video-side ids: the video-play recid, the video page id and the from page id
        // kept for video.
        StatisticValue.getInstance().setVideoPlayFromRecid("");
        StatisticValue.getInstance().setVideoPageId("");
        StatisticValue.getInstance().setFromPageIdForVideo("");
        // 清空分发的pageId
        StatisticValue.getInstance().setAttentionPageId("");
        // The room page id is left as it is here, so room events that read getRoomPageId keep
        // their id after a video page is cleared.
        StatisticValue.getInstance().setRechargePageId("");
        StatisticValue.getInstance().setRegisterPageId("");
        // 清空视频主播uid
        StatisticValue.getInstance().setVideoOwnerUid("");
        // The owner uid and the in-room playback flag are reset so the next video entry starts
        // without them.
        StatisticValue.getInstance().setIsPlayVideoInRoom(false);
    }

    public static void collectAnchorUid(String u, String rc, String rs, String module, String page, String fromModule, String lid) {
        // Forwards to StatisticValue.collectAnchorUid with 0 as the leading limit argument. The
        // remaining parameters keep their order.
        StatisticValue.getInstance().collectAnchorUid(0, u, rc, rs, module, page, fromModule, lid);
    }

    public static void collectAnchorUidOfFollowPage(String u, String rc, String rs, String module1, String page2, String fromModule, String lid) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Entries are collected only while the current page is index_follow. The page that gets
        // recorded is the page2 argument, not the current page.
        if (!"index_follow".equals(page)) {
            return;
        }
        collectAnchorUid(u, rc, rs, module1, page2, fromModule, lid);
    }

    public static void collectAnchorUidWidthLimitSize(String u, String rc, String rs, String module, String page, String fromModule, String lid, int limitSize) {
        // Same as collectAnchorUid, but the caller chooses the limit that goes first;
        // reportFollowShowListEvent passes 8.
        StatisticValue.getInstance().collectAnchorUid(limitSize, u, rc, rs, module, page, fromModule, lid);
    }

    public static void collectSmallVideoShowList(String u, String rc, String rs, String module, String page, String fromModule, String lid) {
        // Two gates apply. Nothing is collected while isShowLiveRoomPage is true.
        if (StatisticValue.getInstance().isShowLiveRoomPage()) {
            return;
        }
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // The second gate: the current page must be mvideo or profile. Any other page, room
        // included, returns here.
        if (!"mvideo".equals(currentPage) && !"profile".equals(currentPage)) {
            return;
        }
        collectAnchorUid(u, rc, rs, module, page, fromModule, lid);
    }

    public static String getFromPageIdOfCurrent() {
        // Only the exact page room takes the room from page id. Every other page, including
        // room_voice and room_dating, takes the from page id kept for video.
        // getStatisticParamMapOfFollow uses this for from_pageid.
        if ("room".equals(StatisticValue.getInstance().getCurrentPage())) {
            return StatisticValue.getInstance().getFromPageId();
        }
        return StatisticValue.getInstance().getFromPageIdForVideo();
    }

    public static JSONObject delAnchorObject(String uid, String recSrc, String recid, String lid) {
        // Builds one anchor entry for show-list uploads, under the keys u, rs, rc and lid. The
        // parameter order differs from the key order: recSrc is second and goes under rs, recid is
        // third and goes under rc. A JSONException makes it return null, and both upload loops
        // skip a null result.
        JSONObject anchorJson = null;
        try {
            anchorJson = new JSONObject();
            anchorJson.put("u", uid);
            anchorJson.put("rs", recSrc);
            anchorJson.put("rc", recid);
            anchorJson.put("lid", lid);
        } catch (JSONException e) {
            return null;
        }
        return anchorJson;
    }

    /**
     * 获取个人资料模块名字
     */
    public static String getProfileModuleName(int type, boolean contentTrue) {
        // Example: type 2 gives profile_video whatever contentTrue is. Type 1 gives profile_photo
        // when contentTrue is true and profile_message when it is false. Type 0 or any other value
        // keeps profile_user_info.
        String profileModuleName = "profile_user_info";
        if (type == 2) {
            profileModuleName = "profile_video";
        } else if (type == 1) {
            if (contentTrue) {
                profileModuleName = "profile_photo";
            } else {
                profileModuleName = "profile_message";
            }
        }
        return profileModuleName;
    }

    public static void setBoxPullNewRegSecondModule() {
        // Only stores the register current module; no event is sent.
        // setEventTrackOfClickBoxPullNewModule calls it after sending its click.
        StatisticValue.getInstance().setRegisterCurrentModule("appBoxPullNewRegSecond");
    }

    public static void sendDyLoadEvent(String uid, String module) {
        // Load event with the home from-module and the current page. The room page id is third,
        // module fourth, uid fifth, and the from recid seventh; the other two positions are empty.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), StatisticValue.getInstance().getRoomPageId()
                , module, uid, "", StatisticValue.getInstance().getFromRecid(), "");
    }

    public static String getFromMoudleOfRegRedGift() {
        // Returns getFromPageModule unchanged. The box-pull-new show and click events take their
        // from-module from here, so they use the room from-module on the room page and the home
        // one elsewhere.
        String fromPageModule = getFromPageModule();
        return fromPageModule;
    }

    public static List<NameValuePair> getStatisticParamListOfRecharge() {
        // Eleven name/value pairs in insertion order. from_module, module and pageid come from the
        // recharge slots, and liveid, from_liveid and ver 2.2 are included. There is no
        // from_pageid; getStatisticParamMapOfRecharge adds from_pageid and datamini_extras.
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("from_module", StatisticValue.getInstance().getRechargeFromPageModule()));
        paramList.add(new BasicNameValuePair("page",StatisticValue.getInstance().  getCurrentPage()));
        paramList.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));
        paramList.add(new BasicNameValuePair("module", StatisticValue.getInstance().getRechargeCurrentModule()));
        paramList.add(new BasicNameValuePair("pageid", StatisticValue.getInstance().getRechargePageId()));
        // The string concatenation turns a null watch id into the text null rather than a null
        // value.
        paramList.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
        paramList.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
        paramList.add(new BasicNameValuePair("from_recid", StatisticValue.getInstance().getFromRecid()));
        paramList.add(new BasicNameValuePair("liveid", StatisticValue.getInstance().getLiveId()));
        paramList.add(new BasicNameValuePair("from_liveid", StatisticValue.getInstance().getFromLiveId()));
        paramList.add(new BasicNameValuePair("ver", "2.2"));
        return paramList;
    }

    public static List<NameValuePair> getStatisticParamListOfRoomDefault(String module) {
        // Nine pairs for room requests, carrying the caller's module and the room from-module.
        // Compared with getStatisticParamMapOfRoomDefault, there is no liveid, from_liveid or ver.
        // watchid is passed without string conversion.
        List<NameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("from_module",StatisticValue.getInstance().  getRoomFromPageModule()));
        paramList.add(new BasicNameValuePair("page", StatisticValue.getInstance().getCurrentPage()));
        paramList.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));
        paramList.add(new BasicNameValuePair("module", module));
        paramList.add(new BasicNameValuePair("pageid", StatisticValue.getInstance().getRoomPageId()));
        paramList.add(new BasicNameValuePair("watchid", StatisticValue.getInstance().getWatchid()));
        paramList.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
        paramList.add(new BasicNameValuePair("from_recid", StatisticValue.getInstance().getFromRecid()));
        paramList.add(new BasicNameValuePair("from_pageid", StatisticValue.getInstance().getFromPageId()));
        return paramList;
    }

    public static Map<String, String> getStatisticParamMapOfDefault(String fromModule, String module) {
        // The caller supplies from_module and module. Every other value is read from
        // StatisticValue at call time, and pageid is the room page id. A HashMap is used, so
        // iteration does not follow insertion order.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("from_module", fromModule);
        paramMap.put("page", StatisticValue.getInstance().getCurrentPage());
        paramMap.put("pagecode", StatisticValue.getInstance().getPageCode());
        paramMap.put("module", module);
        paramMap.put("pageid", StatisticValue.getInstance().getRoomPageId());
        paramMap.put("watchid", "" + StatisticValue.getInstance().getWatchid());
        paramMap.put("from_recSrc", StatisticValue.getInstance().getFromRecsrc());
        paramMap.put("liveid", StatisticValue.getInstance().getLiveId());
        paramMap.put("from_liveid", StatisticValue.getInstance().getFromLiveId());
        paramMap.put("from_recid", StatisticValue.getInstance().getFromRecid());
        paramMap.put("from_pageid", StatisticValue.getInstance().getFromPageId());
        paramMap.put("ver", "2.2");
        return paramMap;
    }

    public static Map<String, String> getStatisticParamMapOfFollow() {
        // Attention variant: from_module, module and pageid come from the attention slots.
        // from_pageid goes through getFromPageIdOfCurrent, so non-room pages report the video from
        // page id.
        Map<String, String> paramMap1 = new HashMap<>();
        paramMap1.put("from_module",StatisticValue.getInstance().  getAttentionFromPageModule());
        paramMap1.put("page", StatisticValue.getInstance().getCurrentPage());
        paramMap1.put("pagecode", StatisticValue.getInstance().getPageCode());
        paramMap1.put("module", StatisticValue.getInstance().getAttentionCurrentModule());
        paramMap1.put("pageid", StatisticValue.getInstance().getmAttentionPageId());
        paramMap1.put("watchid", "" + StatisticValue.getInstance().getWatchid());
        paramMap1.put("from_recSrc", StatisticValue.getInstance().getFromRecsrc());
        paramMap1.put("from_recid", StatisticValue.getInstance().getFromRecid());
        paramMap1.put("from_pageid", getFromPageIdOfCurrent());
        paramMap1.put("liveid", StatisticValue.getInstance().getLiveId());
        paramMap1.put("from_liveid", StatisticValue.getInstance().getFromLiveId());
        paramMap1.put("ver", "2.2");
        return paramMap1;
    }

    public static Map<String, String> getStatisticParamMapOfRecharge() {
        // Recharge variant, and the only builder in this class that adds datamini_extras.
        // from_module, module and pageid all come from the recharge slots.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("from_module", StatisticValue.getInstance().getRechargeFromPageModule());
        paramMap.put("page", StatisticValue.getInstance().getCurrentPage());
        paramMap.put("pagecode", StatisticValue.getInstance().getPageCode());
        paramMap.put("module", StatisticValue.getInstance().getRechargeCurrentModule());
        paramMap.put("pageid", StatisticValue.getInstance().getRechargePageId());
        paramMap.put("watchid", "" + StatisticValue.getInstance().getWatchid());
        paramMap.put("from_recSrc", StatisticValue.getInstance().getFromRecsrc());
        paramMap.put("from_recid", StatisticValue.getInstance().getFromRecid());
        paramMap.put("from_pageid", StatisticValue.getInstance().getFromPageId());
        paramMap.put("datamini_extras", StatisticValue.getInstance().getDatamini_extras());
        paramMap.put("liveid", StatisticValue.getInstance().getLiveId());
        paramMap.put("from_liveid", StatisticValue.getInstance().getFromLiveId());
        paramMap.put("ver", "2.2");
        return paramMap;
    }


    public static Map<String, String> getStatisticParamMapOfRoomDefault(String module) {
        // Same twelve keys as getStatisticParamMapOfDefault, with the room from-module filled in
        // for from_module.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("from_module", StatisticValue.getInstance().getRoomFromPageModule());
        paramMap.put("page", StatisticValue.getInstance().getCurrentPage());
        paramMap.put("pagecode", StatisticValue.getInstance().getPageCode());
        paramMap.put("module", module);
        paramMap.put("pageid", StatisticValue.getInstance().getRoomPageId());
        paramMap.put("watchid", "" + StatisticValue.getInstance().getWatchid());
        paramMap.put("from_recSrc", StatisticValue.getInstance().getFromRecsrc());
        paramMap.put("liveid", StatisticValue.getInstance().getLiveId());
        paramMap.put("from_liveid", StatisticValue.getInstance().getFromLiveId());
        paramMap.put("from_recid", StatisticValue.getInstance().getFromRecid());
        paramMap.put("from_pageid", StatisticValue.getInstance().getFromPageId());
        paramMap.put("ver", "2.2");
        return paramMap;
    }

    public static String getStatisticParamOfLoginRegister() {
        // Builds a query fragment that starts with a space and an ampersand, so it can follow an
        // existing query string. Values are appended as returned, and a null becomes the text
        // null. module is the register current module, pageid the register page id, and show the
        // value of getLoginFrom.
        StringBuilder sb = new StringBuilder();
        sb.append(" &pagecode=").append(StatisticValue.getInstance().getPageCode())
                .append("&from_pageid=").append(StatisticValue.getInstance().getFromPageId())
                .append("&from_module=").append(StatisticValue.getInstance().getRegisterFromPageModule())
                .append("&page=").append(StatisticValue.getInstance().getCurrentPage())
                .append("&module=").append(StatisticValue.getInstance().getRegisterCurrentModule())
                .append("&pageid=").append(StatisticValue.getInstance().getRegisterPageId())
                .append("&watchid=").append(StatisticValue.getInstance().getWatchid())
                .append("&from_recSrc=").append(StatisticValue.getInstance().getFromRecsrc())
                .append("&from_recid=").append(StatisticValue.getInstance().getFromRecid())
                .append("&liveid=").append(StatisticValue.getInstance().getLiveId())
                .append("&from_liveid=").append(StatisticValue.getInstance().getFromLiveId())
                .append("&show=").append(StatisticValue.getInstance().getLoginFrom())
                .append("&ver=2.2");
        return sb.toString();
    }

    public static void sendDyTopicLoadEvent(String dyTopicId) {
        // The dynamic-topic from-module stored by initStatisticDyTopic is used, with dyTopicId in
        // the module position and 0 in the uid position.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getFromPageModuleOfDytopic()
                , StatisticValue.getInstance().getCurrentPage(), StatisticValue.getInstance().getRoomPageId()
                , dyTopicId, "0", "", StatisticValue.getInstance().getFromRecid(), "");
    }

    public static void sendHomeClickEvent(String module) {
        // Home clicks carry an empty page id, unlike setEventTrackOfDyClickEvent.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void informationClickStatistic(String fromPageId) {
        // The from page id is stored before the click, so later events and builders that read
        // getFromPageId carry it. The click uses the fixed page vplay and module v_information
        // with the video page id.
        StatisticValue.getInstance().setFromPageId(fromPageId);
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule()
                , "vplay", "v_information", StatisticValue.getInstance().getVideoPageId());
    }

    public static void initStatisticDyTopic(String moduleEvent) {
        // The from-module is stored first, and then the current page is switched to the
        // dynamic-topic detail page. Later topic events read both values.
        StatisticValue.getInstance().setFromPageModuleOfDytopic(moduleEvent);
        StatisticValue.getInstance().setCurrentPageOfDynamicTopicDetail();
    }

    /**
     * 判断当前的是不是属于直播页
     */
    public static boolean isRoom(String pageName) {
        // Exactly four page names count as rooms. Example: room_voice gives true, vplay gives
        // false, and null gives false because equals is called on the literals.
        return "room".equals(pageName) || "room_dating".equals(pageName)
                || "room_voice".equals(pageName) || "room_voice_personal".equals(pageName);
    }

    public static void setEventTrackOfHotEventModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "hot_event", "");

    }

    public static void setEventTrackOfModuleWithRegister(String module) {
        // Shared path for many profile and me modules: a home click with an empty page id. A
        // logged-out user also gets module recorded as the register current module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule(module);
        }
    }

    public static void sendRoomLoadEvent(String roomPageId, String recid, String moudle) {
        // The load event goes out first with the given id, recid sixth and the previous from recid
        // seventh.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), roomPageId, moudle, "0", recid, StatisticValue.getInstance().getFromRecid(), "");
        // The same id then fills the room, attention, recharge and register page-id slots. Later
        // events and builders carry it until resetPageIds or another load replaces it.
        StatisticValue.getInstance().setRoomPageId(roomPageId);
        StatisticValue.getInstance().setAttentionPageId(roomPageId);
        StatisticValue.getInstance().setRechargePageId(roomPageId);
        StatisticValue.getInstance().setRegisterPageId(roomPageId);
    }

    public static void sendSearchClickEvent(String fromPage) {
        // fromPage is passed in rather than read from StatisticValue.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), fromPage, "search", "");
        // Sets the from recid, from recsrc and from live id to empty, then points the room,
        // recharge, register and attention from-modules at fromPage with the parsed search module.
        setIntoRoomFromModule(fromPage, "search", "", "", "");
    }

    public static void sendVideoLoadEvent(String page, String recid, String uid) {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // The video from-module and current page go first. recid is third, page fills the module
        // position, and uid is fifth. These are followed by the video from page id and the
        // video-play recid.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getVideoFromPageModule(), fromPage
                , recid, page, uid, StatisticValue.getInstance().getFromPageIdForVideo(), StatisticValue.getInstance().getVideoPlayFromRecid(), "");

    }

    /**
     * 设置直播对应的数据日志
     */
    public static void setInRoomEventData(String uid, String rc, String module, String topage, String roomPageId, String recSrc) {
        // Caches the data that setEventTrackOfRoomInEvent later sends. module is stored both as
        // the module and as the room from-module, and topage is stored as tplType.
        InRoomEventBean inRoomEventBean = new InRoomEventBean();
        inRoomEventBean.setUid(uid);
        inRoomEventBean.setRecid(rc);
        inRoomEventBean.setModule(module);
        inRoomEventBean.setTplType(topage);
        // The parameter named roomPageId is stored with setLiveId. The bean's own room page id is
        // taken from getRoomPageId below.
        inRoomEventBean.setLiveId(roomPageId);
        inRoomEventBean.setRecSrc(recSrc);
        // The from recsrc and the current page are copied now, so changes made to StatisticValue
        // before the in-room event is sent do not alter them.
        inRoomEventBean.setFromRecSrc(StatisticValue.getInstance().getFromRecsrc());
        inRoomEventBean.setRoomFromPage(StatisticValue.getInstance().getCurrentPage());
        inRoomEventBean.setRoomFromModule(module);
        inRoomEventBean.setRoomPageId(StatisticValue.getInstance().getRoomPageId());
        // Replaces any bean cached earlier, so only one pending in-room event is kept.
        StatisticValue.getInstance().setInRoomEventBean(inRoomEventBean);
    }

    public static void updateRoomFromModule(String fromPage) {
        String liveId = "";
        // Worked cases. With the jump flag set and the IM-share flag not set, the from-module
        // becomes (fromPage, room) and the from live id becomes the live id. With the click-info
        // flag, user_information is used instead. With the slide flag, slide is used and the from
        // recid is kept. The checks run in order and each overwrites the module, so slide beats
        // user_information, which beats room.
        boolean isJmpRoomFromOtherModule = StatisticValue.getInstance().  isJumpRoom() && !StatisticValue.getInstance       ().isFromIMShareRoom();
        if (isJmpRoomFromOtherModule) {
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "room");
            liveId = StatisticValue.getInstance().getLiveId();
        }
        if (StatisticValue.getInstance().isIsRoomClickInfo()) {
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "user_information");
            liveId = StatisticValue.getInstance().getLiveId();
        }
        if (StatisticValue.getInstance().isIsSlideRoom()) {
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "slide");
            liveId = StatisticValue.getInstance().getLiveId();
        } else {
            // When not sliding, the from recid is cleared. If no flag is set, the from live id
            // also ends up empty.
            StatisticValue.getInstance().setFromRecid("");
        }
        StatisticValue.getInstance().setFromLiveId(liveId);
    }

    public static String parseToPage(boolean isV, String tplType) {
        // isV wins over tplType. Otherwise 3, 4 and 5 map to room pages, and anything else, null
        // included, gives room. Example: (false, "5") gives room_dating, and (false, "1") gives
        // room.
        String page = "room";
        if (isV) {
            page = "vplay";
        } else if ("3".equals(tplType)) {
            page = "room_voice";
        } else if ("4".equals(tplType)) {
            page = "room_voice_personal";
        }else if ("5".equals(tplType)) {
            page = "room_dating";
        } else {
            page = "room";
        }
        return page;
    }

    public static void reportFollowClickEvent(String module) {
        // Home click with an empty page id, the same event shape as reportMineClickEvent.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void reportFollowInRoomEvent(@NonNull String moduleTag, @NonNull String module) {
        // The stale cached bean is dropped, the room click is sent, and a new bean is cached.
        // setEventTrackOfFollowModule then records either the register module or the
        // index_follow/follow room from-module.
        claerInRoomEventDate();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
        // moduleTag goes into the first (u) position of setInRoomEvent, with tplType 1, which
        // parseToPage later turns into room.
        setEventTrackOfInRoomEvent(moduleTag, module);
        setEventTrackOfFollowModule();
    }

    public static void reportFollowShowListEvent(String u, String moduleType, String moduleTag, String module, String lid) {
        // The arguments shift by one position: the first position is empty, u goes to rc,
        // moduleType to rs, moduleTag becomes module, the current page becomes page, module
        // becomes fromModule, and lid stays. The limit is 8.
        collectAnchorUidWidthLimitSize("", u, moduleType, moduleTag, StatisticValue.getInstance().getCurrentPage(), module, lid, 8);
    }

    public static void reportGiftSendBtnClickEvent(String module) {
        // Room click that carries the room from-module and room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void reportMineClickEvent(String module) {
        // Home click with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void reportPushNotificationClickEvent(String module) {
        // The page is fixed to notification instead of the current page.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , "notification", module, "");
    }

    public static void sendEventTrackOfShowlistEvent(boolean isV) {
        // isV selects which list getAnchorUidList returns, with 0 as the second argument. Both
        // callers in this class, clearCopyAnchaorUidList and setEventTrackOfLiveRoomInEvent, pass
        // false.
        StatisticManager.getInstance().prepareSendEventTrackOfShowlistEvent(StatisticValue.getInstance().getAnchorUidList(isV, 0));
    }

    public static void setEvenTrackOfFredModule() {
        // The page is fixed to room, whatever the current page is.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , "room", "fred", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventFreeGiftShow() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , currentPage, "free_appofthe_pop", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfAddFriendModule() {
        // Room click; a logged-out user also gets add_friend as the register module.
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "add_friend", StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("add_friend");
        }
    }

    public static void setEventTrackOfAddfriendModule(boolean isUser) {
        // isUser true keeps fpro_addfriend, and false gives fup_addfriend. The same name becomes
        // the register module when logged out.
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        String module = "fpro_addfriend";
        if (isUser) {
            module = "fpro_addfriend";
        } else {
            module = "fup_addfriend";
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, module, StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule(module);
        }
    }

    public static void setEventTrackOfAppStart() {
        // App start load event: the from-module is empty, the page is appStart, and the uid
        // position holds 0. It reads no StatisticValue state, so it works before any page has been
        // set.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent("", "appStart", "", "", "0", "", "", "");
    }

    public static void setEventTrackOfAttentionSearchModule() {
        // Delegates with the current page, so both the search click and the from-module updates
        // use that page.
        sendSearchClickEvent(StatisticValue.getInstance().getCurrentPage());
    }

    public static void setEventTrackOfBannerModule(String uid) {
        // Uses the five-argument click overload with an empty page id and uid last.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "banner", "", uid);
    }

    public static void setEventTrackOfBlindMakeFriendModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "blind_make_friend", "");
    }

    public static void setEventTrackOfBoxPullNewModule() {
        // A show event whose from-module comes from getFromMoudleOfRegRedGift, so the room page
        // uses the room from-module. The fifth argument is 0.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(getFromMoudleOfRegRedGift()
                , StatisticValue.getInstance().getCurrentPage(), "boxPullNew", StatisticValue.getInstance().getRoomPageId(), "0", "");
    }

    public static void setEventTrackOfCallEntrance(boolean isNormal) {
        String module = "";
        // isNormal true gives the anchor entrance module, and false the user one. The page is
        // fixed to room and the fifth argument is empty.
        if (isNormal) {
            module = "lianmai_entrance_anchor";
        } else {
            module = "lianmai_entrance_user";
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", module, StatisticValue.getInstance().getRoomPageId(), "");
    }

    public static void setEventTrackOfChangeLiveCoverModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "change_liveCover_done", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfChangeLivecoverMoudle() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "change_liveCover_onClick", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfCharge(String module, String url) {

        // Logs module, from-module, page, page id and url under the tag charge, then sends the
        // same values with url as the fifth argument.
        HFLog.d("charge"," module = "+module+" | from_module = "+StatisticValue.getInstance().getRoomFromPageModule()+" | page = "+StatisticValue.getInstance().getCurrentPage()
                +" | page_id = "+StatisticValue.getInstance().getRoomPageId()+" | url = "+url);
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId(), url);

    }

    public static void setEventTrackOfChargeModule() {
        String page = StatisticValue.getInstance().getCurrentPage();
        // The recharge from-module is used with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRechargeFromPageModule(), page, "charge", "");

    }

    public static void setEventTrackOfChatModule() {
        // The register module is recorded before the click is sent.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("chat");
        }
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), fromPage, "chat", StatisticValue.getInstance().getRoomPageId());
    }
    
    public static void setEventTrackOfClickBoxPullNewModule() {
        // The click is sent first, then the register current module becomes
        // appBoxPullNewRegSecond.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(getFromMoudleOfRegRedGift()
                , StatisticValue.getInstance().getCurrentPage(), "clickBoxPullNew", StatisticValue.getInstance().getRoomPageId());
        setBoxPullNewRegSecondModule();
    }

    public static void setEventTrackOfClickBoxPullNewPayModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(getFromMoudleOfRegRedGift()
                , StatisticValue.getInstance().getCurrentPage(), "boxPullNewPay", StatisticValue.getInstance().getRoomPageId());
        // After the click, the recharge current module is set so that a later recharge builder
        // reports boxPullNewPay.
        StatisticValue.getInstance().setRechargeCurrentModule("boxPullNewPay");
    }

    public static void setEventTrackOfClickEvent(String module) {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), currentPage, module, "");
    }

    public static void setEventTrackOfClickEventForAnchorCenter(String module) {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // Uses the anchor-center from-module with the room page id.
        String fromPageModule = StatisticValue.getInstance().getAnchorCenterFromPageModule();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPageModule, currentPage, module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfClickEventForInfoCard(boolean isLiving, String module) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // The from-module is chosen before any register update: the im page uses the IM
        // from-module, and any other page the room from-module.
        String fromPageModule = "im".equals(page) ? StatisticValue.getInstance().getIMFromPageModule() : StatisticValue.getInstance().getRoomFromPageModule();
        // The register module and register from-module change only when isLiving is true and the
        // user is logged out. The click is sent in every case.
        if (isLiving && !UserInfoUtils.INSTANCE.isLogin()) {
            // 未登录时把module的统计设置到注册模块上
            setEventTrackOfRegisterCurrentModule(module);
            StatisticValue.getInstance().setRegisterFromPageModule(page, module);
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPageModule, page, module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfClickEventForSearch(String module) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Uses the search from-module with the room page id.
        String fromPageModule = StatisticValue.getInstance().getSearchFromPageModule();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPageModule, page, module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfCloseMobleStarModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), currentPage, "close_mobile_star", "");

    }

    /**
     * 创作模块
     */
    public static void setEventTrackOfCreativeModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // The room, attention and recharge from-modules become (current page, creative), and the
        // register from-module is left alone. The call below then sends a home click and, if
        // logged out, records creative as the register module.
        StatisticValue.getInstance().setRoomFromPageModule(currentPage, "creative");
        StatisticValue.getInstance().setAttentionFromPageModule(currentPage, "creative");
        StatisticValue.getInstance().setRechargeFromPageModule(currentPage, "creative");
        setEventTrackOfModuleWithRegister("creative");
    }

    public static void setEventTrackOfDailyCharge(String module) {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfDatingRoomLoadEvent(String roomPageId) {
        // The from page id is passed in the recid position, with module live.
        sendRoomLoadEvent(roomPageId, StatisticValue.getInstance().getFromPageId(), "live");
    }

    /**
     * type=click 用于交友中心事件
     */
    public static void setEventTrackOfDcClickEvent(String module) {
        // Uses the dating-center from-module and the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getFromPageModuleForDatingCenter(), StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 交友中心跳转充值
     */
    public static void setEventTrackOfDcPayModule() {
        // The click goes out first, then the recharge current module becomes dc_pay.
        setEventTrackOfDcClickEvent("dc_pay");
        StatisticValue.getInstance().setRechargeCurrentModule("dc_pay");
    }

    public static void setEventTrackOfDisEventHotModule() {
        // The from-modules are updated before the click, but sendHomeClickEvent reads the home
        // from-module, which setInRoomFromModule does not change.
        setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), "dis_event_hot");
        sendHomeClickEvent("dis_event_hot");
    }

    public static void setEventTrackOfDisGameCenterModule() {
        setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), "dis_game_center");
        sendHomeClickEvent("dis_game_center");
    }

    public static void setEventTrackOfDisMessageMoudle() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // Logged out: only the register module is recorded. Logged in: the recharge, room and
        // attention from-modules point at (current page, dis_message). The click is sent either
        // way.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("dis_message");
        } else {
            StatisticValue.getInstance().setRechargeFromPageModule(currentPage, "dis_message");
            StatisticValue.getInstance().setRoomFromPageModule(currentPage, "dis_message");
            StatisticValue.getInstance().setAttentionFromPageModule(currentPage, "dis_message");
        }
        sendHomeClickEvent("dis_message");
    }

    public static void setEventTrackOfDisPayModule() {
        // Logged out records dis_pay as the register module, and logged in as the recharge current
        // module.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("dis_pay");
        } else {
            StatisticValue.getInstance().setRechargeCurrentModule("dis_pay");
        }
        sendHomeClickEvent("dis_pay");
    }

    public static void setEventTrackOfDisRankModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // The register module is set whatever the login state. The room, recharge and attention
        // from-modules are then set before the click.
        setEventTrackOfRegisterCurrentModule("dis_rank");
        StatisticValue.getInstance().setRoomFromPageModule(currentPage, "dis_rank");
        StatisticValue.getInstance().setRechargeFromPageModule(currentPage, "dis_rank");
        StatisticValue.getInstance().setAttentionFromPageModule(currentPage, "dis_rank");
        sendHomeClickEvent("dis_rank");
    }

    public static void setEventTrackOfDisShopModule() {
        // Logged out records dis_shop as the register module, and logged in as the recharge
        // current module.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("dis_shop");
        } else {
            StatisticValue.getInstance().setRechargeCurrentModule("dis_shop");
        }
        sendHomeClickEvent("dis_shop");
    }

    public static void setEventTrackOfDisSixRoomMessageModule() {
        sendHomeClickEvent("dis_sixroom_message");
    }

    public static void setEventTrackOfDisSmallVideoModule() {
        sendHomeClickEvent("dis_smallvideo");
    }

    /**
     * 鸭鸭pk普通模式
     */
    public static void setEventTrackOfDuckPkNormalMode() {
        // Room click on the fixed page room.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "pk_normal_mode", StatisticValue.getInstance().getRoomPageId());}

    /**
     * 鸭鸭pk结束
     */
    public static void setEventTrackOfDuckPkOverModule( String result,String resultContinue,String roomFromModule,String module) {
        // Uses the seven-argument click overload with the literal click first, then the room
        // from-module, the page room, module, result, roomFromModule and resultContinue, in that
        // order.
        StatisticManager.getInstance().sendEventTrackOfClickEvent("click",StatisticValue.getInstance().getRoomFromPageModule(), "room", module, result,roomFromModule,resultContinue);}

    /**
     * dy页停留事件曝光
     */
    public static void setEventTrackOfDyEvent(String page, String module) {
        /* 曝光事件   */
        if (StatisticValue.getInstance().getDyTitleIndex() == 0) {
            // The comparison is made before setCurrentPage overwrites the current page. The home
            // from-module is paired with the previous current page, not the new one.
            boolean isEqualsDyCurrentPage = page.equals(StatisticValue.getInstance().getCurrentPage());
            StatisticValue.getInstance().setHomeFromPageModule(StatisticValue.getInstance().getCurrentPage(), module);
            StatisticValue.getInstance().setCurrentPage(page);
            // A load event goes out only when the page actually changes. Example: if the current
            // page already equals page, the module is updated and nothing is sent. Nothing happens
            // at all unless getDyTitleIndex is 0.
            if (!isEqualsDyCurrentPage) {
                sendDyLoadEvent("", module);
            }
        }
    }


    /**
     * dy页面tab点击事件
     */
    public static void setEventTrackOfDyTitleClickEvent(int index) {
        // Tab clicks are reported only while getDyTitleIndex is 0.
        if (StatisticValue.getInstance().getDyTitleIndex() != 0) {
            return;
        }
        String dyTitle = "dy_recom_m";
        // Index 0, 1 and 2 map to the three tab modules. Any other index keeps dy_recom_m.
        switch (index) {
            case 0:
                dyTitle = "dy_recom_m";
                break;
            case 1:
                dyTitle = "dy_follow_m";
                break;
            case 2:
                dyTitle = "dy_interaction_m";
                break;
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), dyTitle, StatisticValue.getInstance().getRoomPageId());

    }

    /**
     * 话题点击及加载统计
     */
    public static void setEventTrackOfDyTopic(String dyTopicId) {
        // The click comes first, then the load. Both use the dynamic-topic from-module and the
        // room page id.
        setEventTrackOfDyTopicClickEvent(dyTopicId);
        sendDyTopicLoadEvent(dyTopicId);
    }

    public static void setEventTrackOfDyTopicClickEvent(String module) {
        // Click with the dynamic-topic from-module stored by initStatisticDyTopic.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getFromPageModuleOfDytopic()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfDynamicRecEvent(String module) {
        // Home click that also carries the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFMModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "fm_hot", "");
    }

    public static void setEventTrackOfFShareModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "fshare", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFgiftModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // The recharge current module is set before the click and the room gift module after it.
        // The register module is set only when logged out.
        StatisticValue.getInstance().setRechargeCurrentModule("fgift");
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), fromPage, "fgift", StatisticValue.getInstance().getRoomPageId());
        StatisticValue.getInstance().setRoomGiftModule("fgift");
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fgift");
        }
    }

    /**
     * 发现模块的统计
     */
    public static void setEventTrackOfFindModuleTag(int position) {
        // The click is sent with the home from-module as it stood before this tap. Only after that
        // is the from-module replaced with (page, tag) and the tag stored as the find interim
        // module. Position 1 also sets the video from-module. Unknown positions are treated like
        // 0.
        String page = StatisticValue.getInstance().getCurrentPage();
        String homeModuleTag = "dynamic";
        switch (position) {
            case 0:
                // 动态
                homeModuleTag = "dynamic";
                break;
            case 1:
                homeModuleTag = "lookingfor";
                StatisticValue.getInstance().setVideoFromPageModule(page, "lookingfor");
                break;
            case 2:
                homeModuleTag = "info";
                break;
            default:
                homeModuleTag = "dynamic";
                break;
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), page, homeModuleTag, "");
        /*发现页点击，主页重置*/
        StatisticValue.getInstance().setHomeFromPageModule(page, homeModuleTag);
        /*记录发现页的module*/
        StatisticValue.getInstance().setFindInterimModule(homeModuleTag);
    }

    public static void setEventTrackOfFindSearchModule() {
        setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), "search");
        sendHomeClickEvent("search");
    }

    public static void setEventTrackOfFirstCharge(String productId) {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "first_charge_package_show_" + productId, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFollowTag(int position) {
        // The show list is handed on and cleared for any position. Only positions 0 and 1 send a
        // click and store the follow tag module.
        clearCopyAnchaorUidList();
        switch (position) {
            case 0:
                StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "follow", "");
                StatisticValue.getInstance().setFollowTagModule("follow");
                break;
            case 1:
                StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "follow_video_follow", "");
                StatisticValue.getInstance().setFollowTagModule("follow_video_follow");
                break;
        }
    }

    public static void setEventTrackOfFollowVideoListLoadEvent(String module, String u, String subModule) {
        // Modules rejected by isStatisticFollowModule send nothing. The from-module is looked up
        // per module through the getHomeFromPageModule(module) overload.
        if (!StatisticValue.isStatisticFollowModule(module)) {
            return;
        }
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule(module)
                , StatisticValue.getInstance().getCurrentPage(), "", module, u, "", "", subModule);
    }

    public static void setEventTrackOfFprofileModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "fprofile", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFrankModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "frank", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFrfollowModule(String curModule) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Room pages and profile take the room from page and module, and other pages the home
        // ones. Logged in, the attention from-module and current module are updated; logged out,
        // only the register module is.
        boolean isRoom = isRoom(page) || "profile".equals(page);
        String topage = isRoom ? StatisticValue.getInstance().getRoomFromPage() : StatisticValue.getInstance().getHomeFromPage();
        String module = isRoom ? StatisticValue.getInstance().getRoomFromModule() : StatisticValue.getInstance().getHomeFromMoudle();
        if (UserInfoUtils.INSTANCE.isLogin()) {
            StatisticValue.getInstance().setAttentionFromPageModule(topage, module);
            StatisticValue.getInstance().setAttentionCurrentModule(curModule);
        } else {
            setEventTrackOfRegisterCurrentModule(curModule);
        }
        // The from-module is assembled by hand as page, a dash, then module. Example: page room
        // and module slide give room-slide.
        StatisticManager.getInstance().sendEventTrackOfClickEvent((topage + "-" + module), page, curModule, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFshareModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Room click carrying the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), fromPage, "fshare", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfFupChatModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Sends fup_pchat; a logged-out user also gets fup_pchat as the register module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fup_pchat", StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fup_pchat");
        }
    }

    public static void setEventTrackOfFupFvangleModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fup_fvangle");
        }
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fup_fvangle", StatisticValue.getInstance().getRoomPageId());
        StatisticValue.getInstance().setRechargeCurrentModule("fup_sendgift");
    }

    public static void setEventTrackOfFupPchatModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Sends fup_chat; a logged-out user also gets fup_chat as the register module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fup_chat", StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fup_chat");
        }
    }

    public static void setEventTrackOfFupRofileModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fuprofile", StatisticValue.getInstance().getRoomPageId());
        // The recharge from-module and the register module are set whatever the login state.
        StatisticValue.getInstance().setRechargeFromPageModule(fromPage, "fuprofile");
        setEventTrackOfRegisterCurrentModule("fuprofile");
    }

    public static void setEventTrackOfFupSendgiftModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fup_sendgift", StatisticValue.getInstance().getRoomPageId());
        // The same name is stored as the recharge current module and as the room gift module after
        // the click.
        StatisticValue.getInstance().setRechargeCurrentModule("fup_sendgift");
        StatisticValue.getInstance().setRoomGiftModule("fup_sendgift");
    }

    public static void setEventTrackOfFvangleModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "fvangle", StatisticValue.getInstance().getRoomPageId());
        // The recharge current module is set after the click, and the register module only when
        // logged out.
        StatisticValue.getInstance().setRechargeCurrentModule("fvangle");
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fvangle");
        }
    }

    public static void setEventTrackOfGiftTagModule(String giftId) {
        // The module name is built by appending giftId to gift_tag_.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "gift_tag_" + giftId, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfGiftboxBannerModule(String url) {
        // The page is fixed to room, and url goes in the fifth argument.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , "room", "giftbox_banner", StatisticValue.getInstance().getRoomPageId(), url);
    }

    public static void setEventTrackOfHomeModuleTag(boolean isSetEvent, String module2) {
        // The pending show list is handed on and cleared before the home tab state changes.
        clearCopyAnchaorUidList();
        String parsedModule = StatisticValue.getInstance().parseHomeModule(module2);
        String module = parsedModule;
        /*点击更多时module加_m后缀*/
        if (StatisticValue.getInstance().isClickMore()) {
            // When more was clicked, _m is appended to the parsed module. Example: a name that
            // parses to hot becomes hot_m for the click and the from-module, while the last module
            // below keeps hot.
            module = parsedModule + "_m";
        }
        // The effect page set by setEventTrackOfLabelModule takes priority. When it is empty or
        // null, the current page is used.
        String page = StatisticValue.getInstance().getHomeEffectPage();
        if (TextUtils.isEmpty(page)) {
            page = StatisticValue.getInstance().getCurrentPage();
        }
        if (isSetEvent) {
            // The click uses the previous home from-module, and the from-module is replaced
            // afterwards. With isSetEvent false, only the state is updated.
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                    , page, module, "");
        }
        StatisticValue.getInstance().setHomeFromPageModule(page, module);
        HFLog.d(logTag,"setEventTrackOfHomeModuleTag()---- page -- "+page);
        // The parsed name without the _m suffix is kept as the last home module, which the search,
        // more and hot-tag handlers restore.
        StatisticValue.getInstance().setHomeLaseModule(parsedModule);
        // Both the effect page and click-more are consumed here, so each affects only one call.
        StatisticValue.getInstance().setHomeEffectPage("");
        StatisticValue.getInstance().setClickMore(false);
    }

    /**
     * 首页，广播视频模块的模块统计
     */
    public static void setEventTrackOfHomeOrDisVideoModule(int position) {
        String module = "video_rec";
        // Position 0, 1 and 2 map to the recommend, follow and newest video modules, and anything
        // else to video_rec. The from-module is looked up per module.
        switch (position) {
            case 0://推荐
                module = "video_rec";
                break;
            case 1://关注
                module = "video_follow";
                break;
            case 2://最新
                module = "video_new";
                break;
            default:
                module = "video_rec";
                break;
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(module)
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void setEventTrackOfHomeRightBottomIcon(String module) {
        // Home click with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void setEventTrackOfHomeSearchMoudle() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        String homeLaseModule = StatisticValue.getInstance().getHomeLaseModule();
        // The home from-module is restored to the last home module before the search click, so
        // that click carries the tab chosen last.
        StatisticValue.getInstance().setHomeFromPageModule(fromPage, homeLaseModule);
        sendSearchClickEvent(fromPage);
    }

    @Deprecated
    public static void setEventTrackOfHotTag(String labelId) {
        // The show list is handed on first. A null labelId only stores hot as the last module and
        // sends nothing. Any other labelId sends a click with the name from getTagModuleName and
        // stores that name.
        clearCopyAnchaorUidList();
        StatisticValue.getInstance().setHomeFromPageModule(StatisticValue.getInstance().getCurrentPage(), StatisticValue.getInstance().getHomeLaseModule());
        String module = "";
        if (labelId == null) {
            module = "hot";
        } else {
            module = StatisticValue.getInstance().getTagModuleName(labelId);
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                    , StatisticValue.getInstance().getCurrentPage(), module, "");
        }
        StatisticValue.getInstance().setHomeLaseModule(module);
    }


    public static void setEventTrackOfIMClickEvent(String module) {
        // Uses the IM from-module with the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getIMFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfIMLoadEvent() {
        // IM open load: the room page id is third, the module imOpen fourth, the from page id
        // sixth and the from recid seventh.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getIMFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), StatisticValue.getInstance().getRoomPageId(), "imOpen", "", StatisticValue.getInstance().getFromPageId(), StatisticValue.getInstance().getFromRecid(), "");
    }

    public static void setEventTrackOfImGroupLoadEvent(@NonNull String channelName, @Nullable String creatorAnchorId) {
        String anchorId = creatorAnchorId;
        // A null or empty creator id becomes the empty string. channelName is passed in the page
        // position.
        if (TextUtils.isEmpty(creatorAnchorId)) {
            anchorId = "";
        }
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getIMFromPageModule()
                , channelName, anchorId, "imGroup", "", "", StatisticValue.getInstance().getFromRecid(), "");
    }

    public static void setEventTrackOfInRoomEvent(String moduleTag, String module) {
        // moduleTag goes into the first (u) position with tplType 1, which parseToPage turns into
        // the page room.
        setInRoomEvent(moduleTag, "", module, "1");
    }

    public static void setEventTrackOfIndexMultiFollowModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        String currentModuleAndPage = "index_recome_live_follow";
        // The attention current module is stored before the click, so a following follow request
        // reports index_recome_live_follow.
        StatisticValue.getInstance().setAttentionCurrentModule(currentModuleAndPage);
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), currentPage, currentModuleAndPage, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMAcceptModule() {
        // Room click on the fixed page room.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_accept", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMAddEnergyModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_add_energy", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMAgainAcceptModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_again_accept", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMEndModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_end", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMGameAgainModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_game_again", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMGameAgainRefuseModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_again_refuse", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMGameStartModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_game_start", StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * @param isAnchor 连麦类型 -- true 邀请主播
     */
    public static void setEventTrackOfLMInviteModule(boolean isAnchor) {
        String module;
        // true gives the invite-anchor module, and false lianmai_normal.
        if (isAnchor) {
            module = "lianmai_invite_anchor";
        } else {
            module = "lianmai_normal";
        }
        //每次邀请时，重置美颜和遮脸标志位
        StatisticValue.getInstance().setCallUseBeauty(false);
        StatisticValue.getInstance().setCallCoverFace(false);
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMPreViewModule() {
        // Up to three clicks: beauty and mask only when their flags are set, and the apply click
        // in every case, sent last.
        if (StatisticValue.getInstance().  isCallUseBeauty()) {
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_beauty", StatisticValue.getInstance().getRoomPageId());
        }
        if (StatisticValue.getInstance().isCallCoverFace()) {
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_mask", StatisticValue.getInstance().getRoomPageId());
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_apply", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMRefuseModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_refuse", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLMTruthOrDareModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "lianmai_truth_or_dare", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfLabelModule(String module) {
        // Sets the effect page so setEventTrackOfHomeModuleTag reports under the current page;
        // that method then clears it again.
        StatisticValue.getInstance().setHomeEffectPage(StatisticValue.getInstance().getCurrentPage());
        setEventTrackOfHomeModuleTag(true, module);
    }

    public static void setEventTrackOfLiveMoreModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // The home from-module is restored to the last home module before the more click is sent.
        StatisticValue.getInstance().setHomeFromPageModule(currentPage, StatisticValue.getInstance().getHomeLaseModule());
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), currentPage, "more", "");
    }

    public static void setEventTrackOfLiveNoticeModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "fpro_livenotice", StatisticValue.getInstance().getRoomPageId());
        // The register module is set to fpro_livenotice unconditionally and again when logged out,
        // so both paths end with the same value.
        StatisticValue.getInstance().setRegisterCurrentModule("fpro_livenotice");
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("fpro_livenotice");
        }
    }

    @Deprecated
    public static void setEventTrackOfLiveOrVideo(int position) {
        // The home from-module is paired with the last home page and an empty module. Only
        // position 0 also changes the room and attention from-modules. Unknown positions send
        // creative, and the click page is fixed to creative.
        String topage = StatisticValue.getInstance().getHomeLastPage();
        StatisticValue.getInstance().setHomeFromPageModule(topage, "");
        String module = "creative";
        switch (position) {
            case 0:
                StatisticValue.getInstance().setRoomFromPageModule(topage, "creative");
                StatisticValue.getInstance().setAttentionFromPageModule(topage, "creative");
                module = "creative";
                break;
            case 1:
                module = "tvideo";
                break;
            case 2:
                module = "uvideo";
                break;
            case 3:
                module = "creative";
                break;
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), "creative", module, "");
    }

    public static void setEventTrackOfLiveRadioModule(String roomPageId) {
        // Same as setEventTrackOfDatingRoomLoadEvent: the from page id is passed as recid, with
        // module live.
        sendRoomLoadEvent(roomPageId, StatisticValue.getInstance().getFromPageId(), "live");
    }

    /**
     * 点击入口进入主播直播间事件
     *
     * @param module  模块
     * @param rc      入口id
     * @param u       主播id
     * @param recSrc  推荐来源
     * @param tplType 直播间类型
     * @param liveId  直播id
     */
    public static void setEventTrackOfLiveRoomInEvent(String module, String rc, String u, String recSrc, String tplType, String liveId) {
        // Sequence: the show list is handed on, the target page and ids are staged, the
        // from-fields are emptied, the in event is sent, the from-fields are set to this entry,
        // and the staged values are cleared.
        sendEventTrackOfShowlistEvent(false);
        StatisticValue.getInstance().setTopage(parseToPage(false, tplType));
        StatisticValue.getInstance().setRecSrc(recSrc);
        StatisticValue.getInstance().setLiveId(liveId);
        // The from live id, recid, recsrc and page id are emptied, so the in event does not carry
        // the previous room's values.
        StatisticValue.getInstance().setFromLiveId("");
        StatisticValue.getInstance().setFromRecid("");
        StatisticValue.getInstance().setFromRecsrc("");
        StatisticValue.getInstance().setFromPageId("");
        // The module passes through parseHomeModule. The room page id position is empty, and u is
        // last.
        StatisticManager.getInstance().sendEventTrackOfInEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), StatisticValue.getInstance().parseHomeModule(module), rc, "", u);

        // The from recid, recsrc and live id now take this entry's values, and the four
        // from-modules point at the current page and module.
        setIntoRoomFromModule(StatisticValue.getInstance().getCurrentPage(), module, rc, recSrc, liveId);
        // The target page, recSrc and live id were set only for the in event above and are emptied
        // afterwards.
        StatisticValue.getInstance().setTopage("");
        StatisticValue.getInstance().setRecSrc("");
        StatisticValue.getInstance().setLiveId("");
    }

    /**
     * 进入直播间时,拿到了新的roompageid,设置新的统计值;
     * 这里要判断是否是新的roompageid；
     *
     * @param roomPageId 有可能为空
     */
    public static void setEventTrackOfLiveRoomPvEvent(String roomPageId) {
        String fromPageId = StatisticValue.getInstance().getFromPageId();
        // Example: roomPageId abc with a from page id of xyz sends a load and stores abc. An id
        // equal to the from page id, or an empty or null one, skips the load and only stores the
        // value, so an empty id clears the four slots.
        if (!TextUtils.isEmpty(roomPageId) && !roomPageId.equals(fromPageId)) {
            sendRoomLoadEvent(roomPageId, fromPageId, "live");
        } else {
            StatisticValue.getInstance().setRoomPageId(roomPageId);
            StatisticValue.getInstance().setAttentionPageId(roomPageId);
            StatisticValue.getInstance().setRechargePageId(roomPageId);
            StatisticValue.getInstance().setRegisterPageId(roomPageId);
        }
    }

    public static void setEventTrackOfLivelistLoadEvent(@NonNull String cur, String u, String rc) {
        // Returns when this is not the home page, or when a fast long click repeats the module
        // last loaded.
        if (!checkHomePage(cur) ||
                (FastDoubleClickUtil.isFastLongClick() && cur.equals(StatisticValue.getInstance().getLastLoadMoudle()))) {
            return;
        }
        // The last module is recorded before the follow-module filter, so even a filtered module
        // blocks an immediate repeat.
        StatisticValue.getInstance().setLastLoadMoudle(cur);
        if (!StatisticValue.isStatisticFollowModule(cur)) {
            return;
        }
        String page = StatisticValue.getInstance().getCurrentPage();
        String fromPageModule = StatisticValue.getInstance().getHomeFromPageModule(cur);
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(fromPageModule
                , page, "", cur, u, "", "", rc);
    }

    public static void setEventTrackOfLoadLocationPage(String cur, String u, String rc) {
        // Location page loads are sent only when checkHomePage accepts cur.
        if (!checkHomePage(cur)) {
            return;
        }
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule(), currentPage, "", cur, u, "", "", rc);

    }

    public static void setEventTrackOfLobbyImModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            // Only logged-out users get the register from-module set. No event is sent.
            StatisticValue.getInstance().setRegisterFromPageModule(StatisticValue.getInstance().getCurrentPage(), "lobby_im");
        }
    }

    public static void setEventTrackOfLoginModule() {
        String currentPager = StatisticValue.getInstance().getCurrentPage();
        // Uses the register from-module with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRegisterFromPageModule(), currentPager, "login", "");
    }

    /**
     * 恋爱交友主播直播间事件
     */
    public static void setEventTrackOfLoveRoomInEven(String moduleTag, String module, String etrance, String u
            , String rc, String tplType) {
        // moduleTag becomes the module, and both recSrc and the live id are passed as empty.
        setEventTrackOfLiveRoomInEvent(moduleTag, rc, u, "", tplType, "");
    }

    public static void setEventTrackOfLoveStartModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Sends apply_mic; a logged-out user also gets apply_mic as the register module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "apply_mic", StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("apply_mic");
        }
    }

    public static void setEventTrackOfMeBackpackModule() {
        // Logged in, the recharge from-module becomes (current page, me_backpack). The click and
        // the logged-out register module come from setEventTrackOfModuleWithRegister.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("me_backpack");
        } else {
            StatisticValue.getInstance().setRechargeFromPageModule(StatisticValue.getInstance().getCurrentPage(), "me_backpack");
        }
        setEventTrackOfModuleWithRegister("me_backpack");
    }

    public static void setEventTrackOfMePrivilegeModule() {
        setEventTrackOfModuleWithRegister("me_privilege");
    }

    public static void setEventTrackOfMobileForceLoginModule() {
        String module = StatisticValue.getInstance().getRegisterFromPageModule();
        // Show event with the register from-module and 0 as the fifth argument.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(module, StatisticValue.getInstance().getCurrentPage(), "force_login", "", "0", "");
    }

    public static void setEventTrackOfMobileLoginModule() {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Uses the register from-module with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRegisterFromPageModule(), page, "mobile_login_btn", "");
    }

    public static void setEventTrackOfMobleStarModule() {
        final String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Logged out sets only the register current module. The click uses the home from-module.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            StatisticValue.getInstance().setRegisterCurrentModule("mobilestar");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), fromPage, "mobilestar", "");
    }

    /**
     * 手机女神号码认证成功事件
     */
    public static void setEventTrackOfMobleStarSucsuccModule() {
        final String module = StatisticValue.getInstance().getHomeFromPageModule();
        // On the room page, the from value is the room from-module, and elsewhere the home
        // from-module.
        final String fromPage2 = "room".equals(StatisticValue.getInstance().getCurrentPage()) ?
                StatisticValue.getInstance().getRoomFromPageModule() : module;
        final String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPage2, fromPage, "mobile_star_sucsucc", "");
    }
    public static void setEventTrackOfMyTraceInRoom(@NonNull String moduleTag, @NonNull String module) {
        // The stale bean is dropped, the room click is sent, and a new bean is cached for the next
        // setEventTrackOfRoomInEvent.
        claerInRoomEventDate();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());

        setEventTrackOfInRoomEvent(moduleTag, module);

    }

    public static void setEventTrackOfMyTraceModule() {
        // Show event with the room from-module and room page id.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "my_trace", StatisticValue.getInstance().getRoomPageId(), "", "");
    }

    public static void setEventTrackOfMytraceEvent() {
        String topage = StatisticValue.getInstance().getCurrentPage();
        String module = "";
        // The me page gives pro_histroy, and any other page follow_mytrace. After the click, the
        // four from-modules are set to that page and module.
        if ("me".equals(StatisticValue.getInstance().getCurrentPage())) {
            module = "pro_histroy";
        } else {
            module = "follow_mytrace";
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
        setInRoomFromModule(topage, module);
    }

    public static void setEventTrackOfNotLiveRecModule() {
        // The click carries the prior room from-module. Only afterwards is the room from-module
        // set to room/not_live_recommended, so later room events carry it.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "not_live_recommended", StatisticValue.getInstance().getRoomPageId());
        StatisticValue.getInstance().setRoomFromPageModule("room", "not_live_recommended");
    }

    public static void setEventTrackOfNotification(String module, String hotId, String pageId) {
        // The page is fixed to notification; hotId is fourth and pageId fifth.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), "notification", module, hotId, pageId);
    }

    public static void setEventTrackOfNotificationModule() {
        final String fromPage2 = StatisticValue.getInstance().getCurrentPage();
        // Sets the room, attention, recharge and register from-modules to (current page,
        // notification) without sending anything.
        StatisticValue.getInstance().setRoomFromPageModule(fromPage2, "notification");
        StatisticValue.getInstance().setAttentionFromPageModule(fromPage2, "notification");
        StatisticValue.getInstance().setRechargeFromPageModule(fromPage2, "notification");
        StatisticValue.getInstance().setRegisterFromPageModule(fromPage2, "notification");
    }

    /**
     * Room click carrying the room page id.
     */
    public static void setEventTrackOfOneClickSendGiftModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "oneClick_sendGift", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfPchatModule() {
        // The register module is recorded before the click is sent.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pchat");
        }
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), fromPage, "pchat", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfPersonalLoadEvent() {
        // Uses the profile from-module; the from page id is sixth and the from recid seventh.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getFromPageMoudleOfProfile()
                , StatisticValue.getInstance().getCurrentPage(), "", "", "", StatisticValue.getInstance().getFromPageId(), StatisticValue.getInstance().getFromRecid(), "");
    }

    public static void setEventTrackOfPfWatchLiveModule() {
        setEventTrackOfProfileClickEvent("pf_watch_live");
        // The from-modules are left unchanged while isLiveRoom is true.
        if (!StatisticValue.getInstance().  isLiveRoom()) {
            setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), "pf_watch_live");
        }

    }

    public static void setEventTrackOfPipMode(String module) {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void setEventTrackOfPkAdvancedModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule(), "room", "pk_advanced_mode", StatisticValue.getInstance().getRoomPageId());
    }

    @Deprecated
    public static void setEventTrackOfPlFollowModule(boolean bool) {
        // true gives frfollow_cancel and false pf_follow. The name is sent as a profile click and
        // stored as the attention current module.
        String module = "pf_follow";
        if (bool) {
            module = "frfollow_cancel";
        }
        setEventTrackOfProfileClickEvent(module);
        StatisticValue.getInstance().setAttentionCurrentModule(module);
    }

    public static void setEventTrackOfProBannerModule(String eventId, String activityId) {
        // The page is fixed to me; eventId is fourth and activityId fifth.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), "me", "pro_banner", eventId, activityId);
    }

    public static void setEventTrackOfProBillModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_bill");
        }
        setEventTrackOfModuleWithRegister("pro_bill");
    }

    public static void setEventTrackOfProDatingCenterModule() {
        // Logged-in users also get pro_dating_center as the recharge current module.
        if (UserInfoUtils.INSTANCE.isLogin()) {
            StatisticValue.getInstance().setRechargeCurrentModule("pro_dating_center");
        }
        setEventTrackOfModuleWithRegister("pro_dating_center");
    }

    public static void setEventTrackOfProExchageMoudle() {
        // The register module is set whatever the login state, then again inside
        // setEventTrackOfModuleWithRegister when logged out.
        setEventTrackOfRegisterCurrentModule("pro_exchage");
        setEventTrackOfModuleWithRegister("pro_exchage");
    }

    public static void setEventTrackOfProFansCardModule() {
        setEventTrackOfModuleWithRegister("pro_fans_card");
    }

    public static void setEventTrackOfProFansListModule() {
        // Logged in, the room, attention and recharge from-modules point at (current page,
        // pro_fans_list).
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_fans_list");
        } else {
            String fromPage = StatisticValue.getInstance().getCurrentPage();
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "pro_fans_list");
            StatisticValue.getInstance().setAttentionFromPageModule(fromPage, "pro_fans_list");
            StatisticValue.getInstance().setRechargeFromPageModule(fromPage, "pro_fans_list");
        }
        setEventTrackOfModuleWithRegister("pro_fans_list");
    }

    public static void setEventTrackOfProFansModule() {
        // Logged in, the room, attention and recharge from-modules point at (current page,
        // pro_fans).
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_fans");
        } else {
            String fromPage = StatisticValue.getInstance().getCurrentPage();
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "pro_fans");
            StatisticValue.getInstance().setAttentionFromPageModule(fromPage, "pro_fans");
            StatisticValue.getInstance().setRechargeFromPageModule(fromPage, "pro_fans");
        }
        setEventTrackOfModuleWithRegister("pro_fans");
    }

    public static void setEventTrackOfProFollowModule() {
        // Logged in, the from-modules use the fixed page me rather than the current page.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_follow");
        } else {
            StatisticValue.getInstance().setRoomFromPageModule("me", "pro_follow");
            StatisticValue.getInstance().setAttentionFromPageModule("me", "pro_follow");
            StatisticValue.getInstance().setRechargeFromPageModule("me", "pro_follow");
        }
        setEventTrackOfModuleWithRegister("pro_follow");
    }

    public static void setEventTrackOfProGetGiftAndMallModule() {
        // Logged out, pro_getgift is stored first and then replaced by pro_mall inside
        // setEventTrackOfModuleWithRegister, so pro_mall is what remains.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_getgift");
        }
        setEventTrackOfModuleWithRegister("pro_mall");
    }

    public static void setEventTrackOfProGetgiftMoudle() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_getgift");
        }
        setEventTrackOfModuleWithRegister("pro_getgift");
    }

    public static void setEventTrackOfProGuardModule() {
        // Logged in, the room, attention and recharge from-modules point at (current page,
        // pro_guard).
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_guard");
        } else {
            String fromPage = StatisticValue.getInstance().getCurrentPage();
            StatisticValue.getInstance().setRoomFromPageModule(fromPage, "pro_guard");
            StatisticValue.getInstance().setAttentionFromPageModule(fromPage, "pro_guard");
            StatisticValue.getInstance().setRechargeFromPageModule(fromPage, "pro_guard");
        }
        setEventTrackOfModuleWithRegister("pro_guard");
    }

    public static void setEventTrackOfProHistoryModule() {
        // The four from-modules use the fixed page me with pro_histroy, whatever the login state.
        setInRoomFromModule("me", "pro_histroy");
        setEventTrackOfModuleWithRegister("pro_histroy");
    }

    public static void setEventTrackOfProHomepageModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_homepage");
        }
        setEventTrackOfModuleWithRegister("pro_homepage");
    }

    @Deprecated
    public static void setEventTrackOfProImModule() {
        String currentPager = StatisticValue.getInstance().getCurrentPage();
        // Logged in, the room, attention and recharge from-modules point at (current page,
        // pro_im).
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_im");
        } else {
            StatisticValue.getInstance().setRoomFromPageModule(currentPager, "pro_im");
            StatisticValue.getInstance().setAttentionFromPageModule(currentPager, "pro_im");
            StatisticValue.getInstance().setRechargeFromPageModule(currentPager, "pro_im");
        }
        setEventTrackOfModuleWithRegister("pro_im");
    }

    public static void setEventTrackOfProIncomeModule() {
        setEventTrackOfModuleWithRegister("pro_income");
    }

    public static void setEventTrackOfProLiangModule() {
        setEventTrackOfModuleWithRegister("pro_liang");
    }

    public static void setEventTrackOfProLivenoticeModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_livenotice");
        }
        setEventTrackOfModuleWithRegister("pro_livenotice");
    }

    @Deprecated
    public static void setEventTrackOfProMyModule() {
        // Logged in, the room, attention and recharge from-modules point at (current page,
        // pro_my).
        if (UserInfoUtils.INSTANCE.isLogin()) {
            String currentPager = StatisticValue.getInstance().getCurrentPage();
            StatisticValue.getInstance().setRoomFromPageModule(currentPager, "pro_my");
            StatisticValue.getInstance().setAttentionFromPageModule(currentPager, "pro_my");
            StatisticValue.getInstance().setRechargeFromPageModule(currentPager, "pro_my");
        } else {
            setEventTrackOfRegisterCurrentModule("pro_my");
        }
        setEventTrackOfModuleWithRegister("pro_my");
    }

    public static void setEventTrackOfProMyadminModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_myadmin");
        }
        setEventTrackOfModuleWithRegister("pro_myadmin");
    }

    public static void setEventTrackOfProOnlineServiceMoudle() {
        setEventTrackOfModuleWithRegister("pro_online_service");
    }

    public static void setEventTrackOfProPayModule() {
        // Logged in records pro_pay as the recharge current module, and logged out as the register
        // module.
        if (UserInfoUtils.INSTANCE.isLogin()) {
            StatisticValue.getInstance().setRechargeCurrentModule("pro_pay");
        } else {
            setEventTrackOfRegisterCurrentModule("pro_pay");
        }
        setEventTrackOfModuleWithRegister("pro_pay");
    }

    public static void setEventTrackOfProPopularEventsModule() {
        setEventTrackOfModuleWithRegister("pro_popular_events");
    }

    public static void setEventTrackOfProPropModule() {
        // Logged in, all four from-modules, register included, use the fixed page me with
        // pro_prop.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("pro_prop");
        } else {
            StatisticValue.getInstance().setRoomFromPageModule("me", "pro_prop");
            StatisticValue.getInstance().setAttentionFromPageModule("me", "pro_prop");
            StatisticValue.getInstance().setRechargeFromPageModule("me", "pro_prop");
            StatisticValue.getInstance().setRegisterFromPageModule("me", "pro_prop");
        }
        setEventTrackOfModuleWithRegister("pro_prop");
    }

    public static void setEventTrackOfProSettingModule() {
        setEventTrackOfModuleWithRegister("pro_setting");
    }

    public static void setEventTrackOfProSigningModule() {
        setEventTrackOfModuleWithRegister("pro_signing");
    }

    public static void setEventTrackOfProStarModule() {
        setEventTrackOfModuleWithRegister("pro_star");
    }

    public static void setEventTrackOfProStrongBoxModule() {
        setEventTrackOfModuleWithRegister("pro_strongbox");
    }

    public static void setEventTrackOfProUploadImageModule() {
        setEventTrackOfModuleWithRegister("pro_upload_image");
    }

    public static void setEventTrackOfProWealthModule() {
        setEventTrackOfModuleWithRegister("pro_wealth");
    }

    public static void setEventTrackOfProfileClickEvent(String module) {
        // Profile click with the profile from-module and an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getFromPageMoudleOfProfile()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void setEventTrackOfProfileModule(boolean isUser) {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        String module;
        // isUser true sends fpro_avatar. false sends fup_avatar and also sets the recharge
        // from-module. Either name becomes the register module when logged out.
        if (isUser) {
            module = "fpro_avatar";
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                    , currentPage, "fpro_avatar", StatisticValue.getInstance().getRoomPageId());
        } else {
            module = "fup_avatar";
            StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                    , currentPage, "fup_avatar", StatisticValue.getInstance().getRoomPageId());
            StatisticValue.getInstance().setRechargeFromPageModule(currentPage, "fup_avatar");
        }
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule(module);
        }
    }

    /**
     * @param position      页面下标
     * @param contentIsTrue true:代表照片，false：代表留言
     */
    public static void setEventTrackOfProfileTitleModule(int position, boolean contentIsTrue) {
        // The title module name comes from getProfileModuleName, for example position 2 gives
        // profile_video.
        String module = getProfileModuleName(position, contentIsTrue);
        setEventTrackOfProfileClickEvent(module);
    }

    public static void setEventTrackOfQQLoginModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Uses the register from-module with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRegisterFromPageModule()
                , fromPage, "qq_login_btn", "");
    }

    public static void setEventTrackOfRadioRoomInEvent(String rc, String u, String recSrc, String tplType, String liveId) {
        // Delegates with the fixed module u8.
        setEventTrackOfLiveRoomInEvent("u8", rc, u, recSrc, tplType, liveId);
    }

    public static void setEventTrackOfRadioUserListLoadEvent(String moduleTag) {
        // Load with an empty page id and moduleTag in the module position.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "", moduleTag, "", "", "", "");
    }

    public static void setEventTrackOfRadiolistLoadEvent(String cur, String u, String rc) {
        // Radio list loads are sent only when checkHomePage accepts cur.
        if (!checkHomePage(cur)) {
            return;
        }
        String page = StatisticValue.getInstance().getCurrentPage();
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , page, "", cur, u, "", "", rc);
    }

    public static void setEventTrackOfRechargeClickEvent(String module) {
        // Click with the recharge from-module and the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRechargeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfRechargeShowBtEvent(String moduleTag) {
        // Show event with the recharge from-module and the room page id.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRechargeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), moduleTag, StatisticValue.getInstance().getRoomPageId(), "", "");
    }

    /**
     * 直播间推荐feed位曝光回到直播间的基本统计
     *
     * @param module 模块
     */
    public static void setEventTrackOfRecomLiveBackRoom(String module) {
        String fromPage = StatisticValue.getInstance().getRoomFromPageModule();
        // An empty or null module falls back to choice_recome_live_back. The local named fromPage
        // holds the room from-module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(fromPage
                , StatisticValue.getInstance().getCurrentPage(), (TextUtils.isEmpty(module) ? "choice_recome_live_back" : module), StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfRegisterCurrentModule(String module) {
        // Stores the register module that getStatisticParamOfLoginRegister reports as module=.
        // Many handlers here call it only when logged out.
        StatisticValue.getInstance().setRegisterCurrentModule(module);
    }

    public static void setEventTrackOfRegisterModule() {
        // Register click with the register from-module and the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRegisterFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "register", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfRetryPayOkEvent() {
        // Fires only while the pay-again flag is set and clears it after sending, so one retry
        // reports at most once.
        if (StatisticValue.getInstance().isPayAgain()) {
            //再次重试,充值成功后上报
            StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRechargeFromPageModule()
                    , StatisticValue.getInstance().getCurrentPage(), "retry_pay_ok", StatisticValue.getInstance().getRoomPageId(), "", "");
            StatisticValue.getInstance().setPayAgain(false);
        }
    }

    public static void setEventTrackOfRmoreAngleListModule() {
        // Only records the register module when logged out; no event is sent.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("rmore_angle");
        }
    }

    public static void setEventTrackOfRmoreAngleModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("rmore_angle");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "rmore_angle", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfRmoreCallModule() {
        // The page is fixed to room. The recharge current module is set, and the register module
        // too when logged out.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , "room", "rmore_call", StatisticValue.getInstance().getRoomPageId());
        StatisticValue.getInstance().setRechargeCurrentModule("rmore_call");
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("rmore_call");
        }
    }

    public static void setEventTrackOfRmoreEventModule() {
        // Room module click, then the recharge current module becomes rmore_event.
        setEventTrackOfRoomModule("rmore_event");
        StatisticValue.getInstance().setRechargeCurrentModule("rmore_event");
    }

    public static void setEventTrackOfRmoreModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Room click carrying the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "rmore", StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 读取缓存的进入直播间数据，并上报进入直播间事件
     */
    public static void setEventTrackOfRoomInEvent() {
        // Sends the event staged by setInRoomEventData. With no cached bean it returns without
        // changes.
        InRoomEventBean inRoomEventBean = StatisticValue.getInstance().getInRoomEventBean();
        if (inRoomEventBean == null) {
            return;
        }
        // The target page, recSrc, from recsrc and live id are restored from the bean before
        // sending. The target page is cleared again at the end.
        StatisticValue.getInstance().setTopage(parseToPage(false, inRoomEventBean.getTplType()));
        String recSrc = inRoomEventBean.getRecSrc();
        StatisticValue.getInstance().setRecSrc(recSrc);
        StatisticValue.getInstance().setFromRecsrc(inRoomEventBean.getFromRecSrc());
        StatisticValue.getInstance().setLiveId(inRoomEventBean.getLiveId());
        // Sends the bean's module, recid, room page id and uid with the current room from-module
        // and page.
        StatisticManager.getInstance().sendEventTrackOfInEvent(StatisticValue.getInstance().getRoomFromPageModule(),
                StatisticValue.getInstance().getCurrentPage(), inRoomEventBean.getModule(), inRoomEventBean.getRecid(),
                inRoomEventBean.getRoomPageId(), inRoomEventBean.getUid());
        // The from-fields and from-modules are recorded from the page and module copied when the
        // bean was cached.
        setIntoRoomFromModule(inRoomEventBean.getRoomFromPage(), inRoomEventBean.getRoomFromModule(), inRoomEventBean.getRecid(), recSrc, inRoomEventBean.getLiveId());
        // The bean is consumed, so a repeated call sends nothing.
        StatisticValue.getInstance().setInRoomEventBean(null);
        StatisticValue.getInstance().setTopage("");
    }

    /**
     * 直播间模块点击
     */
    public static void setEventTrackOfRoomModule(String module) {
        // The register module is recorded before the click, and only when logged out.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule(module);
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 直播间内模块打开直播间
     */
    public static void setEventTrackOfRoomRecBarModule(String module, String u, String liveId, String recSrc) {
        // The stale bean is dropped and the click sent. A new bean is cached with an empty recid,
        // tplType 1 (which parseToPage maps to room), the given live id and recSrc.
        claerInRoomEventDate();
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
        setInRoomEventData(u, "", module, "1", liveId, recSrc);
    }

    public static void setEventTrackOfSecondBack() {
        // Resets the home from-module to index with an empty module and the last home module to
        // hot.
        StatisticValue.getInstance().setHomeFromPageModule("index", "");
        StatisticValue.getInstance().setHomeLaseModule("hot");
    }

    public static void setEventTrackOfShareSuccessModule(String module) {
        // The page is fixed to vplay, using the video from-module and video page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", module, StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfShowBtEventForInfoCard(String module) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // The im page uses the IM from-module, and others the room from-module.
        String fromPageModule = "im".equals(page) ? StatisticValue.getInstance().getIMFromPageModule() : StatisticValue.getInstance().getRoomFromPageModule();
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(fromPageModule, page, module, StatisticValue.getInstance().getRoomPageId(), "", "");
    }

    public static void setEventTrackOfShowBtnEvent(String module) {
        // Show event with the home from-module, an empty page id and 0 fifth.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "", "0", "");
    }

    public static void setEventTrackOfShowBtnModule(String module) {
        // Show event with the room from-module and room page id.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRoomFromPageModule(), StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId(), "", "");

    }

    public static void setEventTrackOfShowEventForSearch(String module) {
        String page = StatisticValue.getInstance().getCurrentPage();
        String fromPageModule = StatisticValue.getInstance().getSearchFromPageModule();
        // Show event with the search from-module and empty trailing arguments.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(fromPageModule, page, module, "", "", "");
    }

    /**
     * 批量收集并上报曝光列表
     */
    public static void setEventTrackOfShowListEvent(List<String> uids, String module) {
        // uids must not be null, because the for-each loop dereferences it. Each uid is collected
        // in the rc position with the current page, and the list is then handed on and cleared. An
        // empty list only triggers the hand-off.
        for (String u : uids) {
            collectAnchorUid("", u, "", module, StatisticValue.getInstance().getCurrentPage(), "", "");
        }
        clearCopyAnchaorUidList();
    }

    public static void setEventTrackOfShowVideoModule(SparseArray<String> pids) {
        // A null or empty array returns early. Otherwise one show event is sent per entry, with
        // the entry's value in the page-id position and the keys unused.
        if (pids == null || pids.size() == 0) {
            return;
        }
        for (int i = 0; i < pids.size(); i++) {
            StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRoomFromPageModule()
                    , StatisticValue.getInstance().getCurrentPage(), "show_video", pids.valueAt(i), "0", "");
        }
    }

    public static void setEventTrackOfSmallVideoModule(String module) {
        // The page is fixed to room.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , "room", module, StatisticValue.getInstance().getRoomPageId());

    }

    public static void setEventTrackOfSmallVideoTitle(int position) {
        // Same position mapping as setEventTrackOfHomeOrDisVideoModule. Here the module is also
        // stored as the video tag module, and the click uses the no-argument home from-module.
        String module = "video_rec";
        switch (position) {
            case 0://推荐
                module = "video_rec";
                break;
            case 1://关注
                module = "video_follow";
                break;
            case 2://最新
                module = "video_new";
                break;
            default:
                module = "video_rec";
                break;

        }
        StatisticValue.getInstance().setVideoTagModule(module);
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    public static void setEventTrackOfSofaModule() {
        // Logged out records sofa as the register module, and logged in as the recharge current
        // module. The click page is fixed to room.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("sofa");
        } else {
            StatisticValue.getInstance().setRechargeCurrentModule("sofa");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , "room", "sofa", StatisticValue.getInstance().getRoomPageId());
    }

    public static void setEventTrackOfSpeeddatingModule() {
    }

    public static void setEventTrackOfStarListModule() {
        // Home click with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(), StatisticValue.getInstance().getCurrentPage(), "home_rank", "");
    }

    public static void setEventTrackOfSubMenuClick(int id) {
        // Ids 1 to 4, 1001 and 1002 each dispatch to one home click handler; any other id does
        // nothing.
        switch (id) {
            case 1:
                setEventTrackOfStarListModule();
                break;
            case 2:
                setEventTrackOfVideoHotModule();
                break;
            case 3:
                setEventTrackOfVideoMakeFriendModule();
                break;
            case 4:
                setEventTrackOfBlindMakeFriendModule();
                break;
            case 1001:
                setEventTrackOfFMModule();
                break;
            case 1002:
                setEventTrackOfHotEventModule();
                break;
        }
    }

    public static void setEventTrackOfTagActivityModule(String activityId) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // activityId is passed as the fifth argument, with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , page, "tag_activity", "", activityId);

    }

    public static void setEventTrackOfTagRoomModule(String dynamicUid) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // The fifth argument is dynamicUid with a leading slash. Afterwards the from-fields are
        // emptied and the from-modules point at the page with tag_room.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , page, "tag_room", "", "/" + dynamicUid);
        setIntoRoomFromModule(page, "tag_room", "", "", "");
    }

    public static void setEventTrackOfTvideoModule() {
        setEventTrackOfModuleWithRegister("tvideo");
    }

    @Deprecated
    public static void setEventTrackOfUserInformationModule(String module) {
        // Sets the four from-modules to (current page, module) without sending anything.
        setInRoomFromModule(StatisticValue.getInstance().getCurrentPage(), module);
    }

    public static void setEventTrackOfUvideoModule() {
        setEventTrackOfModuleWithRegister("uvideo");
    }

    public static void setEventTrackOfVCommentModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            // Logged out records v_comment as the register module. The click page is fixed to
            // vplay.
            setEventTrackOfRegisterCurrentModule("v_comment");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", "v_comment", StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVPublishCommentModule() {
        // The page is fixed to vplay, with the video page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", "v_publish_comment", StatisticValue.getInstance().getVideoPageId());
    }

    @Deprecated
    public static void setEventTrackOfVideoFollowModule(boolean bool) {
        // The stored attention or register module is v_follow either way. Only the sent module
        // switches to frfollow_cancel when bool is true.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("v_follow");
        } else {
            StatisticValue.getInstance().setAttentionCurrentModule("v_follow");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", bool ? "frfollow_cancel" : "v_follow", StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVideoHotModule() {
        // Home click with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "video_hot", "");
    }

    public static void setEventTrackOfVideoInteractiveMsgModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "video_interactive_msg", "");
    }

    public static void setEventTrackOfVideoLoveStartModule() {
        String fromPage = StatisticValue.getInstance().getCurrentPage();
        // Sends apply_mic_video; a logged-out user also gets it as the register module.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , fromPage, "apply_mic_video", StatisticValue.getInstance().getRoomPageId());
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule("apply_mic_video");
        }
    }

    public static void setEventTrackOfVideoMakeFriendModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "video_make_friend", "");
    }

    public static void setEventTrackOfVideoRoomInEvent(String module, String rc, String pid, String uid) {
        // Nothing is sent while isShowLiveRoomPage is true.
        if (StatisticValue.getInstance().  isShowLiveRoomPage()) {
            return;
        }
        String tomodule = StatisticValue.getInstance().getSmallVideoModule(module);
        // The target page is set to vplay only for the in event and emptied afterwards. The recid
        // and owner uid are kept for later video events.
        StatisticValue.getInstance().setTopage(parseToPage(true, ""));
        StatisticManager.getInstance().sendEventTrackOfInEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), tomodule, rc, "", pid, uid);
        StatisticValue.getInstance().setVideoPlayFromRecid(rc);
        StatisticValue.getInstance().setVideoOwnerUid(uid);
        StatisticValue.getInstance().setTopage("");
    }

    public static void setEventTrackOfVideoRoomPvEvent(String moduleTag, String roomPageId, String u, String uids) {
        // An empty or null id is ignored. Otherwise the video page id and the shared attention,
        // recharge and register page ids take it, and uids becomes the owner uid.
        if (TextUtils.isEmpty(roomPageId)) {
            return;
        }
        StatisticValue.getInstance().setVideoPageId(roomPageId);
        StatisticValue.getInstance().setAttentionPageId(roomPageId);
        StatisticValue.getInstance().setRechargePageId(roomPageId);
        StatisticValue.getInstance().setRegisterPageId(roomPageId);
        StatisticValue.getInstance().setVideoOwnerUid(uids);
        // In sendVideoLoadEvent, roomPageId lands in the recid parameter, which is sent third.
        sendVideoLoadEvent(moduleTag, roomPageId, u);
    }

    public static void setEventTrackOfVideoStartLiveRemindModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "start_live_remind", "");
    }

    public static void setEventTrackOfVideolistLoadEvent(String cur, String u, String rc, String pid) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Video list loads are sent only on the mvideo page.
        if (!"mvideo".equals(page)) {
            return;
        }
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule(cur)
                , page, u, cur, rc, "", "", pid);
    }

    public static void setEventTrackOfVjubaoModule() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            // Logged out records v_jubao as the register module. The click page is fixed to vplay.
            setEventTrackOfRegisterCurrentModule("v_jubao");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", "v_jubao", StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVlikeMoudle() {
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            // Logged out records v_like as the register module. The click page is fixed to vplay.
            setEventTrackOfRegisterCurrentModule("v_like");
        }
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", "v_like", StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVoiceActorRecommend() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "voice_actor_recommend", "");
    }

    public static void setEventTrackOfVsTowatchModule() {
        // The click comes first, then the from-fields and from-modules are set. Finally the from
        // page id becomes the video page id, which setEventTrackOfLiveRoomPvEvent compares with
        // the next room page id.
        setEventTrackOfVshowPageClickEvent("vs_towatch");
        setIntoRoomFromModule(StatisticValue.getInstance().getCurrentPage(), "vs_towatch", "", "", "");
        StatisticValue.getInstance().setFromPageId(StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVshareModule() {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getVideoFromPageModule(), "vplay", "v_share", StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVshowPageClickEvent(String module) {
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getVideoPageId());
    }

    public static void setEventTrackOfVshowPagePvEvent(String moduleTag, String u, String roomPageId) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Only the vshow page is handled. The nine-argument load is sent first, and then the id
        // fills the video, attention, recharge and register page-id slots.
        if (!"vshow".equals(page)) {
            return;
        }
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getVideoFromPageModule()
                , page, roomPageId, moduleTag, "0", StatisticValue.getInstance().getFromPageIdForVideo(), "", "", u);
        StatisticValue.getInstance().setVideoPageId(roomPageId);
        StatisticValue.getInstance().setAttentionPageId(roomPageId);
        StatisticValue.getInstance().setRechargePageId(roomPageId);
        StatisticValue.getInstance().setRegisterPageId(roomPageId);
    }

    /**
     * 二级webview的统计值在这里设置
     */
    public static void setEventTrackOfWebViewPage(String pageName, String moduleName) {
        // Sets all four from-modules to the given page and module without sending anything.
        StatisticValue.getInstance().setRoomFromPageModule(pageName, moduleName);
        StatisticValue.getInstance().setAttentionFromPageModule(pageName, moduleName);
        StatisticValue.getInstance().setRechargeFromPageModule(pageName, moduleName);
        StatisticValue.getInstance().setRegisterFromPageModule(pageName, moduleName);
    }

    /**
     * 精彩录像曝光
     */
    public static void setEventTrackOfWonderfulVideoModule() {
        // Show event carrying the room from-module and room page id.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(StatisticValue.getInstance().getRoomFromPageModule(), StatisticValue.getInstance().getCurrentPage()
                , "showJcVideo", StatisticValue.getInstance().getRoomPageId(), "", "");
    }

    public static void setEventTrackOfWxLoginModule() {
        String currentPage = StatisticValue.getInstance().getCurrentPage();
        // Uses the register from-module with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRegisterFromPageModule(), currentPage, "wx_login_btn", "");
    }

    public static void setEventTrackOfYiYuanCu(String module) {
        // Only stores the recharge current module.
        StatisticValue.getInstance().setRechargeCurrentModule(module);
    }

    public static void setEventTrackOfZhuanTiFromMoudle(String module) {
        // With isSetEvent false, the home tab state and last module are updated and no click is
        // sent.
        setEventTrackOfHomeModuleTag(false, module);
    }

    /**
     *手机女神曝光事件
     */
    public static void setEventTrackShowBtnOfMobleStarModule() {
        final String fromPage2 = StatisticValue.getInstance().getHomeFromPageModule();
        // Show event with the home from-module, an empty page id and 0 fifth.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(fromPage2, StatisticValue.getInstance().getCurrentPage(),
                "mobilestar", "", "0", "");
    }

    /**
     * 多人连麦多人弹窗点击事件
     */
    public static void setEventTrackShowBtnOfMultiPopClick(String module) {
        // Home click with an empty page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getHomeFromPageModule(),
                StatisticValue.getInstance().getCurrentPage(), module, "");
    }

    /**
     * 多人连麦多人弹窗曝光事件
     */
    public static void setEventTrackShowBtnOfMultiPopModule() {
        final String fromPage2 = StatisticValue.getInstance().getHomeFromPageModule();
        // Show event with the fixed module invitePop and 0 fifth.
        StatisticManager.getInstance().sendEventTrackOfShowBtEvent(fromPage2, StatisticValue.getInstance().getCurrentPage(),
                "invitePop", "", "0", "");
    }

    /**
     * 快速发言模块设置为注册模块
     */
    public static void setEventTrackofQuickSpeakMoudle() {
        // Only records quick_speak as the register module, whatever the login state.
        setEventTrackOfRegisterCurrentModule("quick_speak");
    }

    public static void setEventTrackofQuickSpeakMoudleOnclick() {
        // Room click carrying the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "quick_speak", StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 打招呼模块点击
     */
    public static void setEventTrackofSayHiOnclick() {
        // Room click carrying the room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), "new_user_say_hi", StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 大厅 Tips曝光
     */
    public static void setHallTipsLoadEvent(String u) {
        // The page is fixed to index. The home from page is passed third and u fourth, followed by
        // the from page id and from recid.
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getHomeFromPageModule()
                , "index", StatisticValue.getInstance().getHomeFromPage(), u
                , "", StatisticValue.getInstance().getFromPageId(), StatisticValue.getInstance().getFromRecid(), "");
    }

    /**
     * IM Banner 模块 点击事件
     */
    public static void setIMBannerClickEvent(String module) {
        // The page is fixed to im, with the IM from-module and room page id.
        StatisticManager.getInstance().sendEventTrackOfClickEvent(StatisticValue.getInstance().getIMFromPageModule()
                , "im", module, StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * IM Banner 模块曝光事件
     */
    public static void setIMBannerLoadEvent(String u) {
        String page = StatisticValue.getInstance().getCurrentPage();
        // Sent only while the current page is im.
        if (!"im".equals(page)) {
            return;
        }
        StatisticManager.getInstance().sendEventTrackOfLoadEvent(StatisticValue.getInstance().getIMFromPageModule()
                , "im", StatisticValue.getInstance().getRoomPageId(), u, ""
                , StatisticValue.getInstance().getFromPageId(), StatisticValue.getInstance().getFromRecid(), "");
    }

    /**
     * type=in_room 用于基本的直播间事件
     */
    public static void setInRoomEvent(String u, String rc, String module, String topage) {
        // The current live id is used and recSrc is empty. topage is stored as tplType for
        // parseToPage.
        setInRoomEventData(u, rc, module, topage, StatisticValue.getInstance().getLiveId(), "");
    }

    /**
     * 直播间内跳转直播间模块from前缀和from_module统一通过此方法记录
     */
    public static void setInRoomFromModule(String roompage, String roommodule) {
        // Sets the room, recharge, register and attention from-modules to one pair. The home and
        // video from-modules are not changed.
        StatisticValue.getInstance().setRoomFromPageModule(roompage, roommodule);
        StatisticValue.getInstance().setRechargeFromPageModule(roompage, roommodule);
        StatisticValue.getInstance().setRegisterFromPageModule(roompage, roommodule);
        StatisticValue.getInstance().setAttentionFromPageModule(roompage, roommodule);
    }


    public static void setInRoomLoadEvent(String roomPageId, String module) {
        // The from page id is passed as recid, with the caller's module.
        sendRoomLoadEvent(roomPageId, StatisticValue.getInstance().getFromPageId(), module);
    }

    /**
     * 记录进入直播间的来源recid、recSrc、liveId，并设置from_module
     */
    public static void setIntoRoomFromModule(String roompage, String roommodule, String recid, String recSrc, String lid) {
        // The from recid, recsrc and live id are overwritten first, empty strings included. The
        // module is then parsed with parseHomeModule before the four from-modules are set.
        StatisticValue.getInstance().setFromRecid(recid);
        StatisticValue.getInstance().setFromRecsrc(recSrc);
        StatisticValue.getInstance().setFromLiveId(lid);
        setInRoomFromModule(roompage, StatisticValue.getInstance().parseHomeModule(roommodule));
    }

    /**
     * 推送消息栏点击时需要补充的前序统计
     */
    public static void setPushEventTrackOfNotificationModule(String module) {
        // All four from-modules use the fixed page notification with the given module.
        StatisticValue.getInstance().setRoomFromPageModule("notification", module);
        StatisticValue.getInstance().setAttentionFromPageModule("notification", module);
        StatisticValue.getInstance().setRechargeFromPageModule("notification", module);
        StatisticValue.getInstance().setRegisterFromPageModule("notification", module);
    }

    /**
     * 从视频跳转至直播间的时候,更新各模块的from_module
     */
    public static void setRoomFromPageModuleForVideo() {
        // Consumes the from-video flag: the four from-modules become vplay/v_live once, and the
        // flag is cleared.
        if (StatisticValue.getInstance().  isFromVideo()) {
            setInRoomFromModule("vplay", "v_live");
            StatisticValue.getInstance().setIsFromVideo(false);
        }
    }

    /**
     * 直播间模块滑动事件
     */
    public static void setSlideEventTrackOfRoomModule(String module) {
        // Sends a slide event, not a click. The register module is recorded first when logged out.
        if (!UserInfoUtils.INSTANCE.isLogin()) {
            setEventTrackOfRegisterCurrentModule(module);
        }
        StatisticManager.getInstance().sendEventTrackOfSlideEvent(StatisticValue.getInstance().getRoomFromPageModule()
                , StatisticValue.getInstance().getCurrentPage(), module, StatisticValue.getInstance().getRoomPageId());
    }

    /**
     * 把统计参数写入socket消息
     */
    public static void setStatisticParamToSocket(JSONObject jObject, String curModule) {
        // Writes into the caller's object and replaces any existing values under these keys. If
        // put throws, the keys written before the failure stay and the rest are missing.
        try {
            jObject.put("from_module", StatisticValue.getInstance().getRoomFromPageModule());
            jObject.put("page", StatisticValue.getInstance().getCurrentPage());
            jObject.put("pagecode", StatisticValue.getInstance().getPageCode());
            jObject.put("module", curModule);
            jObject.put("pageid", StatisticValue.getInstance().getRoomPageId());
            jObject.put("watchid", "" + StatisticValue.getInstance().getWatchid());
            jObject.put("from_recSrc", StatisticValue.getInstance().getFromRecsrc());
            jObject.put("from_recid", StatisticValue.getInstance().getFromRecid());
            jObject.put("liveid", StatisticValue.getInstance().getLiveId());
            jObject.put("from_liveid", StatisticValue.getInstance().getFromLiveId());
            jObject.put("from_pageid", StatisticValue.getInstance().getFromPageId());
            // This is the only builder in this class that adds uuid, taken from
            // AppInfoUtils.getUDID.
            jObject.put("uuid", AppInfoUtils.INSTANCE.getUDID());
            jObject.put("ver", "2.2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报显示列表
     *
     * @param isV         是否为视频列表
     * @param module      公共模块
     * @param currentPage 当前页面
     * @param delList     上报的的数据
     */
    public static void uploadAnchorList(boolean isV, String module, String currentPage, String delList) {
        // The from-module comes from getFromModuleOfShowListEvent for this module and page. isV
        // selects the func value mvideo or live.
        ShowAnchorBean.Builder builder = new ShowAnchorBean.Builder();
        String listModule = StatisticValue.getInstance().getFromModuleOfShowListEvent(module, currentPage);
        ShowAnchorBean bean = builder.setModule(module)
                .setPageCode(StatisticValue.getInstance().getPageCode())
                .setCurrentPage(currentPage)
                .setFromPageid(StatisticValue.getInstance().getFromPageId())
                .setFromRecSrc(StatisticValue.getInstance().getFromRecsrc())
                .setFromRecid(StatisticValue.getInstance().getFromRecid())
                .setFromModule(listModule)
                .setFunc(isV ? "mvideo" : "live").create();
        // Nothing is sent for a null bean, or for an empty, null or "[]" list.
        if (bean != null && !TextUtils.isEmpty(delList) && !TextUtils.equals(delList, "[]")) {
            StatisticManager.getInstance().sendShowListEvent(bean, delList);
        }
    }

    public static void uploadLiveItemAnchor(View view, LiveItemBean item) throws JSONException {
        // Null views or items are ignored. getLocalVisibleRect returns false when no part of the
        // view is visible, which also ends the call.
        if (view == null || item == null) {
            return;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return;
        }

        int visibleHeight = rect.height();
        int visibleWidth = rect.width();
        int actualHeight = view.getHeight();
        int actualWidth = view.getWidth();

        // A zero-sized view returns here, before the ratio below divides by its size.
        if (actualWidth <= 0 || actualHeight <= 0) {
            return;
        }

        // Both ratios must exceed half. Example: a 200 by 400 view showing 120 by 150 gives 0.6
        // and 0.375, so nothing is reported.
        if (visibleHeight / (float) actualHeight > 0.5 &&
                visibleWidth / (float) actualWidth > 0.5) {
            List<LiveItemBean> list = new ArrayList<>();
            list.add(item);
            uploadLiveItemAnchorList(list);
        }
    }

    public static void uploadLiveItemAnchorList(List<LiveItemBean> list) throws JSONException {
        if (list == null || list.isEmpty()) {
            return;
        }
        JSONArray liveArray = new JSONArray();
        // The first non-empty module among the items names the whole upload. If none has one, the
        // module stays empty.
        String module = "";
        for (int i = 0; i < list.size(); i++) {
            LiveItemBean item = list.get(i);
            if (TextUtils.isEmpty(module)) {
                module = item.getModule();
            }
            // Items whose JSON build fails are left out of the array, but their per-item exposure
            // event below is still sent.
            JSONObject anchorJson = delAnchorObject(item.getUid(), item.getRecSrc(), item.          getRecid(), item.getLiveid());
            if (anchorJson != null) {
                liveArray.put(anchorJson);
            }
            //统计
            V6StatisticProxy.Companion.sendV6StatisticsEvent(
                    RoomStatisticEvents.Companion.roomExposureEvent(
                            item.getModule(), item.getUid(), item.getRank_num(),
                            item.getPoster_id(), item.getRecsrc(), item.getLiveid(), item.getAnchor_area()
                    )
            );
        }
        // The array is sent as a non-video show list for the current page. If every item failed,
        // it is "[]" and uploadAnchorList drops it.
        StatiscProxy.uploadAnchorList(false, module, StatisticValue.getInstance().getCurrentPage(),          liveArray.toString());
    }

    public static void uploadRadioAnchorList(List<RadioBean> list) throws JSONException {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Same flow as uploadLiveItemAnchorList for radio items. The poster id comes from the
        // item's getUserInfo(), which must not be null.
        JSONArray anchorArray = new JSONArray();
        String module = "";
        for (int i = 0; i < list.size(); i++) {
            RadioBean item = list.get(i);
            if (TextUtils.isEmpty(module)) {
                module = item.getModule();
            }

            JSONObject anchorJson = delAnchorObject(item.getUid(), item.getRecSrc(), item.          getRecid(), item.getLiveid());
            if (anchorJson != null) {
                anchorArray.put(anchorJson);
            }
            V6StatisticProxy.Companion.sendV6StatisticsEvent(
                    RoomStatisticEvents.Companion.roomExposureEvent(
                            item.getModule(), item.getUid(), item.getRank_num(),
                            item.getUserInfo().getPoster_id(), item.getRecsrc(), item.getLiveid(), item.          getAnchor_area()
                    )
            );
        }

        // Sent as a non-video list. An array that stays "[]" is dropped by uploadAnchorList,
        // although the per-item exposure events have already gone out.
        StatiscProxy.uploadAnchorList(false, module, StatisticValue.getInstance().getCurrentPage(),          anchorArray.toString());
    }
}
