/*
 * Renders system notices. It converts the HTML content to text and covers each "*#*#" marker with
 * the next image from the message's image list. When an Android route is present, it appends an
 * official icon and makes the whole line one click target supplied by the listener. It then
 * colours everything with the message colour or a default. Relation notices are recoloured white
 * with highlighted aliases and relation name and get their own size, padding, shadow and
 * background. Type 4377 makes the sender nickname clickable.
 */
package com.fv.live.room.publicchat.style;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fv.live.room.R;
import com.fv.live.room.publicchat.listener.OnPublicChatStyleListener;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.RoomMsgImageBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.Html2TextUtil;
import com.hf.baselib.widget.DraweeSpan;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.baselib.widget.ImageSpanCenter;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Objects;

/**
 * Desc : 系统通知消息样式
 */
public class SystemNoticeChatStyle implements IChatStyle {
    public final int defaultColor;
    public final OnPublicChatStyleListener styleListener;

    public SystemNoticeChatStyle(OnPublicChatStyleListener onPublicChatStyleListener) {
        this.styleListener = onPublicChatStyleListener;
        Context context = ContextHolder.INSTANCE.getContext();
        Objects.requireNonNull(context);
        this.defaultColor = ContextCompat.getColor(context, R.color.color_f1dbaf);
    }

    /**
     * Colours the first occurrence of alias in full at or after searchStart and returns the index
     * just past it, so chained calls search further on. An empty or absent alias returns
     * searchStart unchanged, so later aliases are still found. For example, "Ann invited Bob"
     * colours "Ann" at 0..3 and returns 3; "Bob" is then found from 3 at 12..15. Offsets in full
     * are applied to ssb directly.
     */
    public final int applyHighlight(SpannableStringBuilder ssb, String full, String alias, int searchStart, int color) {
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(alias)) return searchStart;
        int idx = full.indexOf(alias, Math.max(0, searchStart));
        if (idx < 0) return searchStart;
        int end = idx + alias.length();
        ssb.setSpan(new ForegroundColorSpan(color), idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return end;
    }

