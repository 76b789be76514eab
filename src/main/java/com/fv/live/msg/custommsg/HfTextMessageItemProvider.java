/*
 * Replaces the SDK's text bubble with a custom row. onCreateMessageContentViewHolder inflates it,
 * and bindMessageContentViewHolder fills it again on each bind of a recycled view. The same
 * emotion parsing runs on the conversation-list summary through getSummarySpannable, so the row
 * and the summary render content alike.
 */
package com.fv.live.msg.custommsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fv.live.msg.databinding.HfRcTranslateTextMessageItemBinding;
import com.hf.baselib.utils.HfPhoneEmotionParser;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Text messages in the app's own row (hf_rc_translate_text_message_item), with the app's emotion
 * codes shown as images. The translation views stay hidden.
 */
public class HfTextMessageItemProvider extends TextMessageItemProvider {

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because the list adapter attaches the row itself. The parent is
        // passed only so the layout params from the XML root are applied.
        HfRcTranslateTextMessageItemBinding binding = HfRcTranslateTextMessageItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), binding.getRoot());
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, TextMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The children are looked up again on each bind instead of being cached. That works
        // because the convert view is the root produced by the inflate above.
        HfRcTranslateTextMessageItemBinding binding = HfRcTranslateTextMessageItemBinding.bind(viewHolder.getConvertView());
        // A null content becomes an empty string, so the parser is never handed null.
        String content = message.getContent() == null ? "" : message.getContent();
        binding.rcText.setText(HfPhoneEmotionParser.getInstance().addEmotionsSpans(content));
        // GONE, not INVISIBLE, so the progress bar and translated text take no space in the
        // bubble.
        binding.rcPbTranslating.setVisibility(View.GONE);
        binding.rcTranslatedText.setVisibility(View.GONE);
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, TextMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false means this provider does not claim the click.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        String content = message.getContent();
        // TextUtils.isEmpty is true for both null and "". Either one yields an empty summary
        // without calling the parser.
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        return HfPhoneEmotionParser.getInstance().addEmotionsSpans(content);
    }
}
