/*
 * Builds the styled text for a room-entry chat line from a RoomMsgBean and shows it in a
 * DraweeTextView. onStyle first forms a plain sentence: the title, the cleaned sender name, an
 * optional mood and event description, and "来了". When there is no sender name, it uses the
 * converted HTML content instead. It then lays color and background spans over that sentence and
 * prepends badge icons and optional tags by inserting at index 0, so the sentence always stays at
 * the tail of the builder. That tail position is how the clickable name range is found at the end.
 * The "supreme mystery" flag turns the line gold and drops the title, mood, badges and tags.
 */
package com.fv.live.room.publicchat.style;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.room.R;
import com.hf.baselib.bean.CustomTag;
import com.hf.baselib.bean.RoomGWelcomeConfigBean;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.UserLevelWrapBean;
import com.hf.baselib.bean.UserWealthLevelImgInfo;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.router.UserLevelService;
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils;
import com.hf.baselib.socketcore.chatcore.RadiusBackgroundSpan;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselib.utils.ColorfulNickNameManager;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.Html2TextUtil;
import com.hf.baselib.utils.StyleUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselib.widget.ColorfulNickNameSpan;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselibcore.hflog.HFLog;

/**
 * 进场通知样式
 */
public class WelcomeChatStyle implements IChatStyle{

