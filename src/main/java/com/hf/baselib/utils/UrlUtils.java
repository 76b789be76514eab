/*
 * Builds and inspects URL strings by joining text: adding query parameters, recharge and tracking
 * parameters, and paths under a static resource base. Most appenders follow one pattern. They use
 * '&' if the string already holds '?' and '?' otherwise, and they skip a parameter whose name
 * already appears anywhere in the string. The recharge builders chain these appenders in a fixed
 * order, so each step sees what the earlier ones added. Page, pageid and module values are read
 * from the StatisticValue singleton at call time. Only the search key is URL-encoded; every other
 * value is appended raw.
 */
package com.hf.baselib.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hf.baselib.channel.ChannelUtil;
import com.hf.baselib.statistic.StatisticValue;
import com.hf.baselibcore.hflog.HFLog;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class UrlUtils {
    public static final String CONFIG = "config";
    public static final String TEST = "test";
    public static final String ANIMATION = "animation";
    public static final String DRAWABLE = "drawable";
    public static final String VIDEO = "video";
    public static final String GIF = "gif";
    public static final String LIBS = "libs";

    /**
     * A null or empty source returns an empty string. Otherwise searchKey is added with its value
     * URL-encoded as UTF-8, so "h/s" with "a b" gives "h/s?searchKey=a+b".
     */
    public static String getSearchKeyUrl(String sourceUrl, String searchKey) throws Exception {
        StringBuilder url = new StringBuilder();
        url.append(sourceUrl);
        if (TextUtils.isEmpty(sourceUrl)) {
            return "";
        }
        if (!sourceUrl.contains("?")) {
            url.append("?searchKey=" + URLEncoder.encode(searchKey, "UTF-8"));
        } else {
            url.append("&searchKey=" + URLEncoder.encode(searchKey, "UTF-8"));
        }

        HFLog.d("UrlUtils", "getSearchKeyUrl==" + url.toString());
        return url.toString();
    }

    /**
     * Always opens the query with '?', even when sourceUrl already has one, and appends names and
     * values raw. For example, "h" with (a,1),(b,2) gives "h?a=1&b=2". A null or empty list
     * returns sourceUrl unchanged.
     */
    public static String getUrl(String sourceUrl, List<NameValuePair> params) {
        StringBuilder url = new StringBuilder();
        url.append(sourceUrl);
        if (params != null && params.size() != 0) {
            url.append("?");
            for (NameValuePair pair : params) {
                String name = pair.getName();
                String value = pair.getValue();
                url.append(name);
                url.append("=");
                url.append(value);
                url.append("&");
            }
            // 去掉末尾多余的 &
            url.deleteCharAt(url.length() - 1);
        }
        return url.toString();
    }

    /**
     * Works like the list form, but pairs come in the map's iteration order, so a map without
     * ordering gives no fixed parameter order.
     */
    public static String getUrl(String sourceUrl, Map<String, String> params) {
        StringBuilder url = new StringBuilder();
        url.append(sourceUrl);
        if (params != null && !params.isEmpty()) {
            url.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                url.append(key);
                url.append("=");
                url.append(value);
                url.append("&");
            }
            // 去掉末尾多余的 &
            url.deleteCharAt(url.length() - 1);
            return url.toString();
        }
        return url.toString();
    }

    /**
     * @param sourceUrl 充值url
     * @param orderAmt  充值金额
     * @param position  //充值位置来源参数（客户端拼参数用，前端不用传）
     * @return 拼接参数后的充值url
     */
    public static String getRechargeUrl(String sourceUrl, int orderAmt, String position) {
        // Parameters are added in this order: pkgID (only for lianyun package names), amount (only
        // when non-zero), channelCode (only when a channel id is set), then page, pageid and
        // module through generateUrl. sourceUrl is reassigned after the first two steps so the
        // next '?' test sees what was already added.
        StringBuilder rechargeUrl = new StringBuilder(sourceUrl);
        if (AppInfoUtils.INSTANCE.isLianyunPackageName()) {
            if (sourceUrl.contains("?")) {
                // The presence test is a substring match on the whole URL, so "pkgID" anywhere,
                // even in the path, skips the parameter; amount and channelCode below are tested
                // the same way.
                if (!sourceUrl.contains("pkgID")) {
                    rechargeUrl.append("&pkgID=");
                    rechargeUrl.append(AppInfoUtils.INSTANCE.getPackageName());
                }
            } else {
                if (!sourceUrl.contains("pkgID")) {
                    rechargeUrl.append("?pkgID=");
                    rechargeUrl.append(AppInfoUtils.INSTANCE.getPackageName());
                }
            }
            sourceUrl = rechargeUrl.toString();
        }
        if (orderAmt != 0) {
            if (sourceUrl.contains("?")) {
                if (!sourceUrl.contains("amount")) {
                    rechargeUrl.append("&amount=");
                    rechargeUrl.append(orderAmt);
                }
            } else {
                if (!sourceUrl.contains("amount")) {
                    rechargeUrl.append("?amount=");
                    rechargeUrl.append(orderAmt);
                }
            }
            sourceUrl = rechargeUrl.toString();
        }

        // For example, if the package is not lianyun, the amount is 6 and the channel is c1, then
        // "h/pay" becomes "h/pay?amount=6&channelCode=c1" at this point.
        String channelId = ChannelUtil.INSTANCE.getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            if (sourceUrl.contains("?")) {
                if (!sourceUrl.contains("channelCode")) {
                    rechargeUrl.append("&channelCode=");
                    rechargeUrl.append(channelId);
                }
            } else {
                if (!sourceUrl.contains("channelCode")) {
                    rechargeUrl.append("?channelCode=");
                    rechargeUrl.append(channelId);
                }
            }
        }
        // The empty second argument makes appendPosition add nothing, so the position argument
        // goes out as the module parameter. For example, position "gift" makes the URL end in
        // "&page=...&pageid=...&module=gift".
        String url = generateUrl(rechargeUrl.toString(), "", position);
        HFLog.e("UrlUtils", "getRechargeUrl==" + url);
        return url;
    }

    //固定参数	参数说明
    //page	用户当前在哪个页面
    //pageid	用户所在房间ID
    //position	充值位置来源参数（客户端拼参数用，前端不用传）
    //channelCode	视频poi前端传参时从url拼接，其它位置由客户端拼接

    public static String getRechargeUrl(String sourceUrl, int orderAmt, String position, String resellerUid) {
        // Builds the full recharge URL first. reselleruid is added last, and only when resellerUid
        // is non-empty and that name is not already in the URL.
        String url = getRechargeUrl(sourceUrl, orderAmt, position);
        StringBuilder rechargeUrl = new StringBuilder();
        rechargeUrl.append(url);
        if (!TextUtils.isEmpty(resellerUid)) {
            if (url.contains("?")) {
                if (!url.contains("reselleruid")) {

                    rechargeUrl.append("&reselleruid=");
                    rechargeUrl.append(resellerUid);
                }
            } else {
                if (!url.contains("reselleruid")) {
                    rechargeUrl.append("?reselleruid=");
                    rechargeUrl.append(resellerUid);
                }
            }
        }
        HFLog.e("UrlUtils", "getRechargeUrl==" + rechargeUrl.toString());
        return rechargeUrl.toString();
    }

    /**
     * Adds position from streamId (skipped when it is empty), then page, pageid and module. This
     * order matters because each step picks its separator from whether a '?' is already there.
     */
    public static String generateUrl(String sourceUrl, String streamId, String module) {
        String url = appendPosition(sourceUrl, streamId);
        url = getStaticParamsUrl(url, module);
        return url;
    }

    /**
     * Runs the same chain without module: position, then page and pageid.
     */
    public static String generateUrl(String sourceUrl, String position) {
        String url = appendPosition(sourceUrl, position);
        url = getStaticParamsUrl(url);
        return url;

    }

    /**
     * Each block re-reads the builder, so once one parameter has been added, later ones use '&'.
     * Because "pageid" contains "page", a URL that already has pageid but no page gets no page
     * parameter. Null values are appended as the text "null".
     */
    public static String getStaticParamsUrl(String sourceUrl, String module) {
        StringBuilder url = new StringBuilder(sourceUrl);
        if (sourceUrl.contains("?")) {
            if (!sourceUrl.contains("page")) {
                url.append("&page=");
                url.append(StatisticValue.getInstance().getCurrentPage());
            }
        } else {
            if (!sourceUrl.contains("page")) {
                url.append("?page=");
                url.append(StatisticValue.getInstance().getCurrentPage());
            }
        }
        String urlStr = url.toString();
        if (urlStr.contains("?")) {
            if (!urlStr.contains("pageid")) {
                String roomPageId = StatisticValue.getInstance().getRoomPageId();
                url.append("&pageid=");
                url.append(roomPageId);
            }
        } else {
            if (!urlStr.contains("pageid")) {
                String roomPageId = StatisticValue.getInstance().getRoomPageId();
                url.append("?pageid=");
                url.append(roomPageId);
            }
        }

        String urlStrModule = url.toString();
        if (urlStrModule.contains("?")) {
            if (!urlStrModule.contains("module")) {
                url.append("&module=");
                url.append(module);
            }
        } else {
            if (!urlStrModule.contains("module")) {
                url.append("?module=");
                url.append(module);
            }
        }
        return url.toString();
    }

    /**
     * Same as the module form but without module. This one also logs the pageid it appends when
     * the URL already had a query.
     */
    public static String getStaticParamsUrl(String sourceUrl) {
        StringBuilder url = new StringBuilder();
        url.append(sourceUrl);
        if (sourceUrl.contains("?")) {
            if (!sourceUrl.contains("page")) {
                url.append("&page=");
                url.append(StatisticValue.getInstance().getCurrentPage());
            }
        } else {
            if (!sourceUrl.contains("page")) {
                url.append("?page=");
                url.append(StatisticValue.getInstance().getCurrentPage());
            }
        }
        String urlStr = url.toString();
        if (urlStr.contains("?")) {
            if (!urlStr.contains("pageid")) {
                String roomPageId = StatisticValue.getInstance().getRoomPageId();
                HFLog.e("setRoomPageId", "getStaticParamsUrl==setRoomPageId==" + roomPageId);
                url.append("&pageid=");
                url.append(roomPageId);
            }
        } else {
            if (!urlStr.contains("pageid")) {
                String roomPageId = StatisticValue.getInstance().getRoomPageId();
                url.append("?pageid=");
                url.append(roomPageId);
            }
        }

        return url.toString();
    }

    /**
     * Returns sourceUrl as is when position is null or empty. Otherwise position is added unless
     * the text "position" is already present, so "h?a=1" with "top" gives "h?a=1&position=top".
     */
    public static String appendPosition(String sourceUrl, String position) {
        if (TextUtils.isEmpty(position)) {
            return sourceUrl;
        }

        StringBuilder builder = new StringBuilder(sourceUrl);
        if (sourceUrl.contains("?")) {
            if (!sourceUrl.contains("position")) {
                builder.append("&position=");
                builder.append(position);
            }
        } else {
            if (!sourceUrl.contains("position")) {
                builder.append("?position=");
                builder.append(position);
            }
        }

        return builder.toString();
    }

    /**
     * 获取url中指定参数的值
     */
    public static String getQueryParam(String url, String key) {
        // getQueryParameter returns the decoded value, or null when the key is absent. Only a
        // thrown exception maps to "" and is logged to file, so callers can receive either null or
        // "".
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            HFLog.eToFile("UrlUtils", "exception getQueryParam url:" + url);
            return "";
        }
    }

    /**
     * True only when key's query value equals value exactly. For example, ("h?t=1", "t", "1") is
     * true and ("h?t=1", "t", "2") is false. Any empty or null argument gives false.
     */
    public static boolean containsKey(String url, String key, String value) {
        boolean isValid = false;
        try {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                String valueTemp = getQueryParam(url, key);
                isValid = TextUtils.equals(valueTemp, value);
            }
        } catch (Exception e) {
            HFLog.eToFile("UrlUtils", "exception containsKey url:" + url);
        }
        return isValid;
    }


    /**
     * Resource paths join the configured base and fixed segments with no separator added after the
     * base, so the base's own ending decides how they meet.
     */
    public static String getAttentionLottiePath() {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + "animation/lottie/click2attention.zip";
    }


    public static String getStaticTestPath(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + TEST + "/" + name;
    }


    public static String getStaticUserInfoLottie(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + ANIMATION + "/" + "userinfo" + "/" + name;
    }

    public static String getStaticUserInfoGif(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + ANIMATION + "/" + "shine_star" + "/" + name;
    }

    public static String getStaticAmGiftLovePath(String giftLovePath) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + ANIMATION + "/" + "gift_love" + "/" + giftLovePath;
    }

    public static String getStaticLottie(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + ANIMATION + "/" + "lottie" + "/" + name;
    }

    public static String getStaticDrawablePath(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + DRAWABLE + "/" + name;
    }

    public static String getStaticVideoUrl(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + VIDEO + "/" + name;
    }

    public static String getStaticConfigUrl(String name) {
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + CONFIG + "/" + name;
    }

    /**
     * File.separator is '/' on Android, so this yields the base + "libs/" + soName + "/" + soUrl.
     */
    public static String getSo(String soName, String soUrl) {

        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + LIBS + File.separator + soName + File.separator + soUrl;
    }


    public enum StarBadgeInch {
        INCH_29, INCH_44, INCH_70;

        /**
         * Returns a new array on each call, so callers can modify it without affecting anyone
         * else.
         */
        public static StarBadgeInch[] getAllInches() {
            return new StarBadgeInch[]{INCH_29, INCH_44, INCH_70};
        }
    }

    /**
     * INCH_29 and INCH_70 map to their numbers, and anything else, null included, maps to 44. For
     * example, INCH_70 with level 3 gives the base + "gif/starbadge/70/starBadge3.gif".
     */
    public static String getStarBadgeGif(@NonNull StarBadgeInch inch, int level) {
        String longInch = "";
        if (StarBadgeInch.INCH_29.equals(inch)) {
            longInch = "29";
        } else if (StarBadgeInch.INCH_70.equals(inch)) {
            longInch = "70";
        } else {
            longInch = "44";
        }
        return UrlStrs.INSTANCE.getSTATIC_RES_URL() + GIF + "/" + "starbadge" + "/" + longInch + "/" + "starBadge" + level + ".gif";
    }

    public static String getPadapiUrl(String url, String padapi) {
        // Always inserts '?', whatever url already holds.
        return url + "?padapi=" + padapi;
    }
}
