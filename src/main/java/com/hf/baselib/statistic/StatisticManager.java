/*
 * Builds analytics tracking requests and sends each as an asynchronous GET to the statistics URL.
 * Each public send method collects query parameters from its arguments, the logged-in user's rank
 * data, the shared StatisticValue singleton and AppInfoUtils, then passes the finished URL to
 * NetworkServiceSingleton with a main-looper Handler that does nothing beyond its superclass.
 * Show-list reporting takes two stages: prepareSendEventTrackOfShowlistEvent splits the visible
 * items into runs, sendShowListAsync turns each run into JSON off the main thread, and
 * sendShowListEvent then builds and sends the request. Every send method catches any exception and
 * only prints its stack trace, so a failure drops that one event.
 */
package com.hf.baselib.statistic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hf.baselib.statistic.bean.ShowAnchorBean;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.BasicNameValuePair;
import com.hf.baselib.utils.UrlStrs;
import com.hf.baselib.utils.UrlUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 数据上报
 */

public class StatisticManager {

    /**
     * Sent as the "ver" query parameter by every request this class builds.
     */
    public static final String VER                = "2.2";


    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Static fields are initialized in textual order, but getLogTag only runs after class
     * initialization has finished, so it never returns null even though it sits above this field.
     */
    public static final String LOG_TAG = StatisticManager.class.getSimpleName();

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first loaded, which happens on the
     * first call here, and JVM class initialization makes that creation happen once even across
     * threads.
     */
    public static StatisticManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static abstract class SingletonHolder {
        public static final StatisticManager INSTANCE = new StatisticManager();
    }


    /**
     * sendEventTrackOfClickEvent
     *
     * @param from_module : 来源模块
     * @param page        : 当前页面名称
     * @param module      : 操作模块
     * @param pageid      : 当前页面id
     */
    public void sendEventTrackOfClickEvent(String from_module, String page, String module, String pageid) {
        // Reports a "click" event with no url and no rid; the empty u and rid values make the full
        // overload leave out both the "url" and "rid" parameters.
        sendEventTrackOfClickEvent("click", from_module, page, module, pageid, "", "");
    }

    /**
     * Same as the four-argument form but forwards u, so a non-empty value is sent as a
     * host-stripped "url" parameter.
     */
    public void sendEventTrackOfClickEvent(String from_module, String page, String module, String pageid, String u) {
        sendEventTrackOfClickEvent("click", from_module, page, module, pageid, u, "");
    }

    /**
     * 点击事件上报
     *
     * @param event       事件：click\slide\showbtn
     * @param from_module : 来源模块
     * @param page        : 当前页面
     * @param module      : 操作模块
     * @param pageid      : 当前页面id
     */
    public void sendEventTrackOfClickEvent(String event, String from_module, String page, String module, String pageid, String u , String rid) {
        // Every exception in the body, including a JSONException from building the user data, is
        // caught below; in that case no request is sent.
        try {
            String enJsonStr = "";
            // For a logged-in user, "data" is the URL-encoded JSON of uid and the three rank
            // values, each forced to a string by concatenating with ""; with no logged-in user
            // "data" is sent as an empty string.
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());

                // The one-argument URLEncoder.encode uses the platform default charset, unlike the
                // H5 click method, which names "utf-8".
                enJsonStr = URLEncoder.encode(json.toString());
            }

