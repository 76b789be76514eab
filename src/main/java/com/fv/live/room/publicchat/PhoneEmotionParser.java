/*
 * Process-wide singleton that turns an emoji config into lookup tables and renders emoji codes in
 * chat text as image spans. Construction runs init: the config is loaded from the key-value store,
 * analysisConfig indexes every entry by group, text, privilege and picture URL, and buildPattern
 * compiles one regex from every text key. The span, search and lookup methods all share that
 * pattern and those maps, so buildPattern must follow analysisConfig whenever the config changes.
 * Keyboard tabs are supplied separately through setExpressionTabList and drive the group id,
 * column count and send type lookups. The common-used list is seeded from the config or the store
 * and persisted under "emoji_cache_room".
 */
package com.fv.live.room.publicchat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fv.live.room.R;
import com.fv.live.room.publicchat.bean.EmojiConfigListBean;
import com.fv.live.room.publicchat.bean.EmojiEntity;
import com.fv.live.room.publicchat.bean.EmojiResEntity;
import com.fv.live.room.publicchat.bean.EmotionShowInfo;
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab;
import com.google.gson.reflect.TypeToken;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselib.utils.SDKVersionChecker;
import com.hf.baselib.widget.DraweeSpan;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class PhoneEmotionParser {

    public volatile static PhoneEmotionParser instance;
    public final String tag = "PhoneEmotionParser";
    /**
     * Cached config; once non-null, loadConfigFromCache returns it without reading the store
     * again.
     */
    public EmojiConfigListBean configList;
    //侧边软键盘tablayout
    public List<ExpressKeyBoardTab> expressionTabs = new ArrayList<>();
    //每个分组表情集合
    public final Map<String, List<EmotionShowInfo>> groupEmotions = new HashMap<>();
    //常用表情
    public List<EmotionShowInfo> commonUsedEmotions = new ArrayList<>();
    //用于构建正则的字符list
    public final List<String> emotionKeys = new ArrayList<>();
    //构建正则表达式
    public Pattern emotionPattern;

    /**
     * Holds only emotions from chat groups (chat "1"); addBasicEmotionSpans renders just these.
     */
    public final Map<String, String> picUrlByText = new HashMap<>();
    /**
     * Holds emotions from every group. When the same text appears in two groups, the one parsed
     * last wins.
     */
    public final Map<String, EmotionShowInfo> emotionByText = new HashMap<>();
    //可用表情集合
    public final List<EmotionShowInfo> usableEmotions = new ArrayList<>();
    //表情特权
    public final Map<String, String> privilegedByText = new HashMap<>();

    /**
     * Returns null for text that no parsed emotion uses.
     */
    public EmotionShowInfo getEmotionShowInfo(String text) {
        if (emotionByText.containsKey(text)) {
            return emotionByText.get(text);
        }
        return null;
    }

    /**
     * Linear search inside one group for the first emotion with an equal eId. Returns null when
     * the group is unknown or empty.
     */
    public EmotionShowInfo getEmotionShowInfo(String groupId, String eId) {
        List<EmotionShowInfo> tList = groupEmotions.get(groupId);
        if (CollectionUtils.isEmpty(tList)) {
            return null;
        }
        for (EmotionShowInfo tE : tList) {
            if (TextUtils.equals(eId, tE.getEId())) {
                return tE;
            }
        }
        return null;
    }

    /**
     * Private, and runs init, so the first getInstance call already reads the cache and builds the
     * pattern.
     */
    private PhoneEmotionParser() {
        init();
    }

    public static PhoneEmotionParser getInstance() {
        if (instance == null) {
            synchronized (PhoneEmotionParser.class) {
                if (instance == null) {
                    instance = new PhoneEmotionParser();
                }
            }
        }
        return instance;
    }


    /**
     * A null config or an empty res list returns before clearCaches, so the previous tables stay
     * as they were. A valid config first clears every table except commonUsedEmotions, so a second
     * call rebuilds from scratch rather than merging.
     */
    public final void analysisConfig(EmojiConfigListBean configList) {
        if (configList == null || configList.getRes().size() == 0) {
            HFLog.dToFile(tag, "PhoneEmotionParser---analysisConfig fail");
            return;
        }
        clearCaches();
        HFLog.dToFile(tag, "PhoneEmotionParser---analysisConfig start");
        // Checked once before the loop. A saved common list means seeding is skipped, and
        // getCommonUsedEmotionList later loads the saved list from the store instead.
        boolean hasSavedCommon = !TextUtils.isEmpty(HFKVStore.getString("emoji_cache_room", ""));
        List<EmotionShowInfo> emotions;
        for (EmojiResEntity res : configList.getRes()) {
            String groupTitle = res.getTitle();
            String gId = res.getId();
            String cols = res.getCols();
            String chat = res.getChat();
            String line_height = res.getAd_line_height();
            int send_type = res.getSend_type();
            String privileged;
            List<EmojiEntity> list = res.getList();
            // Groups with no entries are skipped, so they never get a groupEmotions entry and
            // getGroupEmotionList returns an empty list for them.
            if (CollectionUtils.isEmpty(list)){
                continue;
            }

            // Gets the group's list or creates it, also replacing a null value, so two res entries
            // with the same id add to one list.
            if (groupEmotions.containsKey(gId)) {
                emotions = groupEmotions.get(gId);
                if (emotions == null) {
                    emotions = new ArrayList<>();
                    groupEmotions.put(gId, emotions);
                }
            } else {
                emotions = new ArrayList<>();
                groupEmotions.put(gId, emotions);
            }

            //是否为常见表情tab
            boolean isChatGroup = TextUtils.equals(chat, "1");
            for (EmojiEntity entity : list) {
                String eId = entity.getId();
                String text = entity.getText();
                String title = entity.getTitle();
                String picUrl = entity.getPic();
                String gifUrl = entity.getGif();
                List<String> gifList = entity.getGif_list();
                String eWidth = entity.getWidth();
                String eHeight = entity.getHeight();
                privileged = entity.getPrivileged();
                String sort = entity.getSort();
                boolean showGif = TextUtils.equals("1", entity.getShow_gif());
                int lockLevel = entity.getUnlock_level();
                String lockTips = entity.getLock_tips();
                EmotionShowInfo info = new EmotionShowInfo(gId, groupTitle, eWidth, eHeight, cols, chat, eId, text,
                        title, picUrl, gifUrl, privileged, sort, line_height, showGif, 0L, send_type, gifList, lockLevel,lockTips);
                emotions.add(info);
                // Keys are appended without a duplicate check, so text repeated across groups
                // appears more than once here.
                emotionKeys.add(text);
                emotionByText.put(text, info);
                // The value may be null when the entity has no privileged field;
                // checkMsgContentContainsKey treats that like any value other than "0".
                privilegedByText.put(text,privileged);
                if (isChatGroup) {
                    picUrlByText.put(text, picUrl);
                    usableEmotions.add(info);
                    // When no common list is saved in the store, seeds it with the first six
                    // chat-group emotions, each stamped with the current time.
                    if (!hasSavedCommon && commonUsedEmotions.size() < 6) {
                        info.setUsedTime(System.currentTimeMillis());
                        commonUsedEmotions.add(info);
                    }
                }
            }
        }
        HFLog.dToFile(tag, "PhoneEmotionParser---analysisConfig end");
    }

    /**
     * Renders only chat-group emotions, each as a fixed 23dp square span over the matched text.
     * Text that matches the pattern but belongs to another group is left as plain text. Without a
     * pattern the input comes back unchanged.
     */
    public Spannable addBasicEmotionSpans(CharSequence chatString) {
        SpannableStringBuilder chatMessage = new SpannableStringBuilder(chatString);
        if (emotionPattern == null) {
            return chatMessage;
        }
        Matcher matcher = emotionPattern.matcher(chatString);
        while (matcher.find()) {
            String matchText = matcher.group();
            if (picUrlByText.containsKey(matchText)) {
                int emotionSize = DensityUtil.getResourcesDimension(R.dimen.dp_23);
                String picUrl = picUrlByText.get(matchText);
                chatMessage.setSpan(new DraweeSpan.Builder(picUrl)
                        .setLayout(emotionSize, emotionSize)
                        .setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), R.drawable.emoji_placeholder))
                        .build(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return chatMessage;
    }


    /**
     * Renders an emotion from any group, sized from its configured show height and aspect ratio.
     * Any exception stops the loop, and the spans set so far are returned.
     */
    public Spannable addEmotionsSpans(CharSequence chatString) {
        SpannableStringBuilder chatMessage = new SpannableStringBuilder(chatString);
        if (emotionPattern == null) {
            return chatMessage;
        }
        try {
            boolean isParseGif = SDKVersionChecker.isParseGifExpressions();
            Matcher matcher = emotionPattern.matcher(chatString);
            while (matcher.find()) {
                String matchText = matcher.group();
                if (emotionByText.containsKey(matchText)) {
                    EmotionShowInfo info = emotionByText.get(matchText);
                    int showHeight = CharacterUtils.Companion.convertToInt(info.getShowHeight());
                    String picUrl = info.getPicUrl();
                    String gifUrl = info.getGifUrl();
                    boolean isGif = info.getShowGif();

                    // Keeps the configured aspect ratio. For example, width 40 and height 20 give
                    // ratio 2; showHeight 20 at density 3 gives a 60px height and a 120px width. A
                    // missing height gives a square span.
                    float height = CharacterUtils.Companion.convertToFloat(info.getHeight());
                    float ratio = height > 0 ? CharacterUtils.Companion.convertToFloat(info.getWidth()) / height : 1;

                    int emotionHeight = DensityUtil.dip2px(showHeight);
                    // When the show height converts to 0, a 17dp height is used instead; at
                    // density 3 that is 51px.
                    emotionHeight = (emotionHeight == 0) ? (int) (DensityUtil.getScreenDensity() * 17) : emotionHeight;
                    int emotionWidth = (int) (ratio * emotionHeight);

                    String url;
                    // The GIF is used only when the emotion asks for it, the device check allows
                    // it and a GIF URL is present. Otherwise the static picture is used.
                    if (isGif && isParseGif && !TextUtils.isEmpty(gifUrl)) {
                        url = gifUrl;
                    } else {
                        url = picUrl;
                    }
                    renderEmotionSpan(url, emotionWidth, emotionHeight, chatMessage, matcher);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatMessage;
    }


    /**
     * Picks the first usable emotion that is in neither list and appends it to commonList. If
     * every one is taken, nothing is appended and null is returned.
     */
    public EmotionShowInfo addToCommonEmotion(List<EmotionShowInfo> commonList) {
        EmotionShowInfo newEmotion = null;
        for (EmotionShowInfo emotion : usableEmotions) {
            if (!commonList.contains(emotion) && !commonUsedEmotions.contains(emotion)) {
                newEmotion = emotion;
                // The used time is set on the shared instance, the same object held in
                // usableEmotions and emotionByText.
                newEmotion.setUsedTime(System.currentTimeMillis());
                break;
            }
        }
        if (newEmotion != null) {
            commonList.add(newEmotion);
        }
        return newEmotion;
    }

    /**
     * A parse failure is swallowed and leaves configList null, so init then passes null and
     * analysisConfig logs a failure and returns.
     */
    public final EmojiConfigListBean loadConfigFromCache() {
        try {
            if (configList == null) {
                String jsonStr = HFKVStore.getString("emoji_configs", "");
                if (!TextUtils.isEmpty(jsonStr)) {
                    configList = JsonParseUtils.json2Obj(jsonStr, EmojiConfigListBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configList;
    }

    /**
     * Builds one alternation like (\Q/a\E|\Q/b\E). Pattern.quote makes keys with regex characters
     * match literally. Alternatives are ordered longest first, so at any position the longest
     * matching key wins.
     */
    public final void buildPattern() {
        if (CollectionUtils.isEmpty(emotionKeys)) {
            return;
        }
        List<String> sortedKeys = new ArrayList<>(emotionKeys);
        // Sorted on a copy, so emotionKeys keeps config order for its other readers.
        Collections.sort(sortedKeys, (a, b) -> b.length() - a.length());
        StringBuilder stringBuilder = new StringBuilder(emotionKeys.size() * 3);
        stringBuilder.append('(');
        for (String key : sortedKeys) {
            stringBuilder.append(Pattern.quote(key)).append('|');
        }
        // Swaps the trailing '|' for the closing parenthesis; the empty-key check above guarantees
        // there is at least one key before it.
        stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), ")");
        emotionPattern = Pattern.compile(stringBuilder.toString());
    }

    /**
     * True as soon as one matched key is not marked privileged "0". A key with privilege "1" or no
     * privilege value at all counts, while a message holding only "0" keys returns false. There is
     * no pattern or there are no keys yields false.
     */
    public boolean checkMsgContentContainsKey(String text) {
        if (emotionPattern == null || CollectionUtils.isEmpty(emotionKeys)) {
            return false;
        }
        Matcher matcher = emotionPattern.matcher(text);
        while (matcher.find()) {
            String matchText = matcher.group();
            if (emotionKeys.contains(matchText)  && !TextUtils.equals(privilegedByText.get(matchText),"0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the name, returns a copy of the first tab's group list rather than
     * commonUsedEmotions. It falls back to group "1" when no tabs are set.
     */
    public List<EmotionShowInfo> commonUsedEmotionList() {
        return PhoneEmotionParser.getInstance().getGroupEmotionList(PhoneEmotionParser.getInstance().getInitialGroupId());
    }


    /**
     * An empty URL leaves the matched text unstyled. The span covers the matcher's current match,
     * so this must be called inside a find loop before the next find.
     */
    public final void renderEmotionSpan(String picUrl, int emotionWidth, int emotionHeight, SpannableStringBuilder sb, Matcher matcher) {
        int placeHolderImg = R.drawable.emoji_placeholder;
        if (!TextUtils.isEmpty(picUrl)) {
            DraweeSpan.Builder builder = new DraweeSpan.Builder(picUrl).setShowAnimaImmediately(true).setLayout(emotionWidth, emotionHeight);
            if (placeHolderImg != 0) {
                builder.setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), placeHolderImg));
            }
            sb.setSpan(builder.build(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Leaves commonUsedEmotions, expressionTabs, configList and emotionPattern untouched. The
     * pattern only changes when buildPattern runs again.
     */
    public final void clearCaches() {
        groupEmotions.clear();
        emotionKeys.clear();
        emotionByText.clear();
        picUrlByText.clear();
        privilegedByText.clear();
        usableEmotions.clear();
    }

    /**
     * Lazily fills the list from the store only while it is empty, then returns the live list, not
     * a copy. An empty or unparsable stored string leaves the list empty when the parser returns
     * null.
     */
    public List<EmotionShowInfo> getCommonUsedEmotionList() {
        if (CollectionUtils.isEmpty(commonUsedEmotions)) {
            String commonEmojiStr = HFKVStore.getString("emoji_cache_room", "");
            List<EmotionShowInfo> tList = JsonParseUtils.json2List(commonEmojiStr, new TypeToken<List<EmotionShowInfo>>() {
            }.getType());
            if (tList != null) {
                commonUsedEmotions.addAll(tList);
            }
        }
        return commonUsedEmotions;
    }

    /**
     * Returns matched emotions in order of appearance, repeats included. Content without a "/"
     * returns an empty list without running the regex.
     */
    public List<EmotionShowInfo> getEmotionsFromMsg(String content) {
        List<EmotionShowInfo> emotions = new ArrayList<>();
        if (emotionPattern == null
                || CollectionUtils.isEmpty(emotionKeys)
                || TextUtils.isEmpty(content) ||!content.contains("/")) {
            return emotions;
        }
        Matcher matcher = emotionPattern.matcher(content);
        while (matcher.find()) {
            String emotion = matcher.group();
            if (emotionKeys.contains(emotion)) {
                EmotionShowInfo showInfo = emotionByText.get(emotion);
                if (showInfo != null) {
                    emotions.add(showInfo);
                }
            }
        }
        return emotions;
    }

    /**
     * Mutates the shared tab objects so that only index 0 is selected, then returns the same list
     * instance.
     */
    public List<ExpressKeyBoardTab> getExpressionTabList() {
        for (int i = 0; i < expressionTabs.size(); i++) {
            ExpressKeyBoardTab bean = expressionTabs.get(i);
            if (i == 0) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        return expressionTabs;
    }

    /**
     * Returns a copy, so callers may modify it without touching groupEmotions.
     */
    public List<EmotionShowInfo> getGroupEmotionList(String currentGroup) {
        List<EmotionShowInfo> emotions = new ArrayList<>();
        if (CollectionUtils.isEmpty(groupEmotions)
                || CollectionUtils.isEmpty(groupEmotions.get(currentGroup))) {
            return emotions;
        }
        emotions.addAll(groupEmotions.get(currentGroup));
        return emotions;
    }

    /**
     * Returns 0 when no tabs are set or none has the given id.
     */
    public int getGroupSendType(String currentGroup) {
        if (CollectionUtils.isEmpty(expressionTabs)) {
            return 0;
        }
        for (ExpressKeyBoardTab tExpTab : expressionTabs) {
            if (TextUtils.equals(currentGroup,tExpTab.getId())) {
                return tExpTab.getSend_type();
            }
        }
        return 0;
    }

    /**
     * Falls back to 4 columns when there are no tabs, no tab matches, or the tab's cols converts
     * to 0. For example, cols "6" gives 6 and cols "" gives 4.
     */
    public int getGroupSpanCount(String currentGroup) {
        int spanCount = 0;
        if (CollectionUtils.isEmpty(expressionTabs)) {
            return 4;
        }
        for (ExpressKeyBoardTab expressKeyBoardTab : expressionTabs) {
            if (TextUtils.equals(currentGroup, expressKeyBoardTab.getId())) {
                String cols = expressKeyBoardTab.getCols();
                spanCount = CharacterUtils.Companion.convertToInt(cols);
                break;
            }
        }
        return spanCount == 0 ? 4 : spanCount;
    }

    public String getInitialGroupId() {
        return CollectionUtils.isEmpty(expressionTabs) ? "1" : expressionTabs.get(0).getId();
    }

    //返回非特殊用途表情tab(即chat == "1")
    public List<ExpressKeyBoardTab> getSingleCommonTabList() {
        List<ExpressKeyBoardTab> tList = new ArrayList<>();
        if (CollectionUtils.isEmpty(expressionTabs)){
            return tList;
        }
        for (ExpressKeyBoardTab tE : expressionTabs){
            if (TextUtils.equals("1",tE.getChat())){
                // Every returned tab is marked selected, and the flag is set on the shared tab
                // objects.
                tE.setSelect(true);
                tList.add(tE);
            }
        }
        return tList;
    }

    /**
     * The order matters: the pattern is compiled from the keys that analysisConfig just collected.
     */
    public void init() {
        EmojiConfigListBean configList = loadConfigFromCache();
        analysisConfig(configList);
        buildPattern();
    }


    /**
     * Setting a non-null config makes init use it directly instead of the store. The new config is
     * not written back to the store here.
     */
    public void setConfigList(EmojiConfigListBean configList) {
        this.configList = configList;
        init();
    }


    /**
     * Stores the caller's list reference itself; the tab lookups read this list.
     */
    public void setExpressionTabList(List<ExpressKeyBoardTab> expressionTabs) {
        this.expressionTabs = expressionTabs;
    }


    /**
     * The in-memory list is replaced before serializing, so a failure in JSON conversion or
     * storage still leaves the new list active but unsaved.
     */
    public void updateCommonUsedEmotionList(List<EmotionShowInfo> commonList) {
        try {
            this.commonUsedEmotions = commonList;
            String cacheJson = JsonParseUtils.obj2Json(commonList);
            HFKVStore.put("emoji_cache_room", cacheJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
