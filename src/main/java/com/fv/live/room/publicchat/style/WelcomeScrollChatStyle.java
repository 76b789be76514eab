/*
 * Renders a public-chat welcome line for a user entering the live room and applies the
 * scroll-style bubble to the text view. onStyle reads the message and its tag config to decide the
 * supreme, special-user, newcomer, location and custom-tag cases, and builds a sentence with
 * coloured name and event parts. It then inserts badge, newcomer, location and custom-tag prefixes
 * at index 0, so they read in the reverse of the order they were added. Finally it attaches a
 * clickable nickname span and hands the text to setTextContent, which resets the view's layout and
 * installs the link movement method.
 */
package com.fv.live.room.publicchat.style;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.room.R;
import com.fv.live.room.publicchat.PublicChatListener;
import com.hf.baselib.bean.CustomTag;
import com.hf.baselib.bean.RoomGWelcomeConfigBean;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.UserLevelWrapBean;
import com.hf.baselib.bean.UserWealthLevelImgInfo;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.request.RoomBusinessViewModel;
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

public class WelcomeScrollChatStyle implements IChatStyle {
    /**
     * Per-call colour state: onStyle overwrites mainColor, nameColor and descColor on every
     * message, so they only hold the values chosen for the most recent call.
     */
    public int mainColor;

    public int nameColor;

    public int descColor;

