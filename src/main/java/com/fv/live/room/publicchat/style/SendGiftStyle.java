/*
 * Builds one public chat line for a gift message. It assembles plain text from the sender
 * nickname, an optional " 给 " and recipient nickname, and the HTML-stripped content, then colours
 * it white. It places the gift image on the last "*" and inserts a prefix of badge icons (noble,
 * level, shine star, fan card). Finally it colours the sender and recipient names and makes them
 * clickable, shifting their offsets by the width of the icon prefix. setTextContent then applies
 * the layout settings and installs the movement method that lets the clickable spans receive taps.
 */
package com.fv.live.room.publicchat.style;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fv.live.gift.R;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.UserLevelWrapBean;
import com.hf.baselib.bean.UserWealthLevelImgInfo;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.router.UserLevelService;
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselib.utils.ColorfulNickNameManager;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.Html2TextUtil;
import com.hf.baselib.widget.ColorfulNickNameSpan;
import com.hf.baselib.widget.DraweeSpan;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Objects;

public class SendGiftStyle implements IChatStyle {
    /**
     * Separator between sender and recipient; its length is also used to skip past it when
     * searching for the recipient name.
     */
    public static final String GIVE = " 给 ";
    public final String currentUserId;
    public final int whiteColor;
    public int nameColor;
    public final int supremeColor;

    /**
     * Resolved once per instance through the ARouter path; onStyle uses it for level names, level
     * images and badges.
     */
    public UserLevelService userLevelService = (UserLevelService) ARouter.getInstance().build("/userlevel/userLevelService").navigation();

    /**
     * Pixel size used as both width and height of the gift image span.
     */
    public final int giftSize;