            // The raw List is filled in a fixed order, so parameters reach UrlUtils.getUrl in the
            // order they are added here.
            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("page", page));
            getParams.add(new BasicNameValuePair("event", event));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("module", module));
            getParams.add(new BasicNameValuePair("ver", VER));
            // recid is always sent empty for click, slide and showbtn events; only the "in" event
            // passes a real recid.
            getParams.add(new BasicNameValuePair("recid", ""));

            getParams.add(new BasicNameValuePair("recSrc", StatisticValue.getInstance().getRecSrc()));
            getParams.add(new BasicNameValuePair("from_recid", StatisticValue.getInstance().getFromRecid()));

            getParams.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
            getParams.add(new BasicNameValuePair("liveid", StatisticValue.getInstance().getLiveId()));
            getParams.add(new BasicNameValuePair("from_liveid", StatisticValue.getInstance().getFromLiveId()));


            getParams.add(new BasicNameValuePair("from_module", from_module));
            getParams.add(new BasicNameValuePair("pageid", pageid));
            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));
            if (!TextUtils.isEmpty(u)) {
                getParams.add(new BasicNameValuePair("url", URLEncoder.encode(stripHostFromUrl(u))));
            }
            // The source page id depends on the page StatisticValue currently records: "room" uses
            // getFromPageId and any other value, null included, uses getFromPageIdForVideo.
            String fromPageId;
            if ("room".equals(StatisticValue.getInstance().getCurrentPage())) {
                fromPageId = StatisticValue.getInstance().getFromPageId();
            } else {
                fromPageId = StatisticValue.getInstance().getFromPageIdForVideo();
            }
            getParams.add(new BasicNameValuePair("from_pageid", fromPageId));

            // The video owner uid held in StatisticValue takes precedence; the rid argument is
            // used only when that uid is empty, and when both are empty no "rid" parameter is
            // sent.
            if (!TextUtils.isEmpty(StatisticValue.getInstance().getVideoOwnerUid())) {
                getParams.add(new BasicNameValuePair("rid", StatisticValue.getInstance().getVideoOwnerUid()));
            } else if (!TextUtils.isEmpty(rid)) {
                getParams.add(new BasicNameValuePair("rid", rid));
            }
            // UrlUtils.getUrl combines the statistics base URL with the parameter list into the
            // final request URL.
            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);

            // The empty Handler subclass only calls super.handleMessage, so this class does
            // nothing with whatever the request posts back to the main thread.
            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one "showlist" request for a run of items; page, module, pagecode, func and every
     * from_* value come from the representative bean, and only watchid is read from
     * StatisticValue. The ridList argument is the JSON made by sendShowListAsync.
     */
    public void sendShowListEvent(@NonNull ShowAnchorBean baseShowAnchorItem, @NonNull String ridList) {
        HFLog.d(LOG_TAG, "上报: " + ridList + "   " + Thread.currentThread().getName());
        try {
            String enJsonStr = "";
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());

                enJsonStr = URLEncoder.encode(json.toString());
            }

            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("event", "showlist"));
            getParams.add(new BasicNameValuePair("page", baseShowAnchorItem.getCurrentPage()));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("module", baseShowAnchorItem.getModule()));
            // ridList is passed as given; unlike "data" and "url", it is not run through
            // URLEncoder here.
            getParams.add(new BasicNameValuePair("ridlist", ridList));
            getParams.add(new BasicNameValuePair("ver", VER));

            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", baseShowAnchorItem.getPageCode()));
            getParams.add(new BasicNameValuePair("func", baseShowAnchorItem.getFunc()));
            getParams.add(new BasicNameValuePair("from_recid", baseShowAnchorItem.getFromRecid()));
            getParams.add(new BasicNameValuePair("from_pageid", baseShowAnchorItem.getFromPageid()));
            getParams.add(new BasicNameValuePair("from_recSrc", baseShowAnchorItem.getFromRecSrc()));
            getParams.add(new BasicNameValuePair("from_liveid", baseShowAnchorItem.getFromLiveId()));
            getParams.add(new BasicNameValuePair("from_module", baseShowAnchorItem.getFromModule()));

            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);
            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final String stripHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        try {
            String temp = url;
            if (temp.contains("//")) {
                // The first "//" is taken as the end of the scheme, so text after it up to the
                // next "/" is treated as the host.
                temp = url.substring(url.indexOf("//") + 2);
                int pos = temp.indexOf("/");
                if (pos != -1) {
                    temp = temp.substring(pos);
                } else {
                    return url;
                }
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the input unchanged if any step throws.
            return url;
        }
    }

    /**
     * sendEventTrackOfSlideEvent
     *
     * @param from_module : 来源模块
     * @param page        : 当前页面
     * @param module      : 滑动的module
     * @param pageid      : 滑动发生的页面id
     */
    public void sendEventTrackOfSlideEvent(String from_module, String page, String module, String pageid) {
        // Reuses the click path with event "slide", so it reads StatisticValue the same way and
        // sends the same parameters.
        sendEventTrackOfClickEvent("slide", from_module, page, module, pageid, "", "");
    }

    /**
     * sendEventTrackOfShowBtEvent
     *
     * @param from_module : 来源模块
     * @param page        : 当前页面名称
     * @param module      : 操作模块
     * @param pageid      : 当前页面id
     */
    public void sendEventTrackOfShowBtEvent(String from_module, String page, String module, String pageid, String u , String rid) {
        // Reuses the click path with event "showbtn"; u and rid follow the same rules as in a
        // click event, so the video owner uid still takes precedence over rid.
        sendEventTrackOfClickEvent("showbtn", from_module, page, module, pageid, u, rid);
    }

    /**
     * sendEventTrackOfInEvent
     *
     * @param from_module : 来源模块
     * @param page        : 当前页面名称
     * @param module      : 操作模块（进入的module）
     * @param recid       : 唯一id，如主播id
     * @param pageid      : 当前页面id
     * @param topageid    : 即将跳转的页面id
     */
    public void sendEventTrackOfInEvent(String from_module, String page, String module, String recid, String pageid, String topageid) {
        // Forwards an empty rid, so no "rid" parameter is sent.
        this.sendEventTrackOfInEvent(from_module, page, module, recid, pageid, topageid, "");
    }

    /**
     * Sends an "in" event. Unlike click events, it sends the caller's recid and topageid and reads
     * topage from StatisticValue, and it reads no from_pageid. rid is sent only when the argument
     * is non-empty, and the video owner uid is not consulted.
     */
    public void sendEventTrackOfInEvent(String from_module, String page, String module, String recid, String pageid, String topageid, String rid) {
        try {
            String enJsonStr = "";
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());

                enJsonStr = URLEncoder.encode(json.toString());
            }

            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("page", page));
            getParams.add(new BasicNameValuePair("event", "in"));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("module", module));
            getParams.add(new BasicNameValuePair("ver", VER));
            getParams.add(new BasicNameValuePair("recSrc", StatisticValue.getInstance().getRecSrc()));

            getParams.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
            getParams.add(new BasicNameValuePair("liveid", StatisticValue.getInstance().getLiveId()));
            getParams.add(new BasicNameValuePair("from_liveid", StatisticValue.getInstance().getFromLiveId()));

            getParams.add(new BasicNameValuePair("recid", recid));
            getParams.add(new BasicNameValuePair("from_recid", StatisticValue.getInstance().getFromRecid()));
            getParams.add(new BasicNameValuePair("from_module", from_module));
            getParams.add(new BasicNameValuePair("pageid", pageid));
            getParams.add(new BasicNameValuePair("topageid", topageid));
            getParams.add(new BasicNameValuePair("topage", StatisticValue.getInstance().getTopage()));


            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));
            if (!TextUtils.isEmpty(rid)) {
                getParams.add(new BasicNameValuePair("rid", rid));
            }
            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);

            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards an empty rid, so "rid" is sent only when the video play page has a video owner uid.
     */
    public void sendEventTrackOfLoadEvent(String from_module, String page, String pageid, String module, String page_num, String from_pageid, String from_recid, String recid) {
        sendEventTrackOfLoadEvent(from_module, page, pageid, module, page_num, from_pageid, from_recid, recid, "");
    }

    /**
     * Sends a "load" event. The caller supplies from_pageid and from_recid here, while other
     * events read from_recid from StatisticValue.
     */
    public void sendEventTrackOfLoadEvent(String from_module, String page, String pageid, String module, String page_num, String from_pageid, String from_recid, String recid, String rid) {
        try {
            // This runs before watchid is read below, so the load request carries the value as it
            // stands after updateWatchId.
            StatisticValue.getInstance().updateWatchId();
            String enJsonStr = "";
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());

                enJsonStr = URLEncoder.encode(json.toString());
            }

            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("page", page));
            getParams.add(new BasicNameValuePair("pageid", pageid));
            getParams.add(new BasicNameValuePair("event", "load"));
            getParams.add(new BasicNameValuePair("from_recid", from_recid));
            getParams.add(new BasicNameValuePair("from_pageid", from_pageid));
            getParams.add(new BasicNameValuePair("liveid", StatisticValue.getInstance().getLiveId()));
            getParams.add(new BasicNameValuePair("from_liveid", StatisticValue.getInstance().getFromLiveId()));
            getParams.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("from_module", from_module));
            getParams.add(new BasicNameValuePair("module", module));
            getParams.add(new BasicNameValuePair("page_num", page_num));
            getParams.add(new BasicNameValuePair("ver", VER));

            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));

            // on the video play page the video owner is reported as rid
            boolean isVideoPage = "vplay".equals(StatisticValue.getInstance().getCurrentPage());
            // When the current page is not "vplay", or the owner uid is empty, the rid argument is
            // used instead, and it is left out when empty. For example, on "room" with an owner
            // uid set and rid "42", rid=42 is sent.
            String videoOwnerUid = StatisticValue.getInstance().getVideoOwnerUid();
            if (isVideoPage && !TextUtils.isEmpty(videoOwnerUid)) {
                getParams.add(new BasicNameValuePair("rid", videoOwnerUid));
            } else if (!TextUtils.isEmpty(rid)) {
                getParams.add(new BasicNameValuePair("rid", rid));
            }
            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);

            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an H5 "click" event. Unlike sendEventTrackOfClickEvent, it sends no liveid, recid or
     * from_pageid parameters, ignores any caller rid, and can attach extras as "datamini_extras".
     */
    public void sendEventTrackOfH5ClickEvent(String from_module, String page, String module, String pageid, String u, String extras) {
        try {
            String enJsonStr = "";
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());
                enJsonStr = URLEncoder.encode(json.toString());
            }

            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("page", page));
            getParams.add(new BasicNameValuePair("event", "click"));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("module", module));
            getParams.add(new BasicNameValuePair("ver", VER));
            getParams.add(new BasicNameValuePair("recSrc", StatisticValue.getInstance().getRecSrc()));
            getParams.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));
            getParams.add(new BasicNameValuePair("from_module", from_module));
            getParams.add(new BasicNameValuePair("pageid", pageid));
            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));
            if (!TextUtils.isEmpty(u)) {
                // The charset is named here; an UnsupportedEncodingException would be caught below
                // and no request would be sent.
                getParams.add(new BasicNameValuePair("url", URLEncoder.encode(stripHostFromUrl(u), "utf-8")));
            }


            // rid comes only from StatisticValue's video owner uid; when that is empty, no "rid"
            // is sent.
            if (!TextUtils.isEmpty(StatisticValue.getInstance().getVideoOwnerUid())) {
                getParams.add(new BasicNameValuePair("rid", StatisticValue.getInstance().getVideoOwnerUid()));
            }

            if (!TextUtils.isEmpty(extras)) {
                // extras is added as given, with no URLEncoder step in this method.
                getParams.add(new BasicNameValuePair("datamini_extras", extras));
            }
            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);

            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param page                当前页面，vplay room
     * @param fromModule          来源模块
     * @param toPageName          上报的module
     * @param pageid              页面生成id
     * @param fromPageId          来源页面id
     * @param totalPlayerTime     总播放时间，为0时不上报
     * @param effectivePlayerTime 有效播放时间
     * @param lookType            视频类型
     * @param wtype               网络类型
     */
    public void sendEventTrackOfLoopEvent(String page, String fromModule, String toPageName, String pageid, String fromPageId, long totalPlayerTime, long effectivePlayerTime, String lookType, String wtype) {
        // A total of exactly 0 sends nothing; any other value, negative ones included, is
        // reported. For example, totalPlayerTime 0 returns here, while 30000 with
        // effectivePlayerTime 12000 sends tm=30000 and looktm=12000.
        if (totalPlayerTime == 0) {
            return;
        }
        try {
            String enJsonStr = "";
            if (UserInfoUtils.INSTANCE.getLoginUserBean() != null) {
                JSONObject json = new JSONObject();
                json.put("uid", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getId());
                json.put("coinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getCoin6rank());
                json.put("newcoinrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getNewCoin6rank());
                json.put("wealthrank", "" + UserInfoUtils.INSTANCE.getLoginUserBean().getWealthrank());

                enJsonStr = URLEncoder.encode(json.toString());
            }

            List getParams = new ArrayList<>();
            getParams.add(new BasicNameValuePair("uuid", AppInfoUtils.INSTANCE.getUuId()));
            getParams.add(new BasicNameValuePair("event", "loop"));
            getParams.add(new BasicNameValuePair("page", page));
            getParams.add(new BasicNameValuePair("data", enJsonStr));
            getParams.add(new BasicNameValuePair("from_module", fromModule));
            getParams.add(new BasicNameValuePair("module", toPageName));

            // recid is always sent empty for "loop" events.
            getParams.add(new BasicNameValuePair("recid", ""));
            getParams.add(new BasicNameValuePair("from_recid", StatisticValue.getInstance().getFromRecid()));
            getParams.add(new BasicNameValuePair("liveid", StatisticValue.getInstance().getLiveId()));
            getParams.add(new BasicNameValuePair("from_liveid", StatisticValue.getInstance().getFromLiveId()));

            getParams.add(new BasicNameValuePair("from_pageid", fromPageId));
            getParams.add(new BasicNameValuePair("from_recSrc", StatisticValue.getInstance().getFromRecsrc()));

            getParams.add(new BasicNameValuePair("pageid", pageid));
            getParams.add(new BasicNameValuePair("tm", totalPlayerTime + ""));

            getParams.add(new BasicNameValuePair("looktm", effectivePlayerTime + ""));
            getParams.add(new BasicNameValuePair("ver", VER));

            getParams.add(new BasicNameValuePair("platform", "android"));
            getParams.add(new BasicNameValuePair("project", "fvlive"));
            getParams.add(new BasicNameValuePair("watchid", "" + StatisticValue.getInstance().getWatchid()));
            getParams.add(new BasicNameValuePair("pagecode", StatisticValue.getInstance().getPageCode()));

            // As with H5 clicks, rid is only the video owner uid from StatisticValue.
            if (!TextUtils.isEmpty(StatisticValue.getInstance().getVideoOwnerUid())) {
                getParams.add(new BasicNameValuePair("rid", StatisticValue.getInstance().getVideoOwnerUid()));
            }

            getParams.add(new BasicNameValuePair("lookType", lookType));
            getParams.add(new BasicNameValuePair("wtype", wtype));

            String url = UrlUtils.getUrl(UrlStrs.INSTANCE.getSTATISTIC_URL(), getParams);

            NetworkServiceSingleton.createInstance().sendAsyncRequest(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            }, url, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits the items into runs of consecutive items with the same module and reports each run.
     */
    public void prepareSendEventTrackOfShowlistEvent(List<ShowAnchorBean> items) {
        // A null or empty list sends nothing.
        if (items == null || items.size() == 0) {
            return;
        }

        // targetList collects the current run; lastModule holds the module of the previous item,
        // or "" when that item was null.
        List<ShowAnchorBean> targetList = new ArrayList<>();
        String lastModule = "", curModule;
        for (ShowAnchorBean item : items) {
            // No split happens while lastModule is empty, so a null item, or an item with an empty
            // or null module, joins the run that follows it. Trace for modules A, A, B, null, C:
            // runs [A, A] and [B, null, C].
            if (!TextUtils.isEmpty(lastModule) && item != null) {
                // A null module from getModule never equals lastModule, so it starts a new run;
                // the next item then joins that run because isEmpty(null) is true.
                if (!lastModule.equals(item.getModule())) {
                    if (!targetList.isEmpty()) {
                        // needRecId is true when the run's first item is null or has an empty v. In that case
                        // recid and rs stay in the serialized list; otherwise they are left out.
                        sendShowListAsync(targetList.get(0) == null || TextUtils.isEmpty(targetList.get(0).getV()), targetList);
                        // A new list is created instead of clearing the old one, because the sent
                        // list is still read later on another thread.
                        targetList = new ArrayList<>();
                    }
                }
            }
            if (item != null) {
                curModule = item.getModule();
            } else {
                curModule = "";
            }
            lastModule = curModule;
            targetList.add(item);
        }

        // Sends the last run, which the loop never closes, so every input item ends up in exactly
        // one sent run.
        if (!targetList.isEmpty()) {
            sendShowListAsync(targetList.get(0) == null || TextUtils.isEmpty(targetList.get(0).getV()), targetList);
        }

    }

    /**
     * Sends one run. The first non-null item becomes the representative that supplies the page and
     * source fields for the request; a list that is null, empty or all null sends nothing. JSON
     * building runs on the RxJava io scheduler and the send happens on the main thread.
     */
    public final void sendShowListAsync(boolean needRecId, List<ShowAnchorBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        ShowAnchorBean tempAnchor = null;
        for (int i = 0; i < dataList.size(); i++) {
            tempAnchor = dataList.get(i);
            if (tempAnchor != null) {
                break;
            }
        }
        if (tempAnchor == null) {
            return;
        }

        // Copied into a final local so the anonymous Observer below can read it.
        final ShowAnchorBean anchorBean = tempAnchor;
        // Observable.just emits the single list and then completes, so the map and onNext each run
        // at most once for this call.
        Observable.just(dataList)
                .map(new Function<List<ShowAnchorBean>, String>() {
                    @Override
                    public String apply(List<ShowAnchorBean> showAnchorItems) throws Exception {
                        HFLog.e(getLogTag(), "sendEventTrackOfShowlistEvent()---  Single - map -- " + Thread.currentThread().getName());
                        String ridList;
                        Gson gson;
                        // When needRecId is false, Gson skips any field named "recid" or "rs" at
                        // every level of the object graph; otherwise all fields are written.
                        if (!needRecId) {
                            gson = new GsonBuilder()
                                    .setExclusionStrategies(new ExclusionStrategy() {
                                        @Override
                                        public boolean shouldSkipClass(Class<?> arg0) {
                                            return false;
                                        }

                                        @Override
                                        public boolean shouldSkipField(FieldAttributes f) {
                                            if ("recid".equals(f.getName())) {//过滤此成员变量
                                                return true;
                                            }
                                            if ("rs".equals(f.getName())) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    }).create();
                        } else {
                            gson = new GsonBuilder().create();
                        }
                        // Gson writes null list elements as JSON null and, with default settings,
                        // leaves out fields whose value is null.
                        ridList = gson.toJson(showAnchorItems);
                        return ridList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Keeps the subscription handle from onSubscribe so onNext can dispose it.
                    private Disposable dd;
                    @Override
                    public void onSubscribe(Disposable d) {
                        this.dd = d;
                    }

                    @Override
                    public void onNext(String ridlist) {
                        // Disposing after the single value arrives ends the subscription, so
                        // onComplete is not delivered.
                        if(null != dd && !dd.isDisposed()){
                            dd.dispose();
                        }
                        HFLog.e(getLogTag() , "onNext()--- " + ridlist);
                        // Runs on the main thread because of observeOn; sendShowListEvent then
                        // sends the request through the same network call as the other events.
                        sendShowListEvent(anchorBean, ridlist);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