    public static final String TAG = "WelcomeChatStyle";
    /**
     * Looked up through ARouter once per instance, then used for the level name, level image and
     * badge lookups in onStyle.
     */
    public UserLevelService userLevelService = (UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation();

    /**
     * Colors are resolved once, when the instance is built, from the application context held by
     * ContextHolder.
     */
    public int roomChatColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_color);
    public final int radiusBackgroundColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.color_ffff7485);
    public final  int goldColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.color_f3b05d);

    /**
     * Overwritten on every onStyle call, so it holds the name color of the last message styled by
     * this instance.
     */
    public int nickNameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name);
    public final int fullChatNameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name);

    public final int whiteColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), com.hf.baselib.R.color.white);
    /**
     * Resolved from the same color resource as roomChatColor.
     */
    public int separatorColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_color);

    public int welcomeDescColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_welcome_desc_color);



    /**
     * Covers the whole text with one RadiusBackgroundSpan and passes radius / 2 as the last
     * argument; for example, a radius of 10 passes 5.
     */
    public final SpannableStringBuilder buildRadiusSpan(String text, int bgColor, int textColor, int radius, int humSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new RadiusBackgroundSpan(bgColor, textColor, radius, humSize, radius / 2), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same as buildRadiusSpan, but takes an array of background colors; onStyle always passes
     * exactly two entries.
     */
    public final SpannableStringBuilder buildGradientRadiusSpan(String text, int[] bgColors, int textColor, int radius, int humSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new RadiusBackgroundSpan(bgColors, textColor, radius, humSize, radius / 2), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Colors the whole text; an empty text gives a zero-length span.
     */
    public final SpannableStringBuilder buildColorSpan(String text, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ssb.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void onStyle(DraweeTextView textView, RoomMsgBean bean, WrapRoomInfo wrapRoomInfo) {
        // True only for the exact string "1"; null or any other value counts as an ordinary user.
        boolean isSupremeMystery ="1".equals(bean.getSupremeMystery());

        RoomGWelcomeConfigBean tagConfig = bean.getTagConfig();
        // Each flag is true only when tagConfig exists and the field equals "1"; the isEmpty check
        // is covered by the equals test.
        boolean special = tagConfig != null && !TextUtils.isEmpty(tagConfig.getSpecial()) && TextUtils.equals(tagConfig.getSpecial(), "1");
        boolean newUser = tagConfig != null && !TextUtils.isEmpty(tagConfig.getNewuser()) && TextUtils.equals(tagConfig.getNewuser(), "1");
        // Empty when there is no tag config, which later skips the location prefix.
        String local = tagConfig != null && !TextUtils.isEmpty(tagConfig.getLocal()) ? tagConfig.getLocal() : "";
        boolean firstEntry = tagConfig != null && !TextUtils.isEmpty(tagConfig.getFirstEntry()) && TextUtils.equals(tagConfig.getFirstEntry(), "1");
        boolean newUserCard = tagConfig != null && !TextUtils.isEmpty(tagConfig.getNewUserCard()) && TextUtils.equals(tagConfig.getNewUserCard(), "1");
        boolean friendback = tagConfig != null && !TextUtils.isEmpty(tagConfig.getFriendback()) && TextUtils.equals(tagConfig.getFriendback(), "1");

        String from = CharacterUtils.Companion.removeSpecialCharacter(bean.getFrom());
        UserInfoUtils userInfoUtils = UserInfoUtils.INSTANCE;
        // Added only in the branch with no sender name, and only when the user is not logged in
        // and the message comes from the current visitor id.
        String iSelf = !userInfoUtils.isLogin() && TextUtils.equals(bean.getFid(), userInfoUtils.getUserOrVisitorId()) ? "(我自己)" : "";
        String title = !isSupremeMystery && bean.getNickType() != null && !TextUtils.isEmpty(bean.getNickType().getTitle()) ? bean.getNickType().getTitle() : "";
        String userMood = bean.getUserMood();
        String eventDesc = bean.getEventDesc();
        boolean hasUserMood = false;
        // The mood is wrapped in parentheses; mystery users never show a mood.
        if (!TextUtils.isEmpty(userMood) && !isSupremeMystery) {
            userMood = "(" + userMood + ")";
            hasUserMood = true;
        } else {
            userMood = "";
        }
        boolean hasFrom = true;
        String content;
        // With no sender name, hasFrom stays false, which skips the badge icons below and the name
        // click span at the end.
        if (TextUtils.isEmpty(from)) {
            hasFrom = false;
            content = Html2TextUtil.convertHtmlToText(bean.getContent()) + iSelf;
        } else {
            // Example: title "T", from "Amy", mood "(hi)" and eventDesc "Gift" give "TAmy(hi) 通过
            // Gift 来了".
            if (TextUtils.isEmpty(eventDesc)) {
                if (hasUserMood) {
                    content = title + from + userMood + " 来了";
                } else {
                    content = title + from + " 来了";
                }
            } else {
                if (hasUserMood) {
                    content = title + from + userMood + " 通过 " + eventDesc + " 来了";
                } else {
                    content = title + from + " 通过 " + eventDesc + " 来了";
                }
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The gold span covers the whole sentence; the later name and event spans sit on top of
        // it.
        if (isSupremeMystery) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(goldColor);
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(eventDesc)) {
            String content2 = spannableStringBuilder.toString();
            // lastIndexOf finds the description near the end, after the name. If the content comes
            // from HTML, the description may be missing and the index is -1; the span is set only
            // when StyleUtil.checkSpanRangeLen accepts the range.
            int indexEventDesc = content2.lastIndexOf(eventDesc);
            boolean checkSpanRangeLen = StyleUtil.checkSpanRangeLen(content2, indexEventDesc, indexEventDesc + eventDesc.length());
            if (checkSpanRangeLen) {
                // Special entries get a rounded pill behind the description; the others only get a
                // text color, which is gold for mystery users.
                if (special) {
                    spannableStringBuilder.setSpan(new RadiusBackgroundSpan(radiusBackgroundColor, roomChatColor, (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_size), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius) / 2), indexEventDesc, indexEventDesc + eventDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(isSupremeMystery ? goldColor : welcomeDescColor), indexEventDesc, indexEventDesc + eventDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        //徽章icon
        SpannableStringBuilder rankBadgeSpannable = new SpannableStringBuilder();
        // Badges are appended in this order: noble icon, level icon, then the shine star.
        if (hasFrom) {
            //房间贵族图标
            ChatStyleUtils.INSTANCE.appendNobleBadgeIcon(bean, rankBadgeSpannable);
            String userLevelName = userLevelService.getUserLevelName(bean.getNewCoin6rank());
            UserLevelWrapBean levelWrapBean = new UserLevelWrapBean(bean.getFid(), bean.getNewCoin6rank(), bean.getNewCoin6pic(), isSupremeMystery);
            // If no level image comes back, neither the level icon nor the shine star is added.
            UserWealthLevelImgInfo newPic6Info = userLevelService.getUserLevelImage(levelWrapBean, 2);
            if (newPic6Info != null) {
                HFLog.d(TAG, "userLevelName==" + userLevelName + "--userLevelImage==" + newPic6Info.getImgUrl());
                ChatStyleUtils.INSTANCE.appendUserLevelIcon(bean, newPic6Info, rankBadgeSpannable);
                // 等级徽章
                if (!isSupremeMystery && !TextUtils.isEmpty(bean.getShineStar())) {
                    // bean.getShineStar() must hold a decimal integer for Integer.valueOf.
                    ChatStyleUtils.INSTANCE.appendShineStarIcon(userLevelService.getUserBadge(Integer.valueOf(bean.getShineStar())), rankBadgeSpannable);
                }
            }
        }
        // 名字颜色
        nickNameColor = LiveRoomChatStyleUtils.Companion.getNickNameColorByRank(bean);
        int newNameColor = isSupremeMystery ? goldColor : nickNameColor;
        String name = spannableStringBuilder.toString();
        // Example: content "TAmy 来了" with from "Amy" gives the range 1 to 4. An empty from gives
        // index 0 and a zero-length span.
        int startNameIndex = name.indexOf(from);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(newNameColor),
                startNameIndex, from.length() + startNameIndex, 0);

        // Inserting a spanned sequence copies its spans, and the spans already on the sentence
        // move right with the inserted text.
        spannableStringBuilder.insert(0, rankBadgeSpannable);

        //萌新
        if (!isSupremeMystery && newUser) {
            SpannableStringBuilder spannableNewMengxin = buildRadiusSpan("萌新", radiusBackgroundColor, roomChatColor,
                    (int) ContextHolder.INSTANCE.getContext().getResources()
                            .getDimension(R.dimen.public_chat_spice_radius),
                    (int) ContextHolder.INSTANCE.getContext().getResources()
                            .getDimension(R.dimen.public_chat_spice_size));
            spannableNewMengxin.append(" ");
            spannableStringBuilder.insert(0, spannableNewMengxin);
        }
        //国家
        if (!isSupremeMystery && !TextUtils.isEmpty(local)) {
            SpannableStringBuilder spanStringBuilderNation = buildColorSpan(local, welcomeDescColor);
            SpannableStringBuilder spanStringBuilderSeparator = buildColorSpan(" 的 ", separatorColor);
            spanStringBuilderNation.append(spanStringBuilderSeparator);
            spannableStringBuilder.insert(0, spanStringBuilderNation);
        }
        //自定义标签
        if (!isSupremeMystery && tagConfig != null) {
            CustomTag customTag = tagConfig.getCustom();
            // A custom tag needs text, a text color and one or two background colors; any other
            // count skips the tag.
            if (customTag != null && !TextUtils.isEmpty(customTag.getText()) && !TextUtils.isEmpty(customTag.getColor())
                    && customTag.getBgColor() != null && !customTag.getBgColor().isEmpty() && customTag.getBgColor().size() <= 2) {
                // Color.parseColor throws IllegalArgumentException on an unparseable string. The
                // catch then drops only the custom tag, and the rest of the line still renders.
                try {
                    int color = Color.parseColor(customTag.getColor());
                    // A single background color is doubled, so the gradient span always gets two
                    // entries.
                    int[] gradient = customTag.getBgColor().size() == 2
                            ? new int[]{Color.parseColor(customTag.getBgColor().get(0)), Color.parseColor(customTag.getBgColor().get(1))}
                            : new int[]{Color.parseColor(customTag.getBgColor().get(0)), Color.parseColor(customTag.getBgColor().get(0))};
                    SpannableStringBuilder spanCustomStringBuilder = buildGradientRadiusSpan(customTag.getText(), gradient, color,
                            (int) ContextHolder.INSTANCE.getContext().getResources()
                                    .getDimension(R.dimen.public_chat_spice_radius),
                            (int) ContextHolder.INSTANCE.getContext().getResources()
                                    .getDimension(R.dimen.public_chat_spice_size));
                    spanCustomStringBuilder.append(" ");
                    spannableStringBuilder.insert(0, spanCustomStringBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //名字点击
        int start = -1;

        // The span covers the title plus the name.
        String nameWithTitle = title + from;
        int titleIndex = content.indexOf(nameWithTitle);
        if (titleIndex >= 0) {
            // The prefix length is the builder length minus the content length. Example: builder
            // length 20 and content length 8 leave 12 prefix characters, so titleIndex 0 gives
            // start 12.
            start = spannableStringBuilder.length() - content.length() + titleIndex;
        }
        if (!TextUtils.isEmpty(from) && start >= 0) {

            // The click span uses the same color as the name. A shine is added only for
            // non-mystery users whose cnInfo maps to colors.
            ColorfulNickNameSpan colorfulNickNameSpan = new NoLineClickSpan(bean, 0, newNameColor);
            int[] cnIcon = isSupremeMystery ? null : ColorfulNickNameManager.INSTANCE.getColors(bean.getCnInfo());
            if (cnIcon != null) {
                colorfulNickNameSpan.initShine(from, cnIcon, textView);
            }
            spannableStringBuilder.setSpan(colorfulNickNameSpan, start,
                    start + nameWithTitle.length(), 0);
        }

        setTextContent(textView, spannableStringBuilder);

    }



    @Override
    public void setTextContent(DraweeTextView textView, CharSequence finalContent) {
        // Every visual property is set explicitly, so the result does not depend on what was set
        // on this view before.
        textView.setText(finalContent);
        textView.setSingleLine(false);
        textView.setEllipsize(null);
        textView.getPaint().setFakeBoldText(false);
        // -1 is the ARGB int for opaque white, used for text with no color span.
        textView.setTextColor(-1);

        textView.setBackgroundResource(R.drawable.public_chat_item_default_backgroud);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resource dimension is used as raw pixels.
        textView.setTextSize(0, DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_size_13));
        textView.setMaxWidth(Integer.MAX_VALUE);
        textView.setPadding(
                DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8),
                DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3),
                DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8),
                DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3));
        // Installed last, after the text, size and padding are set.
        PublicChatLinkMovementMethod.install(textView);
    }

}
