/*
 * Renders one public chat message into a DraweeTextView as a single spannable. The spannable holds
 * an icon prefix, then the sender label with an optional " 对 " target name, then the message
 * content. onStyle builds the name line and the icons in two builders. It inserts a tail light
 * after the sender label, then appends the coloured content, and then puts the icons at the front.
 * The length before the content was added limits where the nickname and "对" spans may go.
 * Supreme-mystery senders skip mood, name plate, achievements, shine star, fans card, badges and
 * tail light, and get the highlight colour. After the text is set, a bubble background and padding
 * are applied.
 */
package com.fv.live.room.publicchat.style;

import android.graphics.drawable.NinePatchDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.msg.R;
import com.fv.live.room.publicchat.PhoneEmotionParser;
import com.fv.live.room.publicchat.PublicChatBubbleCache;
import com.fv.live.room.util.PropManager;
import com.hf.baselib.bean.Badge;
import com.hf.baselib.bean.NamePlateConfig;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.TailLightConfig;
import com.hf.baselib.bean.TailLightInfo;
import com.hf.baselib.bean.UserLevelWrapBean;
import com.hf.baselib.bean.UserWealthLevelImgInfo;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.config.TailLightConfigManager;
import com.hf.baselib.router.UserLevelService;
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselib.utils.ColorfulNickNameManager;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.Html2TextUtil;
import com.hf.baselib.utils.PropParseUtil;
import com.hf.baselib.widget.ColorfulNickNameSpan;
import com.hf.baselib.widget.DraweeSpan;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class PublicChatStyle implements IChatStyle {

    public static final String TAG = "PublicChatStyle";
    /**
     * Resolved from resources in the constructor: textColor colours the content and the "对" word,
     * nameColor is the default target-name colour, and highlightColor is used for supreme-mystery
     * senders and targets.
     */
    public int textColor ;
    public int nameColor ;
    public final int highlightColor;

    /**
     * Resolved through the ARouter path when the style is created; it supplies level names, level
     * images and badge lookups by numeric id.
     */
    public UserLevelService userLevelService = (UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation();

    public final String packageName;
    public final boolean anonymous;
    public final String selfId;
    public static final String USER_GENERAL_MANAGE = "10";
    public static final String USER_MANAGE = "7";

    /**
     * All colours and the package name come from the context held by ContextHolder. selfId is
     * compared with each message's sender id to pick the anchor branch in onStyle.
     */
    public PublicChatStyle(String selfId) {
        this.selfId = selfId;
        packageName = ContextHolder.INSTANCE.getContext().getPackageName();
        textColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.white);
        nameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.color.full_chat_name);
        highlightColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.color.color_f3b05d);

        anonymous = false;
    }

    @Override
    public void onStyle(DraweeTextView textView, RoomMsgBean msgBean, WrapRoomInfo wrapRoomInfo) {
        PhoneEmotionParser phoneEmotionParser = PhoneEmotionParser.getInstance();
        String fnickname = msgBean.getFrom();
        String tnickname = msgBean.getTo();
        String messageContent = msgBean.getContent();
        String userId =  msgBean.getFid();
        boolean supreme;
        // Only the exact string "1" enables supreme mode; null or any other value leaves it off.
        supreme = "1".equals(msgBean.getSupremeMystery());
        {
            // Both ids must be non-empty, so an empty selfId never matches any sender.
            boolean isAnchor = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(selfId) && userId.equals(selfId);
            msgBean.getFpriv();
            msgBean.getCoin6Rank();
            // The pair gives the badge prop ids plus a flag that is passed unchanged to
            // generateBadgeStyle.
            Pair<List<String>, Boolean> listBooleanPair = PropManager.INSTANCE.buildBadgeProps(msgBean.getBadgeList());
            List<String> prop = listBooleanPair.getFirst();
            boolean hasUnra = listBooleanPair.getSecond();
            Map<String, Integer> propGrades = msgBean.getPropGrade();
            // Special characters are stripped here, so every later indexOf search works on the
            // cleaned names.
            fnickname = CharacterUtils.Companion.removeSpecialCharacter(fnickname);
            tnickname = CharacterUtils.Companion.removeSpecialCharacter(tnickname);


            // Sender label, e.g. "Tom" with mood "happy" becomes "Tom(happy)"; supreme senders
            // never show a mood.
            String showContent = fnickname;
            // 添加用户心情
            String userMood = msgBean.getUserMood();
            if (!TextUtils.isEmpty(userMood) && !supreme) {
                showContent = fnickname + "(" + userMood + ")";
            } else {
                showContent = showContent + "";
            }
            // 是否有对
            boolean hasTo = !TextUtils.isEmpty(tnickname);
            String nameText;
            if (hasTo) {
                // For example, "Tom 对 Amy: " with a target, or "Tom: " without one.
                nameText = showContent + " 对 " + tnickname + ": ";
            } else {
                nameText = showContent + ": ";
            }
            // If the HTML conversion changes the name text, later indexOf(showContent) returns -1
            // and isInRange then skips the nickname spans.
            String content = Html2TextUtil.convertHtmlToText(nameText);
            HFLog.e(TAG, "Content: " + content);
            // messageBuilder holds the name line and later the content; iconBuilder collects the
            // prefix icons, which are inserted at position 0 once the content is appended.
            SpannableStringBuilder messageBuilder = new SpannableStringBuilder(content);
            SpannableStringBuilder iconBuilder = new SpannableStringBuilder();

            // 处理爵位展示
            ChatStyleUtils.INSTANCE.appendNobleBadgeIcon(msgBean, iconBuilder);

            if (!supreme) {
                appendNamePlate(iconBuilder, msgBean);
            }

            // 用户等级
            if (!isAnchor || supreme) {// 主播不展示等级图标
                String userLevelName = userLevelService.getUserLevelName(msgBean.getNewCoin6rank());
                UserLevelWrapBean userLevelWrapBean = new UserLevelWrapBean(userId, msgBean.getNewCoin6rank(), msgBean.getNewCoin6pic(), supreme);
                // When no image comes back, no level icon is drawn, but non-supreme senders still
                // get achievement icons in the else branch.
                UserWealthLevelImgInfo userLevelImage = userLevelService.getUserLevelImage(userLevelWrapBean, 2);
                if (userLevelImage != null) {
                    HFLog.d(TAG,showContent + " : userLevelName==" + userLevelName + "--userLevelImage==" + userLevelImage.getImgUrl());
                    ChatStyleUtils.INSTANCE.appendUserLevelIcon(msgBean, userLevelImage, iconBuilder);

                    // 成就勋章
                    if (!supreme) {
                        ChatStyleUtils.INSTANCE.appendAchievementIcons(msgBean.getAchievementList(), iconBuilder);
                    }

                    if (!supreme) {
                        String shineStar = msgBean.getShineStar();
                        if (!TextUtils.isEmpty(shineStar)) {
                            // Integer.valueOf throws NumberFormatException when shineStar is not
                            // numeric.
                            Badge userBadge = userLevelService.getUserBadge(Integer.valueOf(shineStar));
                            ChatStyleUtils.INSTANCE.appendShineStarIcon(userBadge, iconBuilder);
                        }
                    }
                }else {
                    // 成就勋章
                    if (!supreme) {
                        ChatStyleUtils.INSTANCE.appendAchievementIcons(msgBean.getAchievementList(), iconBuilder);
                    }
                }
            } else {
                // The "*" is covered by a 29x14dp DraweeSpan with an empty URL and a local
                // placeholder drawable. This branch is reached only for a non-supreme anchor.
                iconBuilder.append("* ");
                int start1 = iconBuilder.toString().lastIndexOf("*");
                iconBuilder.setSpan(new DraweeSpan.Builder("")
                        .setLayout(DensityUtil.dip2px(29), DensityUtil.dip2px(14))
                        .setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.drawable.icon_anchor_self))
                        .setShowAnimaImmediately(true)
                        .build(), start1, start1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 成就勋章
                ChatStyleUtils.INSTANCE.appendAchievementIcons(msgBean.getAchievementList(), iconBuilder);
            }
            // 是否存在粉丝卡
            if (!supreme && msgBean.getFb() != null) {
                ChatStyleUtils.INSTANCE.appendFansCardIcon(msgBean.getFb(), iconBuilder);
            }


            // 处理道具展示
            HFLog.e(TAG, "prop : " + prop);
            // Defaults to "0" when room info is missing; filterBadges matches it against each
            // badge's live areas.
            String rType = "0";
            if (wrapRoomInfo != null && wrapRoomInfo.getRoomInfo() != null) {
                rType = wrapRoomInfo.getRoomInfo().getRtype();
            }
            List<String> filterBadge = filterBadges(prop, rType);
            HFLog.e(TAG, "rType : " + rType + ", filterBadge : " + filterBadge);
            if (!supreme) {
                // Badges are drawn only when the filtered list and the grade map both exist;
                // filterBadges returns null for an empty prop list.
                if (filterBadge != null && propGrades != null) {
                    Spannable spannable = ChatStyleUtils.INSTANCE.generateBadgeStyle(filterBadge, propGrades, hasUnra, msgBean.getBadgeNum(), msgBean.getFid());
                    if (spannable != null) {
                        iconBuilder.append(spannable);
                    }
                }
            }
            // The tail light is inserted right after the sender label and before the content is
            // appended, so msgBuilderLength below includes it. For example, in "Tom: " the label
            // ends at 3, giving "Tom *: ".
            if (!supreme) {
                String messageText = messageBuilder.toString();
                int index = messageText.indexOf(showContent);
                if (index >= 0) {
                    appendTailLight(messageBuilder, msgBean, index + showContent.length());
                }
            }
            // --- 至尊秘密判断 name color
            int namingColor;
            if (supreme) {
                namingColor = highlightColor;
            } else {
                namingColor = LiveRoomChatStyleUtils.Companion.getNickNameColorByRank(msgBean);
            }


            // --- 对象名字颜色
            int tNickColor = nameColor;
            if ("1".equals(msgBean.getToSupMystery())) {
                tNickColor = highlightColor;
            }
            // Supreme senders have their whole content in highlightColor.
            int contentColor = (supreme) ? highlightColor : textColor;
            // Content
            String convertedContent = Html2TextUtil.convertHtmlToText(messageContent);
            // Emotion spans are added first; then one colour span covers the full content.
            Spannable spannable = phoneEmotionParser.addEmotionsSpans(convertedContent);
            spannable.setSpan(new ForegroundColorSpan(contentColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This marks the end of the name line, before the content is added.
            int msgBuilderLength = messageBuilder.length();
            // 将本次消息内容追加到完整消息中
            messageBuilder.append(spannable);

            // 最终将前缀添加至完整消息的开头
            messageBuilder.insert(0, iconBuilder);
            int iconBuilderLength = iconBuilder.length();
            // Content 追加前，前缀与昵称部分的长度
            int subMsgBuilderLength = msgBuilderLength + iconBuilderLength;
            // range判断基于 msgBuilder，不用重复计算 emoji 宽度
            String subMsgBuilderString = messageBuilder.subSequence(0, subMsgBuilderLength).toString();

            // This is the first match in the whole text; isInRange rejects it when it lies beyond
            // the name region.
            int nicknameStartIndex = messageBuilder.toString().indexOf(showContent);
            if (hasTo) {
                int nicknameEndIndex = nicknameStartIndex + showContent.length();
                // 检测渲染用户昵称
                if (isInRange(nicknameStartIndex, nicknameEndIndex, subMsgBuilderLength)) {
                    // The sender span gets 0 and the target span gets 1 as its second argument,
                    // each with its own colour.
                    ColorfulNickNameSpan from = new NoLineClickSpan(msgBean, 0, namingColor);
                    int[] rgb = ColorfulNickNameManager.INSTANCE.getColors(msgBean.getCnInfo());
                    if (rgb != null) {
                        from.initShine(showContent, rgb, textView);
                    }
                    messageBuilder.setSpan(from, nicknameStartIndex, nicknameEndIndex, 0);
                }

                // 被@ 用户名起始索引
                int toStartIndex = subMsgBuilderString.lastIndexOf(tnickname);
                // 被@ 用户名结束索引，紧跟冒号时一并包含
                int toEndIndex = toStartIndex + tnickname.length();
                // The colon right after the target name is included in its span. hasTo guarantees
                // a non-empty name, so toEndIndex is never negative here.
                if (toEndIndex < subMsgBuilderLength && messageBuilder.charAt(toEndIndex) == ':') {
                    toEndIndex++;
                }
                // 检测渲染被@ 用户昵称
                if (isInRange(toStartIndex, toEndIndex, subMsgBuilderLength)) {
                    ColorfulNickNameSpan to = new NoLineClickSpan(msgBean, 1, tNickColor);
                    // Supreme-mystery targets get no colourful-name colours, only the highlight
                    // colour.
                    int[] rgb = "1".equals(msgBean.getToSupMystery()) ? null : ColorfulNickNameManager.INSTANCE.getColors(msgBean.getToCnInfo());
                    if (rgb != null) {
                        to.initShine(tnickname, rgb, textView);
                    }
                    messageBuilder.setSpan(to, toStartIndex, toEndIndex, 0);
                }


                int dui = subMsgBuilderString.indexOf(" 对 ");
                // " 对 " is three characters, so this span covers both spaces and the word.
                int duiEndIndex = dui + 3;
                // 渲染"对"字颜色
                if (isInRange(dui, duiEndIndex, subMsgBuilderLength)) {
                    messageBuilder.setSpan(new ForegroundColorSpan(textColor), dui, duiEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }



            } else {
                // The span covers the label plus one following character, capped at the name
                // region. For example, with 4 icon chars and "Tom: ": start 4, end min(8, 9) = 8,
                // covering "Tom:".
                int nickName =
                        Math.min(nicknameStartIndex + showContent.length() + 1, subMsgBuilderLength);
                // 检测渲染用户昵称
                if (isInRange(nicknameStartIndex, nickName, subMsgBuilderLength)) {
                    ColorfulNickNameSpan from = new NoLineClickSpan(msgBean, 0, namingColor);
                    int[] rgb = ColorfulNickNameManager.INSTANCE.getColors(msgBean.getCnInfo());
                    if (rgb != null) {
                        from.initShine(showContent, rgb, textView);
                    }
                    messageBuilder.setSpan(from, nicknameStartIndex, nickName, 0);
                }
            }
            // 写入 TextView
            setTextContent(textView, messageBuilder);

            // 渲染气泡背景
            applyBubbleBackground(textView, msgBean);
        }
    }

    /**
     * True only when 0 <= start <= end <= msgLength; an empty span is accepted, and a -1 from a
     * failed indexOf is rejected.
     */
    public final boolean isInRange(int start, int end, int msgLength) {
        return start >= 0 && start <= end && end <= msgLength;
    }

    @Override
    public void setTextContent(DraweeTextView textView, CharSequence chatContent) {
        textView.setText(chatContent);
    }

    /**
     * 添加尾灯标识的前缀，展示尾灯图标
     */
    public final void appendTailLight(SpannableStringBuilder messageBuilder, RoomMsgBean bean,
                                 int index)
    {
        // The URL comes from the message's tail-light info, or from TailLightConfigManager by id
        // when that is empty. Nothing is inserted if neither source gives a URL, or if index falls
        // outside the builder.
        TailLightInfo tailLight = bean.getTlInfo();
        if (tailLight == null || index < 0 || index > messageBuilder.length()) {
            return;
        }

        String tailLightUrl = tailLight.getResMobilePubChat();

        if (TextUtils.isEmpty(tailLightUrl)) {
            TailLightConfig tailLightConfig =
                    TailLightConfigManager.INSTANCE.getById(tailLight.getId());
            tailLightUrl = tailLightConfig == null ? null :
                    tailLightConfig.getResMobilePubChat();
        }

        if (!TextUtils.isEmpty(tailLightUrl)) {
            String tailLightPrefix = " *";
            // The leading space separates the name from the icon; the 24x24dp span covers only the
            // "*" at index + 1.
            messageBuilder.insert(index, tailLightPrefix);
            messageBuilder.setSpan(new DraweeSpan.Builder(tailLightUrl)
                    .setLayout(DensityUtil.dip2px(24), DensityUtil.dip2px(24))
                    .setShowAnimaImmediately(true)
                    .build(), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns null for a null or empty list; otherwise it returns the props to show, in input
     * order. Guard props are always kept, and badges whose live_area is "all" are kept. Badges
     * whose comma-separated live_area contains rType exactly are kept, so "1,5" keeps rType "5"
     * but not "15". Everything else is dropped and logged.
     */
    public final List<String> filterBadges(List<String> props, String rType) {
        if (props == null || props.isEmpty()) {
            return null;
        }

        List<String> badgeList = new ArrayList<>();

        for (String prop : props) {
            // 守护道具不按分区展示
            if (PropParseUtil.mPropGuardConfig.contains(prop)) {
                badgeList.add(prop);
                continue;
            }

            // Integer.valueOf throws on a non-numeric prop id that is not a guard prop.
            Badge badge = userLevelService.getUserBadge(Integer.valueOf(prop));
            String[] areas = null;


            if (badge != null) {
                if ("all".equals(badge.getLive_area())) {
                    HFLog.e(TAG,"展示所有分区徽章 prop : " + prop + "  filterBadge() : " + badge.toString());
                    badgeList.add(prop);
                    continue;
                }
                if (!TextUtils.isEmpty(badge.getLive_area())) {
                    areas = badge.getLive_area().split(",");
                }
            }
            // An empty rType or an unknown badge always leads to the drop branch.
            if (!TextUtils.isEmpty(rType) && badge != null && areas != null && areas.length > 0) {
                if (Arrays.asList(areas).contains(rType)) {
                    HFLog.e(TAG,"展示徽章当前分区徽章 : prop : " + prop + "  rType " + rType + " filterBadge() : " + badge.toString());
                    badgeList.add(prop);
                    continue;
                }
            }

            String badgeLog = badge == null ? "badge == null" : badge.toString();
            HFLog.e(TAG,"不展示徽章: prop : " + prop + "  rType " + rType + " filterBadge() -- badgeLog : " + badgeLog);
        }
        return badgeList;
    }

    /**
     * 添加名牌标识
     */
    public final void appendNamePlate(SpannableStringBuilder messageBuilder, RoomMsgBean bean) {
        // Only resType "1" or "2" goes on to the local lookup by id. A null plate, resType "0",
        // any other type, or a config with an empty resMobile adds nothing.
        NamePlateConfig namePlate = bean.getNpInfo();
        HFLog.d(TAG, "appendNamePlate npInfo=" + namePlate);

        // 无名牌 or resType=0 不展示
        if (namePlate == null || "0".equals(namePlate.getResType())) {
            HFLog.d(TAG, "appendNamePlate skip: npInfo null or resType=0");
            return;
        }

        // 只支持 resType 1 or 2
        String resType = namePlate.getResType();
        if (!"1".equals(resType) && !"2".equals(resType)) {
            HFLog.d(TAG, "appendNamePlate skip: resType=" + resType + " not 1/2");
            return;
        }

        // 用 id 本地查表拿 resMobile
        NamePlateConfig conf = PropManager.INSTANCE.getNamePlateFormId(namePlate.getId());
        HFLog.d(TAG, "appendNamePlate id=" + namePlate.getId() + " conf=" + conf);

        if (conf == null || TextUtils.isEmpty(conf.getResMobile())) {
            HFLog.d(TAG, "appendNamePlate skip: conf not found or resMobile empty");
            return;
        }

        HFLog.d(TAG, "appendNamePlate render resMobile=" + conf.getResMobile());
        messageBuilder.append("* ");
        // The "*" just appended is the last one in the builder, at length - 2.
        int index = messageBuilder.toString().lastIndexOf("*");
        messageBuilder.setSpan(new DraweeSpan.Builder(conf.getResMobile())
                .setLayout(-1, DensityUtil.dip2px(16))
                .setShowAnimaImmediately(true)
                .build(), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    }


    /**
     * When the cache has a bubble for the message's pcbId, only the left padding is raised to at
     * least 8dp. Otherwise the default background is set, and all padding is overwritten with 8dp
     * horizontal and 3dp vertical.
     */
    public final void applyBubbleBackground(DraweeTextView messageTv,
                                       RoomMsgBean roomMsgBean) {
        NinePatchDrawable drawable =
                PublicChatBubbleCache.INSTANCE.getBubbleDrawable(roomMsgBean.getPcbId());
        if (drawable != null) {
            messageTv.setBackground(drawable);
            int leftPadding = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8);
            if (messageTv.getPaddingLeft() < leftPadding) {
                messageTv.setPadding(leftPadding, messageTv.getPaddingTop(), messageTv.getPaddingRight(), messageTv.getPaddingBottom());
            }

        } else {
            messageTv.setBackgroundResource(com.fv.live.room.R.drawable.public_chat_item_default_backgroud);
            int verticalPadding = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3);
            int horizontalPadding = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8);
            messageTv.setPadding(horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
        }
    }
}
