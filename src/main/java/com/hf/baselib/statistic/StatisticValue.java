/*
 * Holds the analytics context shared by one process-wide StatisticValue: the current page, where
 * the user came from before entering rooms, registration, recharge, search, IM, profile and video
 * screens, and ids such as live, page and recommendation ids. Callers write this context through
 * setters such as setCurrentPageOfLiveRoom or setRoomFromPageModule, and event code reads it back,
 * mostly as "page-module" strings. Unset page and module parts often hold the literal text "null"
 * until a getter substitutes a default. Some values are instance fields and others sit in
 * HFKVStore under fixed keys, so init and release reset the store-backed ones explicitly. It also
 * collects anchor exposures into ShowAnchorBean batches for StatisticManager and keeps per-page
 * watch ids built from the clock.
 */
package com.hf.baselib.statistic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hf.baselib.statistic.api.RoomFromModuleInterface;
import com.hf.baselib.statistic.bean.InRoomEventBean;
import com.hf.baselib.statistic.bean.ShowAnchorBean;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticValue implements RoomFromModuleInterface {
    public static final String IS_FROM_VIDEO = "is_from_video";
    public static final String IS_SHOW_LIVE_ROOM_PAGE = "isShowLiveRoomPage";
    @Deprecated
    public static final String VIDEO_PLAY_FROM_RECID = "video_play_from_recid";
    public static final String TAG = "StatisticValue";
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built object;
     * release sets it back to null.
     */
    public static volatile StatisticValue instance;

    private StatisticValue() {
    }

    /**
     * Double-checked locking: the unlocked test skips synchronization once the object exists, and
     * the locked test stops two threads that both saw null from each creating one. After release,
     * the next call builds a new object whose fields start at their declared defaults.
     */
    public static StatisticValue getInstance() {
        if (instance == null) {
            synchronized (StatisticValue.class) {
                if (instance == null) {
                    instance = new StatisticValue();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the HFKVStore-backed values before dropping the instance, because they are not held
     * in fields and a fresh instance would otherwise read the old ones. In-memory fields such as
     * roomFromPage go back to their defaults only through the new instance. Does nothing when no
     * instance exists.
     */
    public static void release() {
        if (instance != null) {
            instance.setBottomTitleIndex(-1);
            instance.setFromPageId("");
            instance.setFromRecsrc("");
            instance.setLiveId("");
            instance.setFromLiveId("");
            instance.setVideoPlayFromRecid("");
            instance.setVideoOwnerUid("");
            instance.setPagecode("");
            instance.setCurrentPage("index");
            instance.setIsShowLiveRoomPage(false);
            instance.setIsLiveRoom(false);
            instance.setIsFromVideo(false);
            instance = null;
        }
    }

    /**
     * Resets the same values as release but keeps this instance, so in-memory fields such as
     * roomFromModule, homeFromPage or anchorUidList keep whatever was set.
     */
    public void init() {
        setBottomTitleIndex(-1);
        setFromPageId("");
        setFromRecsrc("");
        setLiveId("");
        setFromLiveId("");
        setPagecode("");
        setVideoPlayFromRecid("");
        setVideoOwnerUid("");
        setCurrentPage("index");
        setIsShowLiveRoomPage(false);
        setIsLiveRoom(false);
        setIsFromVideo(false);
    }

    public InRoomEventBean inRoomEventBean;

    public InRoomEventBean getInRoomEventBean() {
        return inRoomEventBean;
    }

    public void setInRoomEventBean(InRoomEventBean inRoomEventBean) {
        this.inRoomEventBean = inRoomEventBean;
    }

    public String topage = "";

    public String getTopage() {
        return topage;
    }

    public void setTopage(String topage) {
        this.topage = topage;
    }

    public boolean is_slide_room = false;
    public boolean jumpRoom = false;

    public boolean fromIMShareRoom = false;
    public boolean is_room_click_info = false;
    public boolean clickmore = false;
    private String liveId;
    private String fromLiveId;
    public String fromRecid = "";
    public String roomGiftModule = "";
    /**
     * Starts at the same value that getRoomQuickSendGiftModule restores when the field is emptied.
     */
    public String roomQuickSendGiftModule = "no_five_gift_icon";
    public boolean isClickBackByRoom;
    public boolean isIsClickBackByRoom() {
        return isClickBackByRoom;
    }
    public void setIsClickBackByRoom(boolean isClickBackByRoom) {
        this.isClickBackByRoom = isClickBackByRoom;
    }
    public String getEnterRoomSource() {
        return enterRoomSource;
    }
    public void setEnterRoomSource(String enterRoomSource) {
        this.enterRoomSource = enterRoomSource;
    }
    public String enterRoomSource;
    /**
     * Maps a live type to an inner HashMap of key to recid; setLiveTypeRecid replaces the whole
     * inner map on each write.
     */
    public HashMap liveTypeRecids = new HashMap();
    /**
     * Replaces the "null" sentinel with "index" and stores it back, so later reads see "index" as
     * well; an empty string or Java null is returned unchanged.
     */
    public String getRoomFromPage() {
        HFLog.w(TAG, "getRoomFromPage() ->  mRoomFromPage -> " + roomFromPage);
        if ("null".equals(roomFromPage)) {
            roomFromPage = "index";
        }
        return roomFromPage;
    }
    /**
     * Same rule as getRoomFromPage, with "hot" as the default module, also stored back into the
     * field.
     */
    public String getRoomFromModule() {
        HFLog.w(TAG, "getRoomFromModule() ->  mRoomFromModule -> " + roomFromModule);
        if ("null".equals(roomFromModule)) {
            roomFromModule = "hot";
        }
        return roomFromModule;
    }
    /**
     * Applies the same sentinel defaults as the two getters above, then joins with a dash: with
     * both fields untouched the result is "index-hot", and after setRoomFromPageModule("index",
     * "follow") it is "index-follow".
     */
    public String getRoomFromPageModule() {
        if ("null".equals(roomFromPage)) {
            roomFromPage = "index";
        }
        if ("null".equals(roomFromModule)) {
            roomFromModule = "hot";
        }
        return roomFromPage + "-" + roomFromModule;
    }
    /**
     * Stores both values as given; passing "null" keeps the sentinel that the getters later
     * replace, while a Java null field is not replaced and concatenates as the text null.
     */
    public void setRoomFromPageModule(String fromPage, String fromModule) {
        roomFromPage = fromPage;
        roomFromModule = fromModule;
    }
    /**
     * Marks the room source as a deeplink from whatever page is current, so on the lobby page
     * "index" the pair reads "index-deeplink"; the fixed recsrc goes to HFKVStore under
     * from_recSrc.
     */
    public void setRoomFromInstall() {
        setRoomFromPageModule(getInstance().getCurrentPage(), "deeplink");
        setFromRecsrc("1_None_1");
    }
    /**
     * These page and module pairs start as the literal text "null"; only the room getters swap it
     * for defaults, so getters such as getAttentionFromPageModule return "null-null" until their
     * setter runs.
     */
    public String roomFromPage = "null";
    public String roomFromModule = "null";
    public String registerFromPage = "null";
    public String registerFromModule = "null";
    public String rechargeFromPage = "null";
    public String rechargeFromModule = "null";
    public String attentionFromPage = "null";
    public String attentionFromModule = "null";
    public String searchFromPage = "null";
    public String searchFromModule = "null";
    public String anchorCenterFromPage = "null";
    public String anchorCenterFromModule = "null";
    public String placeholderModule = "null";
    public String placeholderPage = "null";
    public String curRoomRuid = "";
    public String attentionCurrentModule = "";
    public String homeFromPage = "";
    public String homeFromModule = "";
    public String registerCurrentModule = "";
    public String datamini_extras = "";
    public String lastLoadModule = "";
    public boolean callUseBeauty = false;
    public boolean callCoverFace = false;
    public String attentionPageId = "";
    public String roomPageId = "";
    public boolean payAgain = false;
    public String loginFrom = "";
    public String recSrc = "";
    public String followTagModule = "follow";
    public String videoTagModule = "video_rec";
    public String effectModule = "";
    public String homeLaseModule = "";
    public String homeEffectPage = "";
    /**
     * Current page name to watch id text, filled lazily by getWatchid and overwritten by
     * updateWatchId.
     */
    public Map watchIds = new HashMap();
    /**
     * Page names checked by isPageContains; saveLastCurrentPage does not record a page from this
     * list as the last page.
     */
    public static final List roomPageList = Arrays.asList("room", "room_voice_personal"
            , "room_voice", "room_dating", "profile", "vplay", "search", "mvideo");

    /**
     * Same layout as liveTypeRecids: video type to an inner map of key to recid, replaced whole by
     * setVideoTypeRecid.
     */
    public HashMap videoTypeRecids = new HashMap();

    @Deprecated
    public String getFromVideoPage() {
        return fromVideoPage;
    }

    @Deprecated
    public String getFromVideoModule() {
        return fromVideoModule;
    }

    public String fromVideoPage = "null";
    public String fromVideoModule = "null";
    public String videoPageId = "";
    public String fromPageIdForVideo = "";

    public boolean isIsPlayVideoInRoom() {
        return isPlayVideoInRoom;
    }

    public String lastCurrentPage;
    public boolean isPlayVideoInRoom = false;

    public void setIsPlayVideoInRoom(boolean isPlayVideoInRoom) {
        this.isPlayVideoInRoom = isPlayVideoInRoom;
    }

    public boolean IS_HALL_SHOW_VIDEO_ACTIVETY = false;

    public boolean isShowVideoActivety = false;

    public boolean isShowVideoActivety() {
        return isShowVideoActivety;
    }

    public void setShowVideoActivety(boolean showVideoActivety) {
        isShowVideoActivety = showVideoActivety;
    }


    public String currentVideoPlayModule;

    public String getCurrentVideoPlayModule() {
        return currentVideoPlayModule;
    }

    public void setCurrentVideoPlayModule(String currentVideoPlayModule) {
        this.currentVideoPlayModule = currentVideoPlayModule;
    }

    /**
     * Ids 1 to 6 map to fixed module names; any other id uses tagKey, or "hot" when tagKey is null
     * or empty, so (7, "music") gives "music" and (7, "") gives "hot".
     */
    @Deprecated
    public String parseHomeTagModule(int tagId, String tagKey) {
        switch (tagId) {
            case 1:
                return "hot";
            case 2:
                return "video";
            case 3:
                return "tag_activity";
            case 4:
                return "tag_room";
            case 5:
                return "location";
            case 6:
                return "tag_chat";
            default:
                if (TextUtils.isEmpty(tagKey)) {
                    return "hot";
                }
                return tagKey;
        }
    }

    /**
     * Pending ShowAnchorBean entries for the next show-list batch; emptied each time
     * getAnchorUidList hands a batch out.
     */
    public List anchorUidList = new ArrayList();

    /**
     * Every bean collected since the last clearCopyAnchaorUidList; collectAnchorUid checks it so a
     * bean already handed out in an earlier batch is not collected again.
     */
    public List copyAnchorUidList = new ArrayList();

    public String getFindInterimModule() {
        return findInterimModule;
    }

    public void setFindInterimModule(String findInterimModule) {
        this.findInterimModule = findInterimModule;
    }

    /**
     * The default "lookingfor" makes setCurrentPageOfFind() choose the page "vshow"; any other
     * value selects "discover".
     */
    public String findInterimModule = "lookingfor";

    public String imFromPage = "null";
    public String imFromModule = "null";

    public int dyTitleIndex = 0;

    public int getDyTitleIndex() {
        return dyTitleIndex;
    }

    public void setDyTitleIndex(int dyTitleIndex) {
        this.dyTitleIndex = dyTitleIndex;
    }

    public String getAnchor_area() {
        return anchorArea;
    }

    public void cleanAnchorArea(){
        setAnchor_area("");
    }
    public String anchorArea = "";

    /**
     * Turns null into the empty string, so a value set through here is never null.
     */
    public void setAnchor_area(String anchor_area) {
        if (TextUtils.isEmpty(anchor_area)) {
            anchorArea = "";
        } else {
            anchorArea = anchor_area;
        }
    }

    /**
     * Returns "" for null or empty without storing it back, unlike the room getters that write
     * their default into the field.
     */
    public String getRechargeCurrentModule() {
        HFLog.w(TAG, "getRechargeCurrentModule() ->  mRechargeCurrentModule -> " + rechargeCurrentModule);
        if (TextUtils.isEmpty(rechargeCurrentModule)) {
            return "";
        }
        return rechargeCurrentModule;
    }

    public void setRechargeCurrentModule(String rechargeCurrentModule) {
        this.rechargeCurrentModule = rechargeCurrentModule;
        HFLog.w(TAG, "setRechargeCurrentPageModule() ->  mRechargeCurrentModule -> " + this.rechargeCurrentModule);
    }

    public String rechargeCurrentModule = "";

    public String getRegisterPageId() {
        return registerPageId;
    }

    public void setRegisterPageId(String registerPageId) {
        this.registerPageId = registerPageId;
    }

    public String getRechargePageId() {
        if (TextUtils.isEmpty(rechargePageId)) {
            return "";
        }
        return rechargePageId;
    }

    public void setRechargePageId(String rechargePageId) {
        this.rechargePageId = rechargePageId;
    }

    public String registerPageId = "";
    public String rechargePageId = "";

    /**
     * Read from HFKVStore under "pagecode" with "" as fallback rather than from a field, so a
     * value written through an earlier instance is still returned.
     */
    public String getPageCode() {
        String pageCode = HFKVStore.getString("pagecode", "");
        HFLog.e(TAG, "getPageCode()--- pageCode : " + pageCode);
        return pageCode;
    }

    public void setPagecode(String pageCode) {
        HFLog.e(TAG, "setPagecode()--- pageCode : " + pageCode);
        HFKVStore.put("pagecode", pageCode);
    }

    /**
     * The fallback -1 matches the value init and release write, so "unset" and "reset" read the
     * same.
     */
    public int getBottomTitleIndex() {
        return HFKVStore.getInt("home_title_index", -1);
    }

    public void setBottomTitleIndex(int index) {
        HFKVStore.put("home_title_index", index);
    }

    /**
     * Kept in HFKVStore under "from_page_id"; collectAnchorUid copies it into each ShowAnchorBean.
     */
    public String getFromPageId() {
        return HFKVStore.getString("from_page_id", "");
    }

    public void setFromPageId(String pagecode) {
        HFLog.e(TAG, "setFromPageId()---  " + pagecode);
        HFKVStore.put("from_page_id", pagecode);
    }


    public void setFromRecsrc(String recsrc) {
        HFKVStore.put("from_recSrc", recsrc);
    }

    public String getFromRecsrc() {
        return HFKVStore.getString("from_recSrc", "");
    }

    /**
     * Null or empty becomes "" here; the field itself is left as it is.
     */
    public String getLiveId() {
        HFLog.e(TAG, "getLiveId()-- " + liveId);
        if (TextUtils.isEmpty(liveId)) {
            return "";
        }
        return liveId;
    }

    public void setLiveId(String cId) {
        HFLog.e(TAG, "setLiveId()-- liveId : " + cId);
        liveId = cId;
    }

    public String getFromLiveId() {
        HFLog.e(TAG, "getFromLiveId()-- " + fromLiveId);
        if (TextUtils.isEmpty(fromLiveId)) {
            return "";
        }
        return fromLiveId;
    }

    public void setFromLiveId(String cid) {
        fromLiveId = cid;
        HFLog.e(TAG, "setFromLiveId()-- " + fromLiveId);

    }

    /**
     * An empty or null module becomes "fgift" and is stored back, so with the field's initial ""
     * the first read yields "fgift" unless a module was set.
     */
    public String getRoomGiftModule() {
        if (TextUtils.isEmpty(roomGiftModule)) {
            roomGiftModule = "fgift";
        }
        return roomGiftModule;
    }

    public void setRoomGiftModule(String module) {
        roomGiftModule = module;
    }

    /**
     * Restores the declared default when the field has been emptied, and keeps it stored.
     */
    public String getRoomQuickSendGiftModule() {
        if (TextUtils.isEmpty(roomQuickSendGiftModule)) {
            roomQuickSendGiftModule = "no_five_gift_icon";
        }
        return roomQuickSendGiftModule;
    }

    /**
     * Null or empty becomes ""; the result is copied into each collected ShowAnchorBean as its
     * from recid.
     */
    public String getFromRecid() {
        if (TextUtils.isEmpty(fromRecid)) {
            return "";
        }
        return fromRecid;
    }

    public void setFromRecid(String recid) {
        fromRecid = recid;
    }


    public boolean isFromIMShareRoom() {
        return fromIMShareRoom;
    }

    public void setFromIMShareRoom(boolean fromIMShareRoom) {
        this.fromIMShareRoom = fromIMShareRoom;
    }


    public boolean isIsRoomClickInfo() {
        return is_room_click_info;
    }

    public void setIsRoomClickInfo(boolean is_room_click_info) {
        this.is_room_click_info = is_room_click_info;
    }

    public boolean isClickMore() {
        return clickmore;
    }

    public void setClickMore(boolean clickMore) {
        clickmore = clickMore;
    }

    public boolean isIsSlideRoom() {
        return is_slide_room;
    }

    public void setIsSlideRoom(boolean is_slide_room) {
        this.is_slide_room = is_slide_room;
    }

    /**
     * Interface form of the room module: unlike getRoomFromModule it maps null, empty and the
     * "null" sentinel to "" without changing the field, so it never returns null.
     */
    @Override
    @NotNull
    public String getRoomModule() {
        if (TextUtils.isEmpty(roomFromModule) || "null".equals(roomFromModule)) {
            return "";
        }
        return roomFromModule;
    }

    /**
     * titleId is only logged; the result comes from parseHomeModule(titleKey) alone.
     */
    public String parseSecondTagModule(int titleId, String titleKey) {
        HFLog.e(TAG, "titleModule--parseSecondTagModule -- type : " + titleId + "  module : " + titleKey);
        return parseHomeModule(titleKey);
    }

    public String parseNewHomeModule(String titleKey) {
        HFLog.e(TAG, "titleModule--parseNewHomeModule --   key : " + titleKey);
        return parseHomeModule(titleKey);
    }

    /**
     * Takes the second underscore-separated part of titleKey and maps it through parseHomeModule:
     * "home_radio" gives "u8". A key without a second part, such as "abc" or "home_" (String.split
     * drops the trailing empty part), gives "".
     */
    @Deprecated
    public String parseNewTwoLabelModule(int titleId, @Nullable String titleKey) {

        if (titleKey == null) {
            return "";
        }
        HFLog.e(TAG, "setLabelCurrentPage()-- type : " + titleId + "  labelKey : " + titleKey);
        String[] strArr = titleKey.split("_");
        if (strArr.length < 2) {
            return "";
        }
        String labelModule = strArr[1];
        if (TextUtils.isEmpty(labelModule)) {
            return "";
        }
        return parseSecondTagModule(titleId, labelModule);
    }

    /**
     * Changes the current page only when a module could be parsed; for example "tab_hot" yields
     * "hot", which setCurrentPageOfHome turns into the page "index".
     */
    @Deprecated
    public void setLabelCurrentPage(int titleId, @Nullable String titleKey) {
        String labelModule = parseNewTwoLabelModule(titleId, titleKey);
        if (TextUtils.isEmpty(labelModule)) {
            return;
        }
        setCurrentPageOfHome(labelModule);
    }

    /**
     * 解析主页首页 发现页标签
     */
    public String parseHomeModule(String titleKey) {
        // A null or empty key becomes "hot", which then matches none of the named keys and comes
        // back from the final return.
        if (TextUtils.isEmpty(titleKey)) {
            titleKey = "hot";
        }

        // Named list keys collapse onto shared modules: "radio" gives "u8", the four follow
        // variants give "follow", and "roomList" or "default" give "hot"; any other key, listed in
        // homeTagModules or not, is returned unchanged.
        if ("radio".equals(titleKey)) {
            return "u8";
        } else if ("recFollow".equals(titleKey)) {
            return "follow";
        } else if ("roomList".equals(titleKey) || "".equals(titleKey) || "default".equals(titleKey)) {
            return "hot";
        } else if ("followList".equals(titleKey)) {
            return "follow";
        } else if ("follow_focus".equals(titleKey)) {
            return "follow";
        } else if ("follow_common".equals(titleKey)) {
            return "follow";
        } else if (homeTagModules.contains(titleKey)) {
            return titleKey;
        }
        return titleKey;
    }

    /**
     * Returns its argument unchanged.
     */
    public String getTagModuleName(String getvideolove) {
        return getvideolove;
    }

    public static List homeTagModules = Arrays.asList("vrecom", "headline", "special");

    /**
     * Modules for which getHomeFromPageModule(module) returns an empty from-module, unless the
     * "index_u9" case applies first.
     */
    public static List videoModules = Arrays.asList("video_rec", "video_new", "video_follow"
            , "dis_video_rec", "dis_video_new", "dis_video_follow");

    public String getVideoLoveFromModule() {
        return videoLoveFromModule;
    }

    /**
     * These three start as null and are written by their setters in "page-module" form, with the
     * page taken from getCurrentPage at the time of the call.
     */
    public String videoLoveFromModule;
    public String fromPageModuleOfDytopic;
    public String fromPageMoudleOfProfile;

    /**
     * Resolves the from-module of a show-list event. On the "index_u9" page a stored
     * videoLoveFromModule wins, such as "index_u9-u9_friends"; a module listed in videoModules
     * yields ""; anything else falls back to the stored home page and module pair.
     */
    public String getHomeFromPageModule(String module) {
        HFLog.w(TAG, "getHomeFromPageModule() ->  mHomeFromPage -> " + homeFromPage + "  mHomeFromModule -> " + homeFromModule);

        String currentPage = StatisticValue.getInstance().getCurrentPage();
        if ("index_u9".equals(currentPage) && !TextUtils.isEmpty(getVideoLoveFromModule())) {
            return getVideoLoveFromModule();

        } else if (videoModules.contains(module)) {
            if (videoModules.contains(module)) {
                return "";
            }
        }
        return getHomeFromPageModule();
    }

    /**
     * Stores "index" back when the page is null or empty, then joins with a dash; the module is
     * not defaulted, so after setHomeFromPageModule("", "") the result is "index-".
     */
    public String getHomeFromPageModule() {
        HFLog.w(TAG, "getHomeFromPageModule() ->  mHomeFromPage -> " + homeFromPage + "  mHomeFromModule -> " + homeFromModule);
        if (TextUtils.isEmpty(homeFromPage)) {
            homeFromPage = "index";
        }
        return homeFromPage + "-" + homeFromModule;
    }

    /**
     * 设置fromdisPage跳转值
     */
    public void setHomeFromPageModule(String fromPage, String fromModule) {
        homeFromPage = fromPage;
        homeFromModule = fromModule;
        HFLog.w(TAG, "setHomeFromPageModule() ->  mHomeFromPage -> " + homeFromPage + "  mHomeFromModule -> " + homeFromModule);
    }

    /**
     * Returns "index" for an empty page but, unlike getHomeFromPageModule(), does not write it
     * back.
     */
    public String getHomeFromPage() {
        if (TextUtils.isEmpty(homeFromPage)) {
            return "index";
        }
        return homeFromPage;
    }

    /**
     * Falls back to "lobby_live" for a null or empty module without storing it.
     */
    public String getHomeFromMoudle() {
        if (TextUtils.isEmpty(homeFromModule)) {
            return "lobby_live";
        }
        return homeFromModule;
    }

    /**
     * 获取帐号声音中心入口位置参数
     */
    public String getAnchorCenterFromPageModule() {
        // No sentinel handling: reads "null-null" until setAnchorCenterFromPageModule runs.
        return anchorCenterFromPage + "-" + anchorCenterFromModule;
    }

    /**
     * 设置帐号声音中心入口
     */
    public void setAnchorCenterFromPageModule(String fromPage, String fromModule) {
        anchorCenterFromPage = fromPage;
        anchorCenterFromModule = fromModule;
    }


    /**
     * Returns null when nothing is pending. With exact set, a batch is released only once the list
     * holds at least random entries, or 9 when random is zero or negative: with random 5, four
     * pending gives null and keeps them, five pending returns all five. Without exact any
     * non-empty list is returned. The result is a new list and the pending list is cleared, so
     * each bean is handed out once.
     */
    public List<ShowAnchorBean> getAnchorUidList(boolean exact, int random) {
        if (anchorUidList == null || anchorUidList.size() == 0) {
            return null;
        }
        if (exact) {
            if (anchorUidList.size() < (random <= 0 ? 9 : random)) {
                return null;
            }
            ArrayList arrayList = new ArrayList(anchorUidList);
            anchorUidList.clear();
            return arrayList;
        }
        ArrayList<ShowAnchorBean> arrayList = new ArrayList<>(anchorUidList);
        anchorUidList.clear();
        return arrayList;
    }

    /**
     * Builds a ShowAnchorBean from the arguments plus page code, from page id, from recsrc and
     * from recid read from this object, with func "mvideo" when v is non-empty and "live"
     * otherwise. Every call then asks for an exact batch using randomuid as the threshold and
     * passes the result, null until the threshold is reached, to StatisticManager.
     */
    public void collectAnchorUid(int randomuid, String v, String uid, String recid, String from, String currentPage, String recsrc, String lid) {
        ShowAnchorBean.Builder builder = new ShowAnchorBean.Builder();

        // Worked out from the module and page passed in, not from the stored current page, before
        // the bean is built.
        String fromModuleOfShowListEvent = getFromModuleOfShowListEvent(from, currentPage);

        builder.setModule(from)
                .setPageCode(StatisticValue.getInstance().getPageCode())
                .setUid(uid)
                .setRecid(recid)
                .setRecSrc(recsrc)
                .setLid(lid)
                .setFromLiveId("")
                .setCurrentPage(currentPage)
                .setFromPageid(StatisticValue.getInstance().getFromPageId())
                .setFromRecSrc(StatisticValue.getInstance().getFromRecsrc())
                .setFromRecid(StatisticValue.getInstance().getFromRecid())
                .setFromModule(fromModuleOfShowListEvent);

        ShowAnchorBean showAnchorBean;
        if (!TextUtils.isEmpty(v)) {
            showAnchorBean = builder.setV(v).setFunc("mvideo").create();
        } else {
            showAnchorBean = builder.setFunc("live").create();
        }

        // Duplicates are detected with contains, so equality follows ShowAnchorBean's equals.
        // Adding to both lists keeps a record that survives the batch clear: with threshold 3 the
        // third distinct bean releases a batch of three, and collecting any of those again is
        // skipped until clearCopyAnchaorUidList runs.
        if (anchorUidList != null && copyAnchorUidList != null
                && !anchorUidList.contains(showAnchorBean) && !copyAnchorUidList.contains(showAnchorBean)) {
            anchorUidList.add(showAnchorBean);
            copyAnchorUidList.add(showAnchorBean);
            HFLog.e("collectAnchorUid", "收集 --  anchorUidList : " + anchorUidList.size() + "   copyAnchaorUidList: " + copyAnchorUidList.size() + "   ridList : "
                    + anchorUidList.toString());
        }

        StatisticManager.getInstance().prepareSendEventTrackOfShowlistEvent(getAnchorUidList(true, randomuid));
    }

    /**
     * Chooses the from-module by the page passed in: "room" uses the room page-module pair,
     * "profile" uses the stored profile value, which is null until setFromPageMoudleOfProfile
     * runs, and every other page goes through getHomeFromPageModule(moudule).
     */
    public String getFromModuleOfShowListEvent(String moudule, String currentPage) {
        if ("room".equals(currentPage)) {
            return StatisticValue.getInstance().getRoomFromPageModule();
        } else if ("profile".equals(currentPage)) {
            return StatisticValue.getInstance().getFromPageMoudleOfProfile();
        } else {
            return StatisticValue.getInstance().getHomeFromPageModule(moudule);
        }
    }

    /**
     * Reports one exposure at once instead of batching: the bean is built exactly as in
     * collectAnchorUid, its lid is replaced by the JSON text from delAnchorObject, and nothing is
     * sent when that JSON is null. Neither anchor list is read or changed.
     */
    public void collectSingleAnchorUid(String v, String uid, String recid, String from, String currentPage, String recsrc, String lid) {
        ShowAnchorBean.Builder builder = new ShowAnchorBean.Builder();

        String fromModuleOfShowListEvent = getFromModuleOfShowListEvent(from, currentPage);
        builder.setModule(from)
                .setPageCode(StatisticValue.getInstance().getPageCode())
                .setUid(uid)
                .setRecid(recid)
                .setRecSrc(recsrc)
                .setLid(lid)
                .setFromLiveId("")
                .setCurrentPage(currentPage)
                .setFromPageid(StatisticValue.getInstance().getFromPageId())
                .setFromRecSrc(StatisticValue.getInstance().getFromRecsrc())
                .setFromRecid(StatisticValue.getInstance().getFromRecid())
                .setFromModule(fromModuleOfShowListEvent);

        ShowAnchorBean showAnchorBean;
        if (!TextUtils.isEmpty(v)) {
            showAnchorBean = builder.setV(v).setFunc("mvideo").create();
        } else {
            showAnchorBean = builder.setFunc("live").create();
        }

        JSONObject delAnchorObject = delAnchorObject(uid, recsrc, recid, lid);
        if (delAnchorObject != null) {
            showAnchorBean.setLid(delAnchorObject.toString());
            StatisticManager.getInstance().sendShowListEvent(showAnchorBean, showAnchorBean.getLid());
        }
    }

    /**
     * Packs the four ids under the short keys u, rs, rc and lid, so uid "12" with recsrc "a",
     * recid "b" and lid "c" becomes {"u":"12","rs":"a","rc":"b","lid":"c"}; returns null if
     * JSONObject.put throws.
     */
    public static JSONObject delAnchorObject(String uid, String recsrc, String recid,
                                             String lid) {
        try {
            JSONObject anchorObject = new JSONObject();
            anchorObject.put("u", uid);
            anchorObject.put("rs", recsrc);
            anchorObject.put("rc", recid);
            anchorObject.put("lid", lid);
            return anchorObject;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Empties the record of earlier beans, so collectAnchorUid accepts beans again that were
     * already handed out in a batch.
     */
    public void clearCopyAnchaorUidList() {
        HFLog.e("collectAnchorUid", "clearCopyAnchaorUidList()---  copyAnchaorUidList: " + copyAnchorUidList.size());
        if (copyAnchorUidList != null) {
            copyAnchorUidList.clear();
        }
    }

    public String getFromPageModuleForDatingCenter() {
        return "me-pro_dating_center";
    }


    /**
     * No sentinel handling: returns "null-null" until setAttentionFromPageModule runs.
     */
    public String getAttentionFromPageModule() {
        HFLog.w(TAG, "getAttentionFromPageModule() ->  mAttentionFromPage -> " + attentionFromPage + "  mAttentionFromModule -> " + attentionFromModule);
        return attentionFromPage + "-" + attentionFromModule;
    }

    /**
     * 设置关注跳转参数
     */
    public void setAttentionFromPageModule(String fromPage, String fromModule) {
        attentionFromPage = fromPage;
        attentionFromModule = fromModule;
        HFLog.w(TAG, "setAttentionFromPageModule() ->  mAttentionFromPage -> " + attentionFromPage + "  mAttentionFromModule -> " + attentionFromModule);
    }

    /**
     * 检索入口
     */
    public String getSearchFromPageModule() {
        // Like the attention pair, returns "null-null" until setSearchFromPageModule runs.
        HFLog.w(TAG, "getSearchFromPageModule() ->  mSearchFromPage -> " + searchFromPage + "  mSearchFromModule -> " + searchFromModule);
        return searchFromPage + "-" + searchFromModule;
    }

    public void setSearchFromPageModule(String fromPage, String fromModule) {
        searchFromPage = fromPage;
        searchFromModule = fromModule;
        HFLog.w(TAG, "setSearchFromPageModule() ->  mSearchFromPage -> " + searchFromPage + "  mSearchFromModule -> " + searchFromModule);
    }

    public String getSearchFromPage() {
        return searchFromPage;
    }

    /**
     * 页面ID
     */

    public String getRoomPageId() {
        return roomPageId;
    }

    /**
     * 设置当前Roompage
     *
     * @param roomPageId roomPage
     */
    public void setRoomPageId(String roomPageId) {
        HFLog.e("setRoomPageId", "setRoomPageId==" + roomPageId);
        this.roomPageId = roomPageId;
    }

    public String getVideoPageId() {
        return videoPageId;
    }

    public String getFromPageIdForVideo() {
        return fromPageIdForVideo;
    }

    public void setFromPageIdForVideo(String fromPageIdForVideo) {
        this.fromPageIdForVideo = fromPageIdForVideo;
    }

    public void setVideoPageId(String videoPageId) {
        this.videoPageId = videoPageId;
    }

    public String getmAttentionPageId() {
        return attentionPageId;
    }

    public void setAttentionPageId(String attentionPageId) {
        this.attentionPageId = attentionPageId;
    }

    public boolean isPayAgain() {
        return payAgain;
    }

    public void setPayAgain(boolean payAgain) {
        this.payAgain = payAgain;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getRecSrc() {
        return recSrc;
    }

    public void setRecSrc(String recSrc) {
        this.recSrc = recSrc;
    }

    public boolean isCallUseBeauty() {
        return callUseBeauty;
    }

    public void setCallUseBeauty(boolean callUseBeauty) {
        this.callUseBeauty = callUseBeauty;
    }

    public boolean isCallCoverFace() {
        return callCoverFace;
    }

    public void setCallCoverFace(boolean callCoverFace) {
        this.callCoverFace = callCoverFace;
    }

    public String getLastLoadMoudle() {
        return lastLoadModule;
    }

    public void setLastLoadMoudle(String lastLoadMoudle) {
        this.lastLoadModule = lastLoadMoudle;
    }

    public boolean isShowLiveRoomPage() {
        return HFKVStore.getBool("isShowLiveRoomPage", false);
    }

    public void setIsShowLiveRoomPage(boolean isShowLiveRoomPage) {
        HFKVStore.put("isShowLiveRoomPage", isShowLiveRoomPage);
    }

    public String getCurRoomRuid() {
        return curRoomRuid;
    }

    public void setmCurRoomRuid(String mCurRoomRuid) {
        this.curRoomRuid = mCurRoomRuid;
    }

    public String getAttentionCurrentModule() {
        return attentionCurrentModule;
    }

    public void setAttentionCurrentModule(String attentionCurrentModule) {
        this.attentionCurrentModule = attentionCurrentModule;
    }

    /**
     * <b>description:</b>  获取注册弹出页面
     */
    public String getRegisterCurrentModule() {
        // A null or empty module becomes "register" and is stored back into the field.
        HFLog.w(TAG, "getRegisterCurrentModule() ->  mRegisterCurrentModule -> " + registerCurrentModule);
        if (TextUtils.isEmpty(registerCurrentModule)) {
            registerCurrentModule = "register";
        }
        return registerCurrentModule;
    }

    /**
     * <b>description:</b>  设置注册弹出页面
     *
     * @param registerCurrentModule 当前页面名
     */
    public void setRegisterCurrentModule(String registerCurrentModule) {
        this.registerCurrentModule = registerCurrentModule;
        HFLog.w(TAG, "setRegisterCurrentModule() ->  mRegisterCurrentModule -> " + this.registerCurrentModule);
    }

    /**
     * <b>description:</b>  设置注册跳转参数
     */
    public void setRegisterFromPageModule(String fromPage, String fromModule) {
        registerFromPage = fromPage;
        registerFromModule = fromModule;
        HFLog.w(TAG, "setRegisterFromPageModule() ->  mRegisterFromPage -> " + registerFromPage + "  mRegisterFromModule -> " + registerFromModule);
    }

    /**
     * <b>description:</b>  获取注册跳转参数
     */
    public String getRegisterFromPageModule() {
        HFLog.w(TAG, "getRegisterFromPageModule() ->  mRegisterFromPage -> " + registerFromPage + "  mRegisterFromModule -> " + registerFromModule);
        // Returns "null-null" until setRegisterFromPageModule runs.
        return registerFromPage + "-" + registerFromModule;
    }

    /**
     * <b>description:</b>  获取注册 from 跳转参数
     */
    public String getRegisterFromPage() {
        return registerFromPage;
    }

    /**
     * <b>description:</b>  获取注册from  module 跳转参数
     */
    public String getRegisterFromModule() {
        return registerFromModule;
    }


    /**
     * 充值跳转参数
     */
    public String getRechargeFromPageModule() {
        HFLog.w(TAG, "getRechargeFromPageModule() ->  mRechargeFromPage -> " + rechargeFromPage + "  mRechargeFromModule -> " + rechargeFromModule);
        // Returns "null-null" until setRechargeFromPageModule runs.
        return rechargeFromPage + "-" + rechargeFromModule;
    }

    /**
     * <b>description:</b>  设置充值跳转参数
     */
    public void setRechargeFromPageModule(String fromPage, String fromModule) {
        rechargeFromPage = fromPage;
        rechargeFromModule = fromModule;
        HFLog.w(TAG, "setRechargeFromPageModule() ->  mRechargeFromPage -> " + rechargeFromPage + "  mRechargeFromModule -> " + rechargeFromModule);
    }

    public String getRechargeFromPage() {
        return rechargeFromPage;
    }

    public String getRechargeFromModule() {
        return rechargeFromModule;
    }

    public String getDatamini_extras() {
        return datamini_extras;
    }

    public void setDatamini_extras(String extras) {
        this.datamini_extras = extras;
    }

    /**
     * Merges into the JSON already in datamini_extras, or starts a new object when it is null or
     * empty. show, mark and label are put on every call, while source_event and trigger are put
     * only when non-empty, so a trigger from an earlier call survives a later call that passes an
     * empty one. If the stored text is not valid JSON the exception is caught and datamini_extras
     * keeps its old text.
     */
    public void addDatamini_extras(String show, String mark, String label, String sourceEvent, String anchorShow) {
        JSONObject json = null;
        try {
            if (TextUtils.isEmpty(datamini_extras)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(datamini_extras);
            }
            json.put("show", show);
            json.put("mark", mark);
            json.put("label", label);
            if (!TextUtils.isEmpty(sourceEvent)) {
                json.put("source_event", sourceEvent);
            }
            if (!TextUtils.isEmpty(anchorShow)) {
                json.put("trigger", anchorShow);
            }
            datamini_extras = json.toString();
            HFLog.i("addDatamini_extras", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <b>description:</b>  设置视频跳转参数
     */
    public void setVideoFromPageModule(String fromPage, String fromModule) {
        fromVideoPage = fromPage;
        fromVideoModule = fromModule;
        HFLog.e(TAG, "setVideoFromPageModule()--- " + fromVideoPage + "-" + this.fromVideoModule);
    }

    /**
     * <b>description:</b>  获取视频跳转参数
     */
    public String getVideoFromPageModule() {
        // Reads "null-null" until setVideoFromPageModule runs; the getters above return the two
        // parts separately.
        return fromVideoPage + "-" + fromVideoModule;
    }

    public String getFromPageModuleOfDytopic() {
        return fromPageModuleOfDytopic;
    }

    /**
     * Prefixes the page current at call time: with current page "index", the argument "tag" stores
     * "index-tag", and the getter returns that joined text.
     */
    public void setFromPageModuleOfDytopic(String fromPageModuleOfDytopic) {
        this.fromPageModuleOfDytopic = StatisticValue.getInstance().getCurrentPage() + "-" + fromPageModuleOfDytopic;
    }

    /**
     * <b>description:</b>  获取个人主页跳转参数
     */
    public String getFromPageMoudleOfProfile() {
        return fromPageMoudleOfProfile;
    }

    /**
     * <b>description:</b>  设置个人主页跳转参数
     */
    public void setFromPageMoudleOfProfile(String fromModule) {
        this.fromPageMoudleOfProfile = StatisticValue.getInstance().getCurrentPage() + "-" + fromModule;
    }

    /**
     * <b>description:</b>  设置视频跳转参数
     */
    public void setVideoLoveFromModule(String videoFromModule) {
        this.videoLoveFromModule = StatisticValue.getInstance().getCurrentPage() + "-" + videoFromModule;
    }

    /**
     * <b>description:</b>  获取大厅模块最新
     */
    public String getHomeLaseModule() {
        HFLog.e(TAG, "getHomeEffectModule -> " + homeLaseModule);
        return homeLaseModule;
    }

    public String getHomeEffectPage() {
        return homeEffectPage;
    }

    /**
     * <b>description:</b>  获取大厅页面最新
     */
    public String getHomeLastPage() {

        return getCurrentPage();
    }

    public String getEffectModule() {
        return effectModule;
    }

    public void setHomeEffectPage(String effectPage) {
        this.homeEffectPage = effectPage;
    }

    public void setHomeLaseModule(String effectModule) {
        HFLog.e(TAG, "setHomeEffectModule -> " + effectModule);
        this.homeLaseModule = effectModule;
    }

    public void setEffectModule(String effectModule) {
        this.effectModule = effectModule;
    }

    /**
     * <b>description:</b>  设置聊天界面跳转参数
     */
    public void setIMFromPageModule(String fromModule) {
        this.imFromPage = getCurrentPage();
        this.imFromModule = fromModule;
    }

    /**
     * <b>description:</b>  获取聊天界面跳转参数
     */
    public String getIMFromPageModule() {
        return imFromPage + "-" + imFromModule;
    }

    /**
     * <b>description:</b>  设置跟随跳转参数
     */
    public void setFollowTagModule(String followTagModule) {
        this.followTagModule = followTagModule;
    }

    /**
     * <b>description:</b>  跟随跳转参数
     */
    public String getFollowTagModule() {
        return followTagModule;
    }

    /**
     * Read from HFKVStore under "current_page", with "index" when nothing has been stored.
     */
    public String getCurrentPage() {
        return HFKVStore.getString("current_page", "index");
    }

    /**
     * <b>description:</b>  获取来源页面跳转参数
     */
    public String getLastCurrentPage() {
        return lastCurrentPage;
    }

    /**
     * Writes its argument as the current page; the lastCurrentPage field is only logged here and
     * stays unchanged.
     */
    public void setCurrentPage(String lastCurrentPage) {
        HFLog.e(TAG, "setCurrentPage()---mLastCurrentPage -> " + this.lastCurrentPage + "   mCurrentPage -> " + lastCurrentPage);
        HFKVStore.put("current_page", lastCurrentPage);
    }

    /**
     * <b>description:</b>  设置来源页面跳转参数
     */
    public void setLastCurrentPage(String lastCurrentPage) {
        HFLog.e(TAG, "setLastCurrentPage()-- page : " + lastCurrentPage);
        this.lastCurrentPage = lastCurrentPage;
    }

    /**
     * <b>description:</b>  设置大厅页面跳转参数
     */
    public void setCurrentPageOfHome(String page) {
        HFLog.e("test_CurrentPage", "StatisticValue --- setCurrentPage --- " + page);
        StatisticValue.getInstance().setHomeLaseModule(page);
        String homeLastPage = "index_" + page;
        if (TextUtils.isEmpty(page)
                || "hot".equals(page)
                || "lobby_live".equals(page)) {
            homeLastPage = "index";
        }
        if ("video".equals(page)) {
            homeLastPage = "mvideo";
        }
        setLastCurrentPage("");
        setCurrentPage(homeLastPage);
    }

    /**
     * No special cases as in setCurrentPageOfHome: "hot" gives "index_hot" and an empty page gives
     * "index_".
     */
    public void setCurrentPageOfMultiList(String page) {
        String homeLastPage = "index_" + page;
        setLastCurrentPage("");
        setCurrentPage(homeLastPage);
    }

    /**
     * These top-level pages clear the last page before switching, so no later resume returns to a
     * page saved earlier.
     */
    public void setCurrentPageOfSearch() {
        setLastCurrentPage("");
        setCurrentPage("search");
    }

    public void setCurrentPageOfIM() {
        setLastCurrentPage("");
        setCurrentPage("im");
    }

    public void setCurrentPageOfAnchorCenter() {
        setLastCurrentPage("");
        setCurrentPage("anchor_center");
    }

    /**
     * The recharge page is reported as "me", the same name setCurrentPageOfMe writes.
     */
    public void setCurrentPageOfRechargePage() {
        setLastCurrentPage("");
        setCurrentPage("me");
    }


    public void setCurrentPageOfFollow() {
        setLastCurrentPage("");
        setCurrentPage("index_follow");
    }

    public String getVideoTagModule() {
        return videoTagModule;
    }

    public void setVideoTagModule(String videoTagModule) {
        this.videoTagModule = videoTagModule;
    }

    public void setCurrentPageOfMe() {
        setLastCurrentPage("");
        setCurrentPage("me");
    }

    public void setCurrentPageOfMvideo() {
        setLastCurrentPage("");
        setCurrentPage("mvideo");
    }

    public void setCurrentPageOfDynamicTopicDetail() {
        /**
         *  DY_Topic Detail 页面始终为，动态话题详情，不存在层级关系
         */
        setLastCurrentPage("");
        setCurrentPage("dy_topic");
    }

    /**
     * Unlike the other top-level setters, leaves lastCurrentPage as it is.
     */
    public void setCurrentPageOfBill() {
        setCurrentPage("my_bill");
    }

    /**
     * saveLastCurrentPage must run first, because it reads the current page that the next line
     * overwrites.
     */
    public void setCurrentPageOfProfile() {
        saveLastCurrentPage();
        setCurrentPage("profile");
    }

    public void setCurrentPageOfDatingRoom() {
        saveLastCurrentPage();
        setCurrentPage("room_dating");
    }

    /**
     * Returns at once while isLastPageEnabled returns false. When enabled, it records the current
     * page as the last page unless that page is in roomPageList, so moving from "room" to
     * "profile" keeps the earlier non-room page as the one to return to.
     */
    public final void saveLastCurrentPage() {
        if (!isLastPageEnabled()) {
            return;
        }
        if (!isPageContains(StatisticValue.getInstance().getCurrentPage())) {
            setLastCurrentPage(StatisticValue.getInstance().getCurrentPage());
        }
    }

    /**
     * 恢复来源页面
     */
    public void resumeCurrentPage(@NonNull String lastCurrentPage) {
        String mLastCurrentPage = getLastCurrentPage();
        String mCurrentPage = getCurrentPage();
        if (!isLastPageEnabled()) {
            return;
        }
        if (!lastCurrentPage.equals(mCurrentPage) ||
                TextUtils.isEmpty(mLastCurrentPage)) {
            return;
        }

        setCurrentPage(mLastCurrentPage);
        setLastCurrentPage("");

    }

    /**
     * Does not consult isLastPageEnabled: when the current page is one of the two voice room names
     * and a last page is stored, that page becomes current again and the stored value is cleared.
     */
    public void resumeCurrentPageOfRadio() {
        String mCurrentPage = getCurrentPage();
        if ((!"room_voice_personal".equals(mCurrentPage)) &&
                (!"room_voice".equals(mCurrentPage))) {
            return;
        }
        String mLastCurrentPage = getLastCurrentPage();
        if (!TextUtils.isEmpty(mLastCurrentPage)) {
            setCurrentPage(mLastCurrentPage);
            setLastCurrentPage("");
        }
    }

    /**
     * voice or personal
     */
    public final String roomVoiceModule(boolean isPersonal) {
        if (isPersonal) {
            return "room_voice_personal";
        } else {
            return "room_voice";
        }
    }

    /**
     * Same mapping as setCurrentPageOfHome without writing anything: "u9" gives "index_u9",
     * "video" gives "mvideo", and "hot" gives "index".
     */
    public String generateHomePage(String spm) {
        String homeLastPage = "index_" + spm;
        if (TextUtils.isEmpty(spm) || "hot".equals(spm)
                || "lobby_live".equals(spm)) {
            homeLastPage = "index";
        }
        if ("video".equals(spm)) {
            homeLastPage = "mvideo";
        }

        return homeLastPage;
    }


    /**
     * <b>description:</b>  设置视频页跳转参数
     */
    public void setCurrentPageOfVplay() {
        saveLastCurrentPage();
        setCurrentPage("vplay");
    }

    /**
     * <b>description:</b>  设置房间页跳转参数
     */
    public void setCurrentPageOfLiveRoom() {
        saveLastCurrentPage();
        setCurrentPage("room");
    }


    /**
     * @param isPersonal 是不是1v1的语音房间
     */
    public void setCurrentPageOfVoiceRoom(boolean isPersonal) {
        saveLastCurrentPage();
        getInstance().setCurrentPage(roomVoiceModule(isPersonal));
    }

    // 来源页面的记录当前始终关闭
    public final boolean isLastPageEnabled() {
        return false;
    }

    @Deprecated
    public String getVideoCurrentPage(int indexType) {
        String page = "me";
        switch (indexType) {
            case 0:
                page = "me";
                break;
            case 2:
                page = "profile";
                break;
            case 1:
            default:
                page = "discover";
                break;
        }
        return page;
    }

    /**
     * Exact, case-sensitive match against roomPageList.
     */
    public static boolean isPageContains(String currentPage) {
        HFLog.e(TAG, "isPageContains() --- currentPage : " + currentPage);
        return roomPageList.contains(currentPage);
    }

    /**
     * 是关注类模块时返回 false
     */
    public static boolean isStatisticFollowModule(String module) {
        boolean isFollow = "follow".equals(module) || "follow_video_follow".equals(module)
                || "recFollow".equals(module) || "followList".equals(module);
        HFLog.e(TAG, "isStatisticFollowModule()-- b : " + isFollow + "  b2 : false");
        return !isFollow;
    }

    /**
     * Stored in HFKVStore under "is_live_room"; getSmallVideoPage uses it to pick "room" over
     * "vplay".
     */
    public boolean isLiveRoom() {
        return HFKVStore.getBool("is_live_room", false);
    }

    public void setIsLiveRoom(boolean isLiveRoom) {
        HFKVStore.put("is_live_room", isLiveRoom);
    }

    //Video
    public boolean isFromVideo() {
        return HFKVStore.getBool("is_from_video", false);
    }

    public void setIsFromVideo(boolean isFromVideo) {
        HFKVStore.put("is_from_video", isFromVideo);
    }

    /**
     * "follow_video_follow" is returned as is and empty becomes "video_rec". "recommend" and
     * "follow" become "follow_video_follow" while the current page is "index_follow", otherwise
     * "video_rec" and "video_follow". "new" and "user" map to fixed names, and any other key is
     * prefixed, so "hot" gives "video_hot".
     */
    public String getSmallVideoModule(String titleKey) {
        if ("follow_video_follow".equals(titleKey)) {
            return titleKey;
        }

        if (TextUtils.isEmpty(titleKey)) {
            return "video_rec";
        } else if ("recommend".equals(titleKey)) {
            if ("index_follow".equals(StatisticValue.getInstance().getCurrentPage())) {
                return "follow_video_follow";
            }
            return "video_rec";
        } else if ("follow".equals(titleKey)) {
            if ("index_follow".equals(StatisticValue.getInstance().getCurrentPage())) {
                return "follow_video_follow";
            }
            return "video_follow";
        } else if ("new".equals(titleKey)) {
            return "video_new";
        } else if ("user".equals(titleKey)) {
            return "profile_video";
        }
        return "video_" + titleKey;
    }

    @Deprecated
    public String getSmallVideoPage() {
        if (getInstance().isLiveRoom()) {
            return "room";
        }
        return "vplay";
    }

    @Deprecated
    public String getSmallVideoModule(int titleType) {
        switch (titleType) {
            case 1:
                return "recommend";
            case 2:
                return "follow";
            case 3:
                return "new";
            case 4:
                return "user";
        }
        return "recommend";
    }

    /**
     * 1 and any unlisted index give "u9"; 2 to 5 give the suffixed forms.
     */
    public String getVideoLoveModule(int index) {
        switch (index) {
            case 1:
            default:
                return "u9";

            case 2:
                return "u9_friends";

            case 3:
                return "u9_about";

            case 4:
                return "u9_favorite";
            case 5:
                return "u9_newAnchor";
        }

    }

    /**
     * Uses the same key text as the VIDEO_PLAY_FROM_RECID constant, read with "" as fallback.
     */
    public String getVideoPlayFromRecid() {
        return HFKVStore.getString("video_play_from_recid", "");
    }

    public void setVideoPlayFromRecid(String videoPlayFromRecid) {
        HFKVStore.put("video_play_from_recid", videoPlayFromRecid);
    }

    public String getVideoOwnerUid() {
        return HFKVStore.getString("video_owner_uid", "");
    }

    public void setVideoOwnerUid(String videoOwnerUid) {
        HFKVStore.put("video_owner_uid", videoOwnerUid);
    }

    @Deprecated
    public String getLiveTypeRecid(String liveType, String liveTypeKey) {
        if (((HashMap) this.liveTypeRecids.get(liveType)) == null) {
            return "";
        } else {
            return ((HashMap) this.liveTypeRecids.get(liveType)).get(liveTypeKey) == null ? "" : (String) ((HashMap) this.liveTypeRecids.get(liveType)).get(liveTypeKey);
        }
    }

    @Deprecated
    public void setLiveTypeRecid(String liveType, String liveTypeKey, String recid) {
        HashMap hashMap = new HashMap();
        hashMap.put(liveTypeKey, recid);
        liveTypeRecids.put(liveType, hashMap);
    }

    /**
     * Same lookup rule as getLiveTypeRecid, over videoTypeRecids.
     */
    public String getVideoTypeRecid(String videoType, String videoTypeKey) {
        if (((HashMap) videoTypeRecids.get(videoType)) == null) {
            return "";
        } else {
            return ((HashMap) videoTypeRecids.get(videoType)).get(videoTypeKey) == null ? "" : (String) ((HashMap) videoTypeRecids.get(videoType)).get(videoTypeKey);
        }
    }

    /**
     * Same replace-whole-map rule as setLiveTypeRecid: only the latest key per video type is kept.
     */
    public void setVideoTypeRecid(String videoType, String videoTypeKey, String recid) {
        HashMap hashMap = new HashMap();
        hashMap.put(videoTypeKey, recid);
        videoTypeRecids.put(videoType, hashMap);
    }

    public boolean isJumpRoom() {
        return jumpRoom;
    }

    public void setJumpRoom(boolean jumpRoom) {
        this.jumpRoom = jumpRoom;
    }


    /**
     * Assigns a watch id per current page lazily: the first call for a page stores the current
     * time in milliseconds as text, and later calls for that page return the same id until
     * updateWatchId replaces it.
     */
    public String getWatchid() {
        String pg = getInstance().getCurrentPage();
        String wid;
        if (watchIds.containsKey(pg)) {
            HFLog.e(TAG, "getWatchid()--- pageForWatchId : " + watchIds.toString());
            return (String) watchIds.get(pg);
        }
        wid = String.valueOf(System.currentTimeMillis());
        watchIds.put(pg, wid);
        HFLog.e(TAG, "getWatchid()--- pageForWatchId : " + watchIds.toString());
        return wid;
    }

    /**
     * Replaces the id only for the current page; ids of other pages stay as they were.
     */
    public void updateWatchId() {
        HFLog.e(TAG, "updateWatchId()--- pageForWatchId : " + watchIds.toString());
        String wid = String.valueOf(System.currentTimeMillis());
        watchIds.put(getInstance().getCurrentPage(), wid);
    }

    /**
     * Uses the module name directly as the page name and clears the last page.
     */
    public void setCurrentPageOfFind(String findModule) {
        setLastCurrentPage("");
        setCurrentPage(findModule);
    }

    /**
     * "lookingfor" selects the page "vshow"; any other findInterimModule, including null, selects
     * "discover".
     */
    public void setCurrentPageOfFind() {
        setCurrentPageOfFind("lookingfor".equals(findInterimModule) ? "vshow" : "discover");
    }


}
