/*
 * Turns a supplied or cached emoji configuration into lookup tables and one regular expression,
 * then uses them to find emotion texts in messages and to attach image spans to them. init loads
 * the config, analyzeConfig fills the group, text, info, picture-url and privilege tables, and
 * buildEmotionPattern compiles all texts into a single alternation, so each later lookup depends
 * on that order. The span methods, the message scanners and the common-emotion helpers all read
 * these shared tables through the single instance. Common emotions are seeded from chat groups, or
 * read from and written to the key-value store under one key. Keyboard tabs come in separately
 * through setExpressionTabList.
 */
package com.hf.baselib.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.hf.baselib.R;
import com.hf.baselib.bean.HfEmojiConfigListBean;
import com.hf.baselib.bean.HfEmojiEntity;
import com.hf.baselib.bean.HfEmojiResEntity;
import com.hf.baselib.bean.HfEmotionShowInfo;
import com.hf.baselib.bean.HfExpressKeyBoardTab;
import com.hf.baselib.widget.DraweeSpan;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * 表情解析类
 * 根据表情配置解析消息中的表情，并管理常用表情
 */
public class HfPhoneEmotionParser {
    public final String tag = "HfPhoneEmotionParser";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * because the constructor runs init, the first call also loads the cached config.
     */
    public static volatile HfPhoneEmotionParser instance;

    //常用表情
    public List commonUsedEmotions;
    //解析出来的 表情类型组
    public final Map<String, List<HfEmotionShowInfo>> groupEmotionMap;

    /**
     * Not filled from the config; it stays empty until setExpressionTabList, and while empty
     * getInitialGroupId falls back to "1" and getGroupSpanCount to 4.
     */
    public List<HfExpressKeyBoardTab> tabList = new ArrayList();

    //表情配置数据
    public HfEmojiConfigListBean configList;

    //所有的表情名称
    public final List<String> emotionTexts;
    //通用表情map
    public final Map<String, HfEmotionShowInfo> emotionInfoMap;
    //聊天表情的图片地址map
    public final Map<String, String> picUrlMap;

    //聊天表情list
    public final List<HfEmotionShowInfo> chatEmotionList;

    //表情的特权标识map
    public final Map<String, String> privilegedMap;
    //RegEx 用于匹配的正则表达式
    public Pattern emotionPattern;

    public static HfPhoneEmotionParser getInstance() {
        if (instance == null) {
            synchronized (HfPhoneEmotionParser.class) {
                // The second null check under the class lock stops two threads that both saw null
                // from building two instances.
                if (instance == null) {
                    instance = new HfPhoneEmotionParser();
                }
            }
        }
        return instance;
    }

    private HfPhoneEmotionParser() {
        groupEmotionMap = new HashMap<>();
        commonUsedEmotions = new ArrayList();
        emotionTexts = new ArrayList<>();

        picUrlMap = new HashMap<>();
        emotionInfoMap = new HashMap<>();
        chatEmotionList = new ArrayList<>();
        privilegedMap = new HashMap<>();

        // Runs only after every table exists, because init fills them; the first load therefore
        // happens on whichever thread first calls getInstance.
        init();
    }

    /**
     * Rebuilds the tables and pattern from the current config; if no config is set or cached,
     * analyzeConfig returns early and the previous tables and pattern stay in use.
     */
    public void init() {
        //先载入本地的数据
        HfEmojiConfigListBean confList = loadConfigFromCache();
        analyzeConfig(confList);
        buildEmotionPattern();
    }

    /**
     * 设置表情配置,用于显示和相关解析
     *
     * @param configList 表情列表
     */
    public void setConfigList(HfEmojiConfigListBean configList) {
        // Passing null makes init fall back to the config stored under "emoji_configs"; the given
        // config itself is not written to the store here.
        this.configList = configList;
        init();
    }

