/*
 * Resolves prop and badge ids into display data. Badge lookups read the shared map from
 * BadgeConfigStore and turn each Badge into a NetIcon. They prefer the badge's gif over its static
 * image, and the height-taking overloads scale the width to a fixed height. Flash-star helpers
 * match prop ids against the fixed starGradeMap. The star-effect helpers fill the static
 * starEffectCache and starTailEffectCache lazily from the app config in GetAppInfoRepository, then
 * look ids up in them.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hf.baselib.bean.Badge;
import com.hf.baselib.bean.BadgeConfigStore;
import com.hf.baselib.bean.BadgeGif;
import com.hf.baselib.bean.BadgeStaticImg;
import com.hf.baselib.bean.NetIcon;
import com.hf.baselib.bean.ShineStarEffectInfo;
import com.hf.baselib.bean.StarEffectItem;
import com.hf.baselib.request.GetAppInfoRepository;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropParseUtil {

    public static final String TAG = "PropParseUtil";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException; only set is allowed.
     */
    public static List<String> mPropGuardConfig = Arrays.asList("8667", "7570", "7569");

    /**
     * 闪星映射表
     */
    public static final Map starGradeMap = new HashMap<String, Integer>() {
        private static final long serialVersionUID = 3498289720434124128L;

        {
            // Maps each flash-star prop id, as a string, to its grade from 1 to 10; the map is a
            // raw Map, so getFlashStarGrade casts values back to Integer.
            put("7116", 1);
            put("7117", 2);
            put("7118", 3);
            put("7119", 4);
            put("7120", 5);
            put("8600", 6);
            put("8601", 7);
            put("8602", 8);
            put("10415", 9);
            put("10416", 10);
        }
    };

    /**
     * Shine-effect id to List<StarEffectItem>, built by getUserStarEffect whenever it finds the
     * map empty; public, static and unsynchronized, so it is shared by all callers.
     */
    public static HashMap starEffectCache;
    /**
     * Shine-effect id to tail string, built by getUserStarTailEffect in the same lazy way as
     * starEffectCache.
     */
    public static HashMap starTailEffectCache;

    /**
     * id 在 (100000, 200000) 区间内
     */
    public static boolean isGiftStarBadge(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Integer.parseInt throws NumberFormatException for non-digit text or values past the int
        // range; both bounds are exclusive, so 100000 and 200000 return false.
        int _id = Integer.parseInt(id);
        return _id > 100000 && _id < 200000;
    }

    /**
     * id 大于 200000
     */
    public static boolean isGiftRichBadge(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        int _id = Integer.parseInt(id);
        // No upper bound, so an id such as 350000 is true here and also in isSuperstarAnchorBadge.
        return _id > 200000;
    }

    /**
     * id 在 (300000, 400000) 区间内
     */
    public static boolean isSuperstarAnchorBadge(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        int _id = Integer.parseInt(id);
        // Exclusive bounds: 300000 and 400000 both return false, and 400000 also fails
        // isSuperstarRichBadge.
        return _id > 300000 && _id < 400000;
    }

    /**
     * id 大于 400000
     */
    public static boolean isSuperstarRichBadge(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        int _id = Integer.parseInt(id);
        return _id > 400000;
    }

    /**
     * 解析徽章图片
     */
    public static NetIcon parseBadgeImgUrl(String prop) {
        if (TextUtils.isEmpty(prop)) {
            return null;
        }
        HashMap<String, Badge> map = BadgeConfigStore.INSTANCE.getBadgeBadgeConfig();
        // The store's map can be null, and an unknown id also yields null.
        if (map != null && map.containsKey(prop)) {
            Badge badge = map.get(prop);
            NetIcon icon = getNetIcon(badge);
            return icon;
        }
        return null;
    }

    public static NetIcon getNetIcon(@Nullable Badge badge) {
        if (badge == null) {
            return null;
        }
        BadgeGif gif = badge.getGif();
        // A gif with a non-empty url wins and is flagged animated (true); otherwise the static
        // image is used; null when neither has a url.
        if (gif != null && !TextUtils.isEmpty(gif.getI())) {
            NetIcon netIcon = new NetIcon(gif.getI(), gif.getW(), gif.getH(), true);
            return netIcon;
        }
        BadgeStaticImg img = badge.getStatic_img();
        if (img != null && !TextUtils.isEmpty(img.getI())) {
            NetIcon netIcon = new NetIcon(img.getI(), img.getW(), img.getH(), false);
            return netIcon;
        }
        return null;
    }

    public static NetIcon getNetIcon(@Nullable Badge badge,int height) {
        if (badge == null) {
            return null;
        }
        BadgeGif gif = badge.getGif();
        if (gif != null && !TextUtils.isEmpty(gif.getI())) {
            // Keeps the source aspect ratio at the requested height, e.g. height 20 with a 60x30
            // gif gives width 20*60/30 = 40.
            int width = zoomBadgeWidth(height, gif.getW(), gif.getH());
            NetIcon netIcon = new NetIcon(gif.getI(), width, height, true);
            netIcon.setExposeDesc(badge.getExpose_desc());
            // A desc_link_type of "2" blanks the link to ""; any other type, null included, keeps
            // desc_link.
            netIcon.setDescLink(!"2".equals(badge.getDesc_link_type()) ? badge.getDesc_link():"");
            return netIcon;
        }
        BadgeStaticImg img = badge.getStatic_img();
        if (img != null && !TextUtils.isEmpty(img.getI())) {
            int width = zoomBadgeWidth(height, img.getW(), img.getH());
            NetIcon netIcon = new NetIcon(img.getI(), width, height, false);
            netIcon.setExposeDesc(badge.getExpose_desc());
            netIcon.setDescLink(!"2".equals(badge.getDesc_link_type()) ? badge.getDesc_link():"");
            return netIcon;
        }
        return null;
    }

    public static List<NetIcon> parseBadgeImgUrlList(List<String> prop) {
        // Null or empty input returns null, not an empty list; a null config map returns an empty
        // list.
        if (CollectionUtils.isEmpty(prop)) {
            return null;
        }
        List<NetIcon> list = new ArrayList<>();
        HashMap<String, Badge> map = BadgeConfigStore.INSTANCE.getBadgeBadgeConfig();
        if (map != null) {
            for (String id : prop) {
                // Ids missing from the config are skipped, but a known badge with no usable image
                // adds a null entry, because getNetIcon(badge) can return null.
                if (map.containsKey(id)) {
                    Badge badge = map.get(id);
                    NetIcon icon = getNetIcon(badge);
                    list.add(icon);
                }
            }

        }
        return list;
    }

    public static List<NetIcon> parseBadgeImgUrlList(List<String> prop,int height) {
        if (CollectionUtils.isEmpty(prop)) {
            return null;
        }
        List<NetIcon> list = new ArrayList<>();
        HashMap<String, Badge> map = BadgeConfigStore.INSTANCE.getBadgeBadgeConfig();
        if (map != null) {
            for (String id : prop) {
                if (map.containsKey(id)) {
                    Badge badge = map.get(id);
                    NetIcon icon = getNetIcon(badge,height);
                    // Unlike the one-argument overload, null icons are left out, so every entry
                    // here is non-null.
                    if (icon != null) {
                        list.add(icon);
                    }
                }
            }

        }
        return list;
    }

    /***
     * 根据徽章id获取徽章配置
     * @param badgeId 徽章id
     * @return 徽章配置
     */
    @Nullable
    public static Badge getBadge(@Nullable String badgeId) {
        if (TextUtils.isEmpty(badgeId)) {
            return null;
        }
        final HashMap<String, Badge> badgeMap = BadgeConfigStore.INSTANCE.getBadgeBadgeConfig();
        if (badgeMap != null) {
            // Both a null and an empty config map return null.
            if (!badgeMap.isEmpty()) {
                return badgeMap.get(badgeId);
            }
        }
        return null;
    }

    public static int zoomBadgeWidth(int height, int width, int scaleHeight) {
        // Integer math, multiplied before dividing, so the result truncates (height 25, 50x30
        // gives 41); a zero scaleHeight throws ArithmeticException.
        return height * width / scaleHeight;
    }

    public static Bitmap getBitmapFromResources(Context context, int resID) {
        Resources res = context.getResources();
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as an
        // image.
        Bitmap bmp = BitmapFactory.decodeResource(res, resID);
        return bmp;
    }

    /***
     * 判断是否有闪星
     */
    @Deprecated
    public static boolean isFlashStar(List<String> propList) {
        if (propList == null) return false;

        // True when any prop id is a starGradeMap key; the inner loop is an exact string match,
        // like containsKey.
        for (String propId : propList) {
            Set<String> starKeys = starGradeMap.keySet();
            for (String key : starKeys) {
                if (key.equals(propId)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String getFlashStarId(List<String> propList) {
        if (propList == null) return null;
        String starId = null;
        HFLog.e(TAG, "propList : " + propList.toString());
        // Returns the first matching id in propList order, not the highest grade; logs at error
        // level on every iteration.
        for (String propId : propList) {
            Set<String> starKeys = starGradeMap.keySet();
            HFLog.e(TAG, "starList : " + starKeys.toString());
            for (String key : starKeys) {
                if (key.equals(propId)) {
                    starId = propId;
                    return starId;
                }
            }
        }

        return starId;
    }

    /***
     * 读取闪星等级
     */
    public static int getFlashStarGrade(List<String> propList) {
        if (propList == null) return 0;
        int starGrade = 0;
        HFLog.e(TAG, "propList : " + propList.toString());
        // No early return, so the last matching id in the list decides the grade: ["8600","7117"]
        // gives 2, and no match gives 0.
        for (String propId : propList) {
            Set<String> starKeys = starGradeMap.keySet();
            HFLog.e(TAG, "starList : " + starKeys.toString());
            for (String key : starKeys) {
                if (key.equals(propId)) {
                    Integer _starGrade = (Integer) starGradeMap.get(propId);
                    if (_starGrade != null) {
                        starGrade = _starGrade;
                    } else {
                        starGrade = 0;
                    }
                }
            }
        }
        HFLog.e(TAG, "starGrade : " + starGrade);
        return starGrade;
    }

    /***
     * 获取闪星特效图片
     * @param id 道具ID
     * @param value 数值
     */
    public static String getUserStarEffect(final String id, final String value) {
        String imgUrl = "";
        try {
            // The cache is rebuilt whenever it is empty, so a build that found no config or no
            // valid entries is retried on the next call.
            if (CollectionUtils.isEmpty(starEffectCache)) {
                ArrayList<ShineStarEffectInfo> starInfos = new ArrayList<ShineStarEffectInfo>();
                // Without app config, starInfos stays an empty list and an empty map is stored.
                if (GetAppInfoRepository.INSTANCE.getAppConfigInfo() != null) {
                    starInfos = GetAppInfoRepository.INSTANCE.getAppConfigInfo().getShineStarEffect();
                }
                //转换map方便查找
                HashMap map = new HashMap();
                if (!CollectionUtils.isEmpty(starInfos)) {
                    for (ShineStarEffectInfo info : starInfos) {
                        // Entries with a null info, an empty id or an empty effect list are
                        // skipped; a repeated id keeps the later entry.
                        if (info != null && !TextUtils.isEmpty(info.getId()) && !CollectionUtils.isEmpty(info.getEffect())) {
                            map.put(info.getId(), info.getEffect());
                        }
                    }
                }
                starEffectCache = map;
            }

            if (!CollectionUtils.isEmpty(starEffectCache)) {
                List<StarEffectItem> effects = (List<StarEffectItem>) starEffectCache.get(id);
                // A non-numeric value throws here; the catch below logs it and returns "".
                int optimum = Integer.parseInt(value);
                if (!CollectionUtils.isEmpty(effects)) {
                    for (StarEffectItem item : effects) {
                        // Ranges are inclusive and the last matching item wins, e.g. value 15 with
                        // [0..10 → A] and [11..20 → B] gives B; no match or an unknown id gives
                        // "".
                        if (optimum >= item.getMin() && optimum <= item.getMax()) {
                            imgUrl = item.getPic();
                        }
                    }
                }
            }
        } catch (Exception e) {
            HFLog.eToFile(TAG, "获取闪星特效失败 --- 》 " + e.getMessage());
            imgUrl = "";
        }

        return imgUrl;
    }

    /***
     * 拖尾特效
     */
    public static String getUserStarTailEffect(final String id) {
        try {
            if (CollectionUtils.isEmpty(starTailEffectCache)) {

                // Returns early without storing a map, so the build is retried once config is
                // available.
                if (GetAppInfoRepository.INSTANCE.getAppConfigInfo() == null){
                    return "";
                }

                ArrayList<ShineStarEffectInfo> starInfos = GetAppInfoRepository.INSTANCE.getAppConfigInfo().getShineStarEffect();
                //转换map方便查找
                HashMap map = new HashMap();
                if (!CollectionUtils.isEmpty(starInfos)) {
                    for (ShineStarEffectInfo info : starInfos) {
                        if (info != null && !TextUtils.isEmpty(info.getId()) && !TextUtils.isEmpty(info.getTail())) {
                            map.put(info.getId(), info.getTail());
                        }
                    }
                }
                starTailEffectCache = map;
            }

            if (!CollectionUtils.isEmpty(starTailEffectCache)) {
                // An id absent from a non-empty cache returns null rather than "".
                return (String) starTailEffectCache.get(id);
            }
        } catch (Exception e) {
            HFLog.eToFile(TAG, "获取闪星特效失败 --- 》 " + e.getMessage());
        }
        return "";
    }

}