    /**
     * Resolved once, when the object is built, through an ARouter path lookup; onStyle uses it for
     * level names, level images and shine-star badges.
     */
    public UserLevelService userLevelService = ((UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation());
    public final PublicChatListener listener;
    public final RoomBusinessViewModel roomBusinessViewModel;

    /**
     * Starts with the same resource colour as defaultChatColor, but is left non-final, so it can
     * be reassigned to change the text colour of the special and newcomer tags.
     */
    public int spiceTextColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_color);
    public final int defaultChatColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_color);
    public final int welcomeDescColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_welcome_desc_color);

    public final int fullChatNameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name);
    public final int supremeColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.color_f3b05d);

    public final int spiceBackgroundColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.color_ffff7485);

    public final int highlightColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.color_fffef9db);

    public static final String TAG = "WelcomeScrollChatStyle";

    /**
     * The ViewModel comes from the given store owner, so styles created with the same owner share
     * one RoomBusinessViewModel instance.
     */
    public WelcomeScrollChatStyle(PublicChatListener listener, LifecycleOwner lifecycleOwner, ViewModelStoreOwner owner) {
        this.listener = listener;
        roomBusinessViewModel = new ViewModelProvider(owner).get(RoomBusinessViewModel.class);
    }

    /**
     * Wraps the whole text in one rounded-background span; the last span argument is half the
     * radius, so a radius of 8 gives 4.
     */
    private SpannableStringBuilder buildRadiusText(String text, int bgColor, int textColor, int radius, int size) {
        SpannableStringBuilder newUserBuilder = new SpannableStringBuilder(text);
        newUserBuilder.setSpan(new RadiusBackgroundSpan(bgColor, textColor, radius, size, radius / 2), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return newUserBuilder;
    }

    /**
     * Same as buildRadiusText, but takes a colour array so the background can be a two-colour
     * gradient.
     */
    private SpannableStringBuilder buildGradientRadiusText(String text, int[] bgColor, int textColor, int radius, int size) {
        SpannableStringBuilder newUserBuilder = new SpannableStringBuilder(text);
        newUserBuilder.setSpan(new RadiusBackgroundSpan(bgColor, textColor, radius, size, radius / 2), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return newUserBuilder;
    }

    private SpannableStringBuilder buildColoredText(String text, int color) {
        SpannableStringBuilder newUserBuilder = new SpannableStringBuilder(text);
        newUserBuilder.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return newUserBuilder;
    }

    @Override
    public void onStyle(DraweeTextView textView, RoomMsgBean roomMsgBean, WrapRoomInfo wrapRoomInfo) {
        String name;
        // Supreme status comes only from the string "1"; null or any other value means not
        // supreme.
        boolean isSupreme = "1".equals(roomMsgBean.getSupremeMystery());
        RoomGWelcomeConfigBean mfrom = roomMsgBean.getTagConfig();
        // Each flag below is true only when the config exists and the field equals "1", so a
        // missing config turns every tag off.
        boolean isSpecialUser = mfrom != null && !TextUtils.isEmpty(mfrom.getSpecial()) && TextUtils.equals(mfrom.getSpecial(), "1");

        boolean isFirstEntry = mfrom != null && !TextUtils.isEmpty(mfrom.getNewuser()) && TextUtils.equals(mfrom.getNewuser(), "1");
        if (mfrom != null && !TextUtils.isEmpty(mfrom.getLocal())) {
            name = mfrom.getLocal();
        } else {
            name = "";
        }
        boolean supreme = mfrom != null && !TextUtils.isEmpty(mfrom.getFirstEntry()) && TextUtils.equals(mfrom.getFirstEntry(), "1");
        boolean isHighLight = mfrom != null && !TextUtils.isEmpty(mfrom.getNewUserCard()) && TextUtils.equals(mfrom.getNewUserCard(), "1");

        String eventDesc = roomMsgBean.getEventDesc();
        String userName = roomMsgBean.getFrom() == null ? "" : roomMsgBean.getFrom();
        userName = CharacterUtils.Companion.removeSpecialCharacter(userName);

        // The "(myself)" suffix is added only when no user is logged in and the sender id matches
        // the current user-or-visitor id.
        String self = UserInfoUtils.INSTANCE.isLogin() ? "" : (TextUtils.equals(roomMsgBean.getFid(), UserInfoUtils.INSTANCE.getUserOrVisitorId()) ? "(" + "我自己" + ")" : "");
        // Supreme users never show the nick-type title or the mood text.
        String nickType = isSupreme ? "" : ((roomMsgBean.getNickType() == null || TextUtils.isEmpty(roomMsgBean.getNickType().getTitle())) ? "" : roomMsgBean.getNickType().getTitle());
        String userMood = roomMsgBean.getUserMood();
        boolean hasUserMood = false;
        String moodText = "";
        if (!TextUtils.isEmpty(userMood) && !isSupreme) {
            hasUserMood = true;
            moodText = "(" + userMood + ")";
        }
        boolean hasOtherTag = false;
        String welcome = "";
        // With no sender name, the HTML content is converted to plain text and used as the whole
        // line, and hasOtherTag later skips all badge icons.
        if (TextUtils.isEmpty(userName)) {
            hasOtherTag = true;
            welcome = Html2TextUtil.convertHtmlToText(roomMsgBean.getContent()) + self;
        } else {
            if (TextUtils.isEmpty(eventDesc)) {
                welcome = hasUserMood ? (nickType + userName + moodText + " 来了") : nickType + userName + " 来了";
            } else {
                welcome = hasUserMood ? (nickType + userName + moodText + " 通过 " + eventDesc + " 来了") : (nickType + userName + " 通过 " + eventDesc + " 来了");
            }
        }
        if (isSupreme) {
            mainColor = supremeColor;
            nameColor = supremeColor;
            descColor = supremeColor;
        } else {
            descColor = welcomeDescColor;
            nameColor = fullChatNameColor;
            mainColor = defaultChatColor;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(welcome);
        sp.setSpan(new ForegroundColorSpan(mainColor), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int colorRank = isSupreme ? supremeColor : LiveRoomChatStyleUtils.Companion.getNickNameColorByRank(roomMsgBean);
        // When userName is empty, indexOf returns 0 and the span below covers no characters, so no
        // out-of-range index reaches setSpan.
        int index = welcome.indexOf(userName);
        sp.setSpan(new ForegroundColorSpan(colorRank), index, index + userName.length(), 0);
        SpannableStringBuilder textName;
        if (TextUtils.isEmpty(eventDesc)) {
            textName = new SpannableStringBuilder(sp);
        } else {
            String te = sp.toString();
            // lastIndexOf is used so that the match lands on the event text near the end, even if
            // the same text also appears inside the user name.
            int startIndex = te.lastIndexOf(eventDesc);
            int endIndex = startIndex + eventDesc.length();
            // The event span is applied only when the range check on the text passes; otherwise
            // the event keeps the main colour.
            if (StyleUtil.checkSpanRangeLen(te, startIndex, endIndex)) {
                if (isSpecialUser) {
                    sp.setSpan(new RadiusBackgroundSpan(spiceBackgroundColor, spiceTextColor, (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_size), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius) / 2), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sp.setSpan(new ForegroundColorSpan(descColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // A copy is taken so that later insertions into textName leave sp unchanged.
            textName = new SpannableStringBuilder(sp);
        }
        SpannableStringBuilder textV = new SpannableStringBuilder();
        // Badges are built into their own builder and placed before the sentence; the shine-star
        // badge is added only when a level image was found.
        if (!hasOtherTag) {
            ChatStyleUtils.INSTANCE.appendNobleBadgeIcon(roomMsgBean, textV);
            String userLevelName = userLevelService.getUserLevelName(roomMsgBean.getNewCoin6rank());
            UserLevelWrapBean userLevelWrapBean = new UserLevelWrapBean(roomMsgBean.getFid(), roomMsgBean.getNewCoin6rank(), roomMsgBean.getNewCoin6pic(), isSupreme);
            UserWealthLevelImgInfo userLevelImage = userLevelService.getUserLevelImage(userLevelWrapBean, 2);
            if (userLevelImage != null) {
                HFLog.d(TAG, "userLevelName==" + userLevelName + "--userLevelImage==" + userLevelImage.getImgUrl());
                ChatStyleUtils.INSTANCE.appendUserLevelIcon(roomMsgBean, userLevelImage, textV);
                if (!isSupreme && !TextUtils.isEmpty(roomMsgBean.getShineStar())) {
                    ChatStyleUtils.INSTANCE.appendShineStarIcon(userLevelService.getUserBadge(Integer.valueOf(roomMsgBean.getShineStar())), textV);
                }
            }
        }
        // Every prefix is inserted at 0, so the final order is custom tag, location, newcomer
        // badge, badges, then the sentence.
        textName.insert(0, textV);
        if (!isSupreme && isFirstEntry) {
            // The newcomer label gets the same rounded style and dimensions as the special-user
            // event tag, followed by a space.
            SpannableStringBuilder newUserBuilder = buildRadiusText("萌新", spiceBackgroundColor, spiceTextColor, (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_size));
            newUserBuilder.append(" ");
            textName.insert(0, newUserBuilder);
        }
        if (!isSupreme && !TextUtils.isEmpty(name)) {
            SpannableStringBuilder locationBuilder = buildColoredText(name, descColor);
            // The location is drawn in the description colour and the joining word in the main
            // colour.
            locationBuilder.append(buildColoredText(" 的 ", mainColor));
            textName.insert(0, locationBuilder);
        }
        if (!isSupreme && mfrom != null) {
            CustomTag custom = mfrom.getCustom();
            // The custom tag needs text, a text colour and one or two background colours; more
            // than two colours skips the tag.
            if (custom != null
                    && !TextUtils.isEmpty(custom.getText())
                    && !TextUtils.isEmpty(custom.getColor())
                    && custom.getBgColor() != null
                    && !custom.getBgColor().isEmpty()
                    && custom.getBgColor().size() <= 2) {
                // Color.parseColor throws on a malformed colour string; the catch drops only the
                // custom tag and lets the rest of the line render.
                try {
                    int tagColor = Color.parseColor(custom.getColor());
                    // A single background colour is repeated so that the gradient span always gets
                    // a start and an end colour.
                    int[] tagBgColor = custom.getBgColor().size() == 2 ? new int[]{Color.parseColor(custom.getBgColor().get(0)), Color.parseColor(custom.getBgColor().get(1))} : new int[]{Color.parseColor(custom.getBgColor().get(0)), Color.parseColor(custom.getBgColor().get(0))};
                    SpannableStringBuilder customBuilder = buildGradientRadiusText(custom.getText(), tagBgColor, tagColor, (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_radius), (int) ContextHolder.INSTANCE.getContext().getResources().getDimension(R.dimen.public_chat_spice_size));
                    customBuilder.append(" ");
                    textName.insert(0, customBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String uNickName = nickType + userName;
        int fullNameIndex = welcome.indexOf(uNickName);
        // The sentence is not changed after the copy and all prefixes go in at 0, so this
        // difference is exactly the prefix length. Example: a 10-character location prefix before
        // a 6-character welcome gives 16 - 6 = 10, so a name at 0 starts at 10.
        int offset = textName.length() - welcome.length();
        int start = -1;
        if (fullNameIndex >= 0) {
            start = offset + fullNameIndex;
        }
        // The clickable span covers the nick-type title plus the name; it is skipped for nameless
        // lines or when that combined text cannot be found.
        if (!TextUtils.isEmpty(userName) && start >= 0) {
            ColorfulNickNameSpan colorfulSpan = new NoLineClickSpan(roomMsgBean, 0, colorRank);
            // Animated name colours are looked up only for non-supreme users; with no colours the
            // span keeps colorRank.
            int[] colors = isSupreme ? null : ColorfulNickNameManager.INSTANCE.getColors(roomMsgBean.getCnInfo());
            if (colors != null) {
                colorfulSpan.initShine(userName, colors, textView);
            }
            textName.setSpan(colorfulSpan, start, start + uNickName.length(), 0);
        }
        setTextContent(textView, textName);
    }


    @Override
    public void setTextContent(DraweeTextView tvContent, CharSequence charSequence) {
        // Every display property is reset here because the view may have been styled differently
        // before, for example single-line or ellipsized.
        tvContent.setSingleLine(false);
        tvContent.setEllipsize(null);
        tvContent.getPaint().setFakeBoldText(false);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setScrollBarSize(0);
        tvContent.setMinHeight(DensityUtil.dip2px(24f));
        tvContent.setBackgroundResource(R.drawable.bg_public_chat_welcome_scroll);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getResourcesDimension(R.dimen.room_chat_default_text_size));
        tvContent.setMaxWidth(Integer.MAX_VALUE);
        tvContent.setPadding(DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_left), DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_top), DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_right), DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_bottom));
        // The cast requires the view's parent to be a FrameLayout, and it throws
        // ClassCastException with any other parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = DensityUtil.dip2px(9f);
        tvContent.setLayoutParams(layoutParams);
        tvContent.setText(charSequence);
        // The movement method is installed after the text is set so that the clickable nickname
        // span receives touch events.
        PublicChatLinkMovementMethod.install(tvContent);

    }
}