    /**
     * Returns the in-memory config when one is set; otherwise parses the JSON stored under
     * "emoji_configs" and keeps it in configList, so the store is read only until a config is
     * found. A parse failure is printed and leaves null.
     */
    public final HfEmojiConfigListBean loadConfigFromCache() {
        if (configList == null) {
            try {
                String configJson = HFKVStore.getString("emoji_configs", "");
                if (!TextUtils.isEmpty(configJson)) {
                    configList = JsonParseUtils.json2Obj(configJson, HfEmojiConfigListBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return configList;
    }

    public final void analyzeConfig(HfEmojiConfigListBean configBean) {
        // A null config, or one with no resource groups, is rejected before clearCaches runs, so
        // the tables from the last accepted config survive.
        if (configBean == null || configBean.getRes().size() == 0) {
            HFLog.dToFile(tag, "HfPhoneEmotionParser---analysisConfig fail");
            return;
        }
        clearCaches();
        // Read once before the loop: any non-empty saved entry, even "[]", turns off seeding for
        // the whole config.
        boolean hasSavedCommon = !TextUtils.isEmpty(HFKVStore.getString("emoji_cache_room", ""));
        HFLog.dToFile(tag, "HfPhoneEmotionParser---analysisConfig start");
        for (HfEmojiResEntity entity : configBean.getRes()) {
            String groupType = entity.getTitle();
            String groupId = entity.getId();
            String cols = entity.getCols();
            String chat = entity.getChat();
            String lineHeight = entity.getAd_line_height();
            List<HfEmojiEntity> singleList = entity.getList();
            // Groups without items get no entry in groupEmotionMap, so getGroupEmotionList returns
            // an empty list for them.
            if (CollectionUtils.isEmpty(singleList)) {
                continue;
            }
            List<HfEmotionShowInfo> groupList;
            // Two resource entries with the same id share one list, so their items are appended in
            // config order rather than replaced.
            if (groupEmotionMap.containsKey(groupId)) {
                groupList = groupEmotionMap.get(groupId);
                if (groupList == null) {
                    groupList = new ArrayList<>();
                    groupEmotionMap.put(groupId, groupList);
                }
            } else {
                groupList = new ArrayList<>();
                groupEmotionMap.put(groupId, groupList);
            }
            // Only groups whose chat flag is exactly "1" feed picUrlMap, chatEmotionList and the
            // common seed; other groups are still matched by emotionPattern and rendered by
            // addEmotionsSpans.
            boolean isChatExpression = TextUtils.equals(chat, "1");
            for (HfEmojiEntity emotionEntity : singleList) {
                String text = emotionEntity.getText();
                String picUrl = emotionEntity.getPic();
                String width = emotionEntity.getWidth();
                String height = emotionEntity.getHeight();
                String privileged = emotionEntity.getPrivileged();
                boolean showGif = TextUtils.equals("1", emotionEntity.getShow_gif());
                HfEmotionShowInfo emotionShowInfo = new HfEmotionShowInfo(groupId,
                        groupType,
                        width,
                        height,
                        cols,
                        chat,
                        emotionEntity.getId(),
                        text,
                        emotionEntity.getPic(),
                        emotionEntity.getGif(),
                        privileged,
                        emotionEntity.getSort(),
                        lineHeight,
                        showGif,
                        0L);
                groupList.add(emotionShowInfo);
                // Every text is appended, so a text used in two groups appears twice here, while
                // the maps below keep only the later group's entry.
                emotionTexts.add(text);
                emotionInfoMap.put(text, emotionShowInfo);
                privilegedMap.put(text, privileged);
                if (isChatExpression) {
                    picUrlMap.put(text, picUrl);
                    chatEmotionList.add(emotionShowInfo);
                    // Seeds at most 6 chat emotions, only when no common list is saved and only
                    // while the list is shorter than 6.
                    // clearCaches does not empty this list, so a later config adds nothing once 6
                    // are present.
                    if (!hasSavedCommon && commonUsedEmotions.size() < 6) {
                        emotionShowInfo.setUsedTime(System.currentTimeMillis());
                        commonUsedEmotions.add(emotionShowInfo);
                    }
                }
            }
        }
        HFLog.dToFile(tag, "HfPhoneEmotionParser---analysisConfig end");
    }

    /**
     * Empties the per-config tables but not tabList, configList or emotionPattern; the pattern
     * changes only when buildEmotionPattern compiles a new one.
     */
    public final void clearCaches() {
        groupEmotionMap.clear();
        emotionTexts.clear();

        emotionInfoMap.clear();
        picUrlMap.clear();
        privilegedMap.clear();
        chatEmotionList.clear();
    }

    public final void buildEmotionPattern() {
        // With no texts the method returns early and leaves emotionPattern as it was, which is
        // null on a first load without config.
        if (CollectionUtils.isEmpty(emotionTexts)) {
            return;
        }
        // Alternatives are ordered longest first, so at any position the longest matching text
        // wins. Each text is quoted, so for texts "/a" and "/b" the result is (\Q/a\E|\Q/b\E). The
        // trailing '|' is then replaced by ')'.
        List<String> sortedTexts = new ArrayList<>(emotionTexts);
        Collections.sort(sortedTexts, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // The length difference sorts longest first; texts of equal length keep their
                // relative order because Collections.sort is stable.
                return b.length() - a.length();
            }
        });
        StringBuilder finalPatterns = new StringBuilder(emotionTexts.size() * 3);
        finalPatterns.append('(');
        for (String temp : sortedTexts) {
            finalPatterns.append(Pattern.quote(temp));
            finalPatterns.append('|');
        }
        finalPatterns.replace(finalPatterns.length() - 1, finalPatterns.length(), ")");
        emotionPattern = Pattern.compile(finalPatterns.toString());
    }

    /**
     * 功能描述: 添加基础表情解析。
     * 使用实体中的url进行匹配。如果存在图片则进行添加
     *
     * @param msg 待解析消息
     */
    public Spannable addBasicEmotionSpans(CharSequence msg) {
        // Copies msg into a new builder, so the caller's text is not modified; with no pattern
        // built, the copy comes back without spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        if (emotionPattern != null) {
            Matcher matcher = emotionPattern.matcher(msg);
            while (matcher.find()) {
                String key = matcher.group();
                // Only chat emotions have an entry in picUrlMap; other matched texts stay plain.
                // Each span is a fixed dp_22 square built from the static picture url, unlike the
                // ratio-keeping size in addEmotionsSpans.
                if (picUrlMap.containsKey(key)) {
                    int focusTag = R.drawable.icon_empty;
                    int emojiSize = DensityUtil.getResourcesDimension(R.dimen.dp_22);
                    String picUrl = picUrlMap.get(key);
                    builder.setSpan(new DraweeSpan.Builder(picUrl)
                            .setLayout(emojiSize, emojiSize)
                            .setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), focusTag))
                            .build(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * 添加表情解析。 主要用于含有gif的表情
     *
     * @param msg 待解析文本。一般是消息
     * @return Spannable 解析后的文本
     */
    public Spannable addEmotionsSpans(CharSequence msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        if (emotionPattern != null) {
            try {
                // Global gif switch: a gif url is used only when this switch, the emotion's own
                // show-gif flag and a non-empty gif url all hold; otherwise the static picture url
                // is used.
                boolean showGif = SDKVersionChecker.isParseGifExpressions();
                Matcher matcher = emotionPattern.matcher(msg);
                while (matcher.find()) {
                    String emotionTextInfo = matcher.group();
                    if (emotionInfoMap.containsKey(emotionTextInfo)) {
                        //库中存在，进行表情解析。
                        HfEmotionShowInfo showInfo = emotionInfoMap.get(emotionTextInfo);
                        String heightStr = showInfo.getShowHeight();
                        int height = CharacterUtils.Companion.convertToInt(heightStr);
                        String smallUrl = showInfo.getPicUrl();
                        //必须有地址，否则进行无法显示gif表情
                        String gifSrc = showInfo.getGifUrl();
                        gifSrc = (showInfo.getShowGif() && showGif && !TextUtils.isEmpty(gifSrc)) ? gifSrc : smallUrl;
                        float width = CharacterUtils.Companion.convertToFloat(showInfo.getWidth());
                        float originalHeight = CharacterUtils.Companion.convertToFloat(showInfo.getHeight());
                        // showHeight is treated as dp and converted to pixels; when that gives 0,
                        // the span falls back to 17 dp, for example 51 px at density 3.
                        int heightDip = DensityUtil.dip2px(height);
                        if (heightDip == 0) {
                            heightDip = (int) (17 * DensityUtil.getScreenDensity());
                        }
                        // Keeps the source aspect ratio. For example, width 40 and height 20 at 34
                        // px height gives 68 px. A missing source height gives a square span.
                        int widthDip = originalHeight > 0 ? (int) (width / originalHeight * heightDip) : heightDip;
                        setSpanForUrl(gifSrc, widthDip, heightDip, builder, matcher);
                    }
                }
            } catch (Exception e) {
                // Any failure stops the scan; spans already set are kept, and the partly processed
                // builder is still returned.
                e.printStackTrace();
            }
        }
        return builder;

    }

    /**
     * 功能描述:设置解析后的url到spannbuilder
     *
     * @param loadUrl         图片地址
     * @param widthDip        宽度
     * @param heightDip       高度
     * @param spannbuilder    需要添加的spanbuilder
     * @param currMatcher     待处理的matcher
     */

    public final void setSpanForUrl(String loadUrl,
                               int widthDip,
                               int heightDip,
                               SpannableStringBuilder spannbuilder,
                               Matcher currMatcher) {
        int emoticonPlaceholderRes = R.drawable.hfemoji_placeholder;
        HFLog.dToFile(tag, "loadUrl: " + loadUrl);
        // An empty url only logs, so that match stays as typed text.
        if (TextUtils.isEmpty(loadUrl)) {
            HFLog.dToFile(tag, "loadUrl is empty or null.");
            return;
        }
        // A failure while building the span is logged and swallowed, so one bad url does not end
        // the caller's matching loop.
        try {
            DraweeSpan.Builder builder = new DraweeSpan.Builder(loadUrl).setShowAnimaImmediately(true).setLayout(widthDip, heightDip);
            if (emoticonPlaceholderRes != 0) {
                builder.setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), emoticonPlaceholderRes));
            }
            // The span covers the matcher's current match, so this must be called while
            // currMatcher still sits on that match.
            spannbuilder.setSpan(builder.build(), currMatcher.start(), currMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HFLog.d(tag, "DraweeSpan created successfully for loadUrl: " + loadUrl);
        } catch (Exception e) {
            HFLog.e(tag, "Failed to create DraweeSpan for loadUrl: " + loadUrl + e.getMessage());
        }
    }

    /**
     * 检查消息内容中是否包含非受限（privileged 不为 "0"）的表情关键字
     *
     * @param content 消息内容
     * @return true 包含，false 不包含
     */
    public boolean checkMsgContentContainsKey(String content) {
        if (emotionPattern == null || CollectionUtils.isEmpty(emotionTexts)) {
            return false;
        }
        //eg: /偷乐/疑惑/难过，提取【偷乐】【疑惑】【难过】
        Matcher matcher = emotionPattern.matcher(content);
        while (matcher.find()) {
            String key = matcher.group();
            if (emotionTexts.contains(key)) {
                String privileged = privilegedMap.get(key);
                // Returns true at the first matched text whose flag is anything but "0", including
                // a missing flag; with "/a" flagged "0" and "/b" flagged "1", "x/a" gives false
                // and "/a/b" gives true.
                if (!TextUtils.equals(privileged, "0")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 功能描述: 获取消息中的表情数据
     *
     * @param content 待处理的数据
     */
    public List<HfEmotionShowInfo> getEmotionsFromMsg(String content) {
        List<HfEmotionShowInfo> info = new ArrayList<>();
        if (emotionPattern == null || CollectionUtils.isEmpty(emotionTexts)) {
            return info;
        }
        // Content without '/' returns an empty list without running the pattern, so texts lacking
        // a slash are never reported here.
        if (TextUtils.isEmpty(content) || !content.contains("/")) {
            return info;
        }
        //eg: /偷乐/疑惑/难过，提取【偷乐】【疑惑】【难过】
        Matcher matcher = emotionPattern.matcher(content);
        while (matcher.find()) {
            String key = matcher.group();
            // Results follow match order and repeat for repeated texts; for example, "/a/a" yields
            // the same object twice.
            if (emotionTexts.contains(key)) {
                //存在于所有表情中。
                HfEmotionShowInfo temp = emotionInfoMap.get(key);
                if (temp != null) {
                    info.add(temp);
                }
            }
        }
        return info;
    }

    /**
     * 添加通用表情
     */
    public HfEmotionShowInfo addToCommonEmotion(List<HfEmotionShowInfo> emotionList) {
        HfEmotionShowInfo temp = null;
        // Takes the first chat emotion, by contains, that is in neither the given list nor the
        // common list. If none qualifies, nothing is appended and null is returned.
        for (HfEmotionShowInfo showInfo : chatEmotionList) {
            //不存在于当前列表中
            if (!emotionList.contains(showInfo) && !commonUsedEmotions.contains(showInfo)) {
                showInfo.setUsedTime(System.currentTimeMillis());
                temp = showInfo;
                break;
            }
        }
        //追加传入列表
        if (temp != null) {
            // Only the given list grows; commonUsedEmotions is left unchanged by this method.
            emotionList.add(temp);
        }
        return temp;
    }

    /**
     * 功能描述: 获取常用表情
     */
    public List<HfEmotionShowInfo> getCommonUsedEmotionList() {
        // Reads the "emoji_cache_room" entry only when the in-memory list is empty. analyzeConfig
        // seeds entries only when nothing is saved under that entry.
        if (CollectionUtils.isEmpty(commonUsedEmotions)) {
            String result = HFKVStore.getString("emoji_cache_room", "");
            List<HfEmotionShowInfo> cacheInfo = JsonParseUtils.json2List(result, new TypeToken<List<HfEmotionShowInfo>>() {
            }.getType());
            // When json2List gives null, the list stays empty and the store is read again on the
            // next call.
            if (cacheInfo != null) {
                commonUsedEmotions.addAll(cacheInfo);
            }
        }
        // The live list is returned, not a copy, so a caller's edits change the cached common
        // emotions directly.
        return commonUsedEmotions;
    }

    /**
     * 常用表情列表
     */
    public List<HfEmotionShowInfo> commonUsedEmotionList() {
        // Despite the name, returns a copy of the first tab's group, or group "1" when no tabs are
        // set, and not commonUsedEmotions.
        return HfPhoneEmotionParser.getInstance().getGroupEmotionList(HfPhoneEmotionParser.getInstance().getInitialGroupId());
    }

    /**
     * 更新表情列表到本地
     */
    public void updateCommonUsedEmotionList(List<HfEmotionShowInfo> commonEmotions) {
        try {
            // Keeps the caller's list itself, so later edits to it show up in
            // getCommonUsedEmotionList; once an entry is saved, analyzeConfig no longer seeds
            // common emotions.
            this.commonUsedEmotions = commonEmotions;
            HFKVStore.put("emoji_cache_room", JsonParseUtils.obj2Json(commonEmotions));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能描述: 获取单个表情
     *
     * @param text 表情显示文本
     */
    public HfEmotionShowInfo getEmotionShowInfo(String text) {
        // Returns null for an unknown text.
        if (emotionInfoMap.containsKey(text)) {
            return emotionInfoMap.get(text);
        }
        return null;
    }


    /**
     * 获取默认常用分组
     *
     * @return 默认常用分组ID
     */
    public String getInitialGroupId() {
        // The first tab decides the default group; "1" is used when no tabs were set.
        if (CollectionUtils.isEmpty(tabList)) {
            return "1";
        }
        HfExpressKeyBoardTab tab = tabList.get(0);
        return tab.getId();
    }

    /**
     * 获取指定分组的表情数据
     *
     * @param selectId 分组ID
     * @return 当前分组ID下的表情数据
     */
    public List<HfEmotionShowInfo> getGroupEmotionList(String selectId) {
        // Builds a fresh list, empty for unknown or empty groups, so callers may reorder it
        // without touching groupEmotionMap; the HfEmotionShowInfo objects inside are shared.
        List<HfEmotionShowInfo> multiList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(groupEmotionMap) &&
                !CollectionUtils.isEmpty(groupEmotionMap.get(selectId))) {
            multiList.addAll(groupEmotionMap.get(selectId));
        }
        return multiList;
    }

    /**
     * 获取gridview的列数
     *
     * @return 列数
     */
    public int getGroupSpanCount(String tabId) {
        if (CollectionUtils.isEmpty(tabList)) {
            return 4;
        }
        // 0 means no tab matched; a missing tab and cols that convert to 0 both end at the default
        // 4, while cols "8" gives 8.
        int spanCount = 0;
        for (HfExpressKeyBoardTab expressTab : tabList) {
            if (TextUtils.equals(tabId, expressTab.getId())) {
                String cols = expressTab.getCols();
                spanCount = CharacterUtils.Companion.convertToInt(cols);
                break;
            }
        }
        //取默认列数为4.
        if (spanCount == 0) {
            spanCount = 4;
        }
        return spanCount;
    }


    /**
     * 设置表情界面，所有的数据
     *
     * @param list 所有的数据
     */
    public void setExpressionTabList(@NotNull List<HfExpressKeyBoardTab> list) {
        // Stores the caller's list by reference, so later changes to it are seen here.
        this.tabList = list;
    }

    /**
     * 表情界面，所有的分组数据
     */
    public List<HfExpressKeyBoardTab> getExpressionTabList() {
        // Resets the selection on the shared tab objects so only index 0 is selected, then returns
        // the stored list itself.
        for (int i = 0; i < tabList.size(); i++) {
            HfExpressKeyBoardTab tab = tabList.get(i);
            if (i == 0) {
                tab.setSelect(true);
            } else {
                tab.setSelect(false);
            }

        }
        return tabList;
    }

    /**
     * 功能描述: 获取聊天表情分组列表
     */
    public List<HfExpressKeyBoardTab> getSingleCommonTabList() {
        List<HfExpressKeyBoardTab> newList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(tabList)) {
            for (HfExpressKeyBoardTab expressKeyboardTab : tabList) {
                // Every chat tab is marked selected on the shared objects, which also changes the
                // flags seen through getExpressionTabList until that method resets them.
                if (TextUtils.equals("1", expressKeyboardTab.getChat())) {
                    expressKeyboardTab.setSelect(true);
                    newList.add(expressKeyboardTab);
                }
            }
        }
        return newList;
    }

}