    public final void styleRelationNotice(DraweeTextView textView, RoomMsgBean chatMessage, SpannableStringBuilder ssb, String full) {
        // White is laid over the colour span set earlier; the gold highlight spans then cover only
        // their matches.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Context context = ContextHolder.INSTANCE.getContext();
        Objects.requireNonNull(context);
        int gold = ContextCompat.getColor(context, com.hf.baselib.R.color.relation_notice_highlight);
        int cursor = 0;
        // The order matters: inviter, then invitee, then relation name, each searched after the
        // previous match.
        cursor = applyHighlight(ssb, full, chatMessage.getInviterAlias(), cursor, gold);
        cursor = applyHighlight(ssb, full, chatMessage.getInviteeAlias(), cursor, gold);
        applyHighlight(ssb, full, chatMessage.getRelationName(), cursor, gold);
        int dp7 = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_7);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_size_12));
        TextViewCompat.setLineHeight(textView, DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_15));
        textView.setPadding(dp7, dp7, dp7, dp7);
        // Draws a one-pixel-radius, semi-transparent black shadow offset 1dp downward.
        textView.setShadowLayer(1, 0, DensityUtil.dip2px(1.0F), 0x40000000);
        textView.setBackgroundResource(R.drawable.bg_public_chat_relation_notice);
    }

    /**
     * Appends " *" and covers the "*" with the official icon. lastIndexOf finds the "*" just
     * appended, and the span runs to the end of the builder, which is that single character.
     */
    public final void appendOfficialIcon(SpannableStringBuilder builder) {
        String simple = " *";
        builder.insert(builder.length(), simple);
        int index = builder.toString().lastIndexOf("*");
        ImageSpanCenter imageSpan = new ImageSpanCenter(ContextHolder.INSTANCE.getContext(), R.drawable.official_hyperlink_icon);
        builder.setSpan(imageSpan, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Empty hook, called before the text is built.
     */
    public final void prepareMessage(RoomMsgBean chatMessage) { }

    @Override
    public void onStyle(DraweeTextView draweeTextView, RoomMsgBean chatMessage, WrapRoomInfo wrapRoomInfo) {
        HFLog.i("SystemNoticeChatStyle", chatMessage.toString());
        chatMessage.getUrl();
        chatMessage.getRedirect();
        String androidRouter = chatMessage.getAndroidRouter();
        chatMessage.getRoomInfo();
        prepareMessage(chatMessage);

        String origin = Html2TextUtil.convertHtmlToText(chatMessage.getContent());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(origin);

        // Any exception while placing images is printed and the remaining images are skipped; the
        // text is still shown.
        try {
            if (chatMessage.getSysImageBeans() != null) {
                int lastIndex = 0;
                for (RoomMsgImageBean imageBean : chatMessage.getSysImageBeans()) {
                    String urlImage = imageBean.getSrcImg();
                    if (TextUtils.isEmpty(urlImage)) continue;
                    // Each image with a URL takes the next "*#*#" marker, all four characters.
                    // Images with an empty URL consume no marker. A marker at position 0 is
                    // replaced as well.
                    lastIndex = spannableStringBuilder.toString().indexOf("*#*#", lastIndex);
                    if (lastIndex >= 0) {
                        // Each image is a 17dp square with the default user icon as placeholder.
                        DraweeSpan span = new DraweeSpan.Builder(urlImage).setLayout(DensityUtil.dip2px(17.0F)
                                , DensityUtil.dip2px(17.0F)).setPlaceHolderImage(ContextHolder.INSTANCE.getContext().getResources().getDrawable(R.drawable.default_user_icon)).build();
                        spannableStringBuilder.setSpan(span, lastIndex, lastIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lastIndex += 4;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(androidRouter)) {
            appendOfficialIcon(spannableStringBuilder);
            // The click span covers the entire line, the official icon included.
            spannableStringBuilder.setSpan(styleListener.onAndroidRouteClick(androidRouter), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(defaultColor);
        if (!TextUtils.isEmpty(chatMessage.getColor())) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
            // and nothing here catches it.
            int color = Color.parseColor(chatMessage.getColor());
            colorSpan = new ForegroundColorSpan(color);
        }

        spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 快聊亲密关系推送：白字，邀请人/被邀请人别名与关系名高亮
        if ("1".equals(chatMessage.getFastVoiceRelationNotice())) {
            // origin is used as the search text; its offsets match the builder because text was
            // only appended after it.
            styleRelationNotice(draweeTextView, chatMessage, spannableStringBuilder, origin);
        }
        // TypeID 4377：昵称可点击
        if (String.valueOf(4377).equals(chatMessage.getTypeID())) {
            String shareName = chatMessage.getFrom();
            if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(chatMessage.getFid())) {
                // Only the first occurrence of the sender name in the content is made clickable,
                // and only when both the name and fid are present.
                int nStart = origin.indexOf(shareName);
                if (nStart >= 0) {
                    int nEnd = nStart + shareName.length();
                    Context context = ContextHolder.INSTANCE.getContext();
                    Objects.requireNonNull(context);
                    int nColor = ContextCompat.getColor(context, R.color.full_chat_name);
                    spannableStringBuilder.setSpan(new NoLineClickSpan(chatMessage, 0, nColor), nStart, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setTextContent(draweeTextView, spannableStringBuilder);
        // Runs after setTextContent; relation notices keep the background set in
        // styleRelationNotice.
        if (!"1".equals(chatMessage.getFastVoiceRelationNotice())) {
            draweeTextView.setBackgroundResource(R.drawable.public_chat_item_default_backgroud);
        }
    }

    @Override
    public void setTextContent(DraweeTextView textView, CharSequence spanned) {
        // Only the text is set; all other view attributes are either set in onStyle or left as the
        // view already had them.
        textView.setText(spanned);

    }
}