    public SendGiftStyle(String currentUserId) {
        this.currentUserId = currentUserId;
        this.whiteColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.white);
        this.nameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.color.full_chat_name);
        this.supremeColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.color.color_f3b05d);

        this.giftSize = DensityUtil.getResourcesDimension(com.fv.live.room.R.dimen.public_chat_gift_size);
    }

    @Override
    public void onStyle(DraweeTextView draweeTextView, RoomMsgBean chatMessage, WrapRoomInfo wrapRoomInfo) {
        String from = chatMessage.getFrom();
        String to = chatMessage.getTo();
        String fInnerId = chatMessage.getFid();
        // The sender is treated as supreme mystery only when the field is exactly "1". That
        // switches the name colour to supremeColor and skips the colourful nickname shine.
        boolean isSupromeMyster = "1".equals(chatMessage.getSupremeMystery());
        String origin = Html2TextUtil.convertHtmlToText(chatMessage.getContent());
        chatMessage.getFid();
        String toId = chatMessage.getToid();
        CharacterUtils.Companion companion = CharacterUtils.Companion;
        // Special characters are stripped so that the same strings can later be found again with
        // indexOf in the assembled text.
        String fromText = companion.removeSpecialCharacter(from);
        String toText = companion.removeSpecialCharacter(to);

        String text = "";

        if (!TextUtils.isEmpty(toText)) {
            //判断flag是否为0
            final String flag = chatMessage.getFrid();
            String giveText = GIVE;

            //如果是发送给自己的礼物，不显示“给你”
            if (!Objects.equals(flag, "0") && !TextUtils.isEmpty(toId) && currentUserId.equals(toId)) {
                giveText = "";
                toText = "";
            }
            text = fromText + giveText + toText + origin;
        } else {
            text = fromText + origin;
        }

        // With nothing to show, the method returns early and the view keeps whatever it displayed
        // before.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The base colour spans the whole text; the name colour spans added later are laid over
        // their own ranges.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(whiteColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Icons are gathered separately and inserted only after the gift span is placed, so the
        // "*" search and the name searches run on text that has no icon characters.
        SpannableStringBuilder iconBuilder = new SpannableStringBuilder();
        ChatStyleUtils.INSTANCE.appendNobleBadgeIcon(chatMessage, iconBuilder);

        //拿到等级信息和图标
        String userLevelName = userLevelService.getUserLevelName(chatMessage.getNewCoin6rank());
        UserLevelWrapBean userLevelWrapBean = new UserLevelWrapBean(fInnerId, chatMessage.getNewCoin6rank(), chatMessage.getNewCoin6pic(), isSupromeMyster);
        // The level icon, and with it the shine star icon, is appended only when a level image
        // comes back for this wrapper and argument 2.
        UserWealthLevelImgInfo userLevelImage = userLevelService.getUserLevelImage(userLevelWrapBean, 2);
        if (userLevelImage != null) {
            HFLog.d("SendGiftStyle", "userLevelName==" + userLevelName + "--userLevelImage==" + userLevelImage.getImgUrl());
            ChatStyleUtils.INSTANCE.appendUserLevelIcon(chatMessage, userLevelImage, iconBuilder);

            if(!TextUtils.isEmpty(chatMessage.getShineStar())){
                // The shine star value is parsed with Integer.valueOf, so a non-numeric value
                // throws NumberFormatException here.
                ChatStyleUtils.INSTANCE.appendShineStarIcon(userLevelService.getUserBadge(Integer.valueOf(chatMessage.getShineStar())), iconBuilder);
            }

        }

        if (chatMessage.getFb() != null) {
            ChatStyleUtils.INSTANCE.appendFansCardIcon(chatMessage.getFb(), iconBuilder);
        }

        SendGiftBean sendGiftBean = chatMessage.getSendGiftBean();
        if (sendGiftBean != null && sendGiftBean.getContent() != null && sendGiftBean.getContent().getExtra() != null) {
            // The gift image replaces the last "*" in the text, loaded from the message url with a
            // placeholder. This happens only when the gift bean has content with extra data.
            int index = spannableStringBuilder.toString().lastIndexOf("*");
            DraweeSpan draweeSpan = new DraweeSpan.Builder(chatMessage.getUrl()).setLayout(giftSize, giftSize)
                    .setPlaceHolderImage(ContextCompat.getDrawable(ContextHolder.INSTANCE.getContext(), com.fv.live.room.R.drawable.phone_gift_def_bg))
                    .setShowAnimaImmediately(true)
                    .build();

            spannableStringBuilder.setSpan(draweeSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Inserting at 0 shifts every span already set on the text to the right by the icon
        // length.
        spannableStringBuilder.insert(0, iconBuilder);
        // iconWidth is the number of characters the icons added. For example, a 20-character text
        // that becomes 23 characters long after three one-character icons gives 3.
        int iconWidth = spannableStringBuilder.length() - text.length();
        int fromStart = -1;
        int fromEnd = -1;

        int toStart = -1;
        int toEnd = -1;
        // 发送者昵称位置（index 为在 text 中的位置）
        int index = text.indexOf(fromText);
        if (index >= 0) {
            fromStart = index + iconWidth;
            fromEnd = fromStart + fromText.length();
        }
        if (!TextUtils.isEmpty(fromText) && fromStart >= 0) {
            // Type 0 marks the sender span; the recipient span below uses 1.
            ColorfulNickNameSpan clickSpan = new NoLineClickSpan(chatMessage, 0,isSupromeMyster ? supremeColor : nameColor);
            int[] nickNameColors = isSupromeMyster ? null : ColorfulNickNameManager.INSTANCE.getColors(chatMessage.getCnInfo());
            if(nickNameColors!=null){
                clickSpan.initShine(fromText,nickNameColors,draweeTextView);
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(isSupromeMyster ? supremeColor : nameColor), fromStart, fromEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickSpan, fromStart, fromEnd, 0);
        }

        // GIVE is a non-empty constant, so only toText decides this branch.
        if (!TextUtils.isEmpty(GIVE) && !TextUtils.isEmpty(toText)) {
            //获取开始位置并计算爱偏移值
            int toIndex = Math.max(0, index + fromText.length() + GIVE.length());
            index = text.indexOf(toText, toIndex);
            if (index >= 0) {
                index = index + iconWidth;
                toStart = index;
                toEnd = index + toText.length();

            }
            if (toStart >= 0) {
                // Recipient mystery status comes from its own field, so sender and recipient can
                // be coloured differently.
                boolean isToSupromeMyster = "1".equals(chatMessage.getToSupMystery());
                ColorfulNickNameSpan atClickSpan = new NoLineClickSpan(chatMessage, 1,isToSupromeMyster ? supremeColor : nameColor);
                int[] toNicknameColors = isToSupromeMyster ? null : ColorfulNickNameManager.INSTANCE.getColors(chatMessage.getToCnInfo());
                if(toNicknameColors!=null){

                    atClickSpan.initShine(toText,toNicknameColors,draweeTextView);
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan(isToSupromeMyster ? supremeColor : nameColor), toStart, toEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(atClickSpan, toStart, toEnd, 0);
            }
        }

        setTextContent(draweeTextView, spannableStringBuilder);
    }

    @Override
    public void setTextContent(DraweeTextView textView, CharSequence spanned) {
        textView.setText(spanned);
        textView.setSingleLine(false);
        textView.setEllipsize(null);
        textView.getPaint().setFakeBoldText(false);
        textView.setBackgroundResource(com.fv.live.room.R.drawable.public_chat_item_default_backgroud);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_size_13));
        textView.setMaxWidth(Integer.MAX_VALUE);
        textView.setPadding(DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3));
        // Layout params are modified without a null check, so the view must already carry params
        // from its parent.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);

        // Installed after setText so taps on the clickable name spans are delivered.
        PublicChatLinkMovementMethod.install(textView);
    }
}
