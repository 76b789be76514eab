/*
 * Renders an assistant guide message in three parts: the fixed "小助理：" label, an "@alias" mention,
 * and a description, each in its own color. The mention is also clickable. setTextContent applies
 * the text and stretches the view to fill its ConstraintLayout. Messages without a guide config
 * are skipped, and the view keeps whatever it showed before.
 */
package com.fv.live.room.publicchat.style;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fv.live.room.R;
import com.hf.baselib.bean.RoomGuideConfigBean;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselib.widget.DraweeTextView;

/**
 * 进场通知样式
 */
public class WelcomeChatV2Style implements IChatStyle {

    public static final String TAG = "WelcomeChatV2Style";

    public final int fullChatNameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name);
    public final int fullChatToNameColor = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_to_name);
    public final int welcomeDescV2Color = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.room_chat_welcome_desc_v2_color);

    @Override
    public void onStyle(DraweeTextView textView, RoomMsgBean bean, WrapRoomInfo wrapRoomInfo) {

        RoomGuideConfigBean roomGuideConfig = bean.getRoomGuideConfig();
        // Returns before setText, so the view keeps its current content.
        if (roomGuideConfig == null) {
            return;
        }
        String roomAlias = roomGuideConfig.getAlias() == null ? "" : roomGuideConfig.getAlias();
        // Example: alias "Ann" gives "@Ann " for others, or "@Ann（我自己）" when fid matches the
        // current user or visitor id. Unlike WelcomeChatV2Style's sibling style, no login check
        // applies here.
        String text1 = "@"+ CharacterUtils.Companion.removeSpecialCharacter(roomAlias);
        String text2 = roomGuideConfig.getDesc() == null ? "" : roomGuideConfig.getDesc();
       if (TextUtils.equals(bean.getFid(), UserInfoUtils.INSTANCE.getUserOrVisitorId())) {
            text1 += "（我自己）";
        }else {
            text1 += " ";
        }
        // A null desc becomes an empty string, because lastIndexOf and length are called on it below.
        String text = "小助理：" + text1 + text2;


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // The label starts at 0, and the span covers its 4 characters.
        int startNameIndex = spannableStringBuilder.toString().indexOf("小助理：");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fullChatNameColor), startNameIndex,
                startNameIndex + 4, 0);

        // The search starts at 4 to skip the label. Example: for "小助理：@Ann Hi", text1 "@Ann "
        // spans 4 to 9.
        int descStartIndex = spannableStringBuilder.toString().indexOf(text1, 4);
        // The click span and a color span share the same range, and both use the mention color.
        spannableStringBuilder.setSpan(new NoLineClickSpan(bean, 0, fullChatToNameColor),
                descStartIndex
                , descStartIndex + text1.length()
                , 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fullChatToNameColor),
                descStartIndex
                , descStartIndex + text1.length()
                , 0);

        // lastIndexOf finds the description at the end. An empty description gives the text length
        // as the index and a zero-length span.
        int descSecondStartIndex = spannableStringBuilder.toString().lastIndexOf(text2);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(welcomeDescV2Color), descSecondStartIndex,
                descSecondStartIndex + text2.length(), 0);

        setTextContent(textView, spannableStringBuilder);

    }


    @Override
    public void setTextContent(DraweeTextView textView, CharSequence finalContent) {
        textView.setText(finalContent);
        textView.setSingleLine(false);
        textView.setEllipsize(null);
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(-1);

        textView.setBackgroundResource(R.drawable.public_chat_item_default_backgroud);
        // Unit 0 means pixels, so the resource dimension is used as is.
        textView.setTextSize(0, DensityUtil.getResourcesDimension(R.dimen.room_chat_default_text_size));
        textView.setMaxWidth(Integer.MAX_VALUE);
        // Top and bottom padding each get one extra dp beyond the default padding resources.
        textView.setPadding(
                DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_left),
                DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_top) + DensityUtil.dip2px(1),
                DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_right),
                DensityUtil.getResourcesDimension(R.dimen.public_item_default_padding_bottom) + DensityUtil.dip2px(1));
        // The cast requires the view's layout params to be ConstraintLayout.LayoutParams. A width
        // of 0 lets the constraints set the width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = DensityUtil.dip2px(0);
        textView.setLayoutParams(layoutParams);
        PublicChatLinkMovementMethod.install(textView);
    }

}
