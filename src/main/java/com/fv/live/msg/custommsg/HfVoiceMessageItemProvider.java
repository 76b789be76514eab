package com.fv.live.msg.custommsg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fv.live.msg.databinding.HfRcItemVoiceMessageBinding;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.util.List;

/**
 * Voice messages in the app's own row (hf_rc_item_voice_message). A message we sent shows the
 * signal bars, which pulse while it plays; the SDK plays the audio.
 */
public class HfVoiceMessageItemProvider extends HQVoiceMessageItemProvider {

    /** Id of the message whose bars are pulsing, -1 when none. */
    private int playingMessageId = -1;
    private HfSignalBarView playingBar;

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        HfRcItemVoiceMessageBinding binding = HfRcItemVoiceMessageBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), binding.getRoot());
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, HQVoiceMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        HfRcItemVoiceMessageBinding binding = HfRcItemVoiceMessageBinding.bind(viewHolder.getConvertView());
        boolean isSend = isSend(uiMessage);
        binding.rcVoiceSend.setVisibility(isSend ? View.VISIBLE : View.GONE);
        binding.signalBarViewSend.setVisibility(isSend ? View.VISIBLE : View.GONE);
        binding.rcVoice.setVisibility(isSend ? View.GONE : View.VISIBLE);
        binding.rcDuration.setText(message.getDuration() + "\"");
        binding.rcVoiceUnread.setVisibility(View.GONE);
        binding.rcDownloadProgress.setVisibility(View.GONE);
        binding.rcVoiceDownloadError.setVisibility(View.GONE);
        // Burn-after-reading messages carry the fire mark on their own side.
        binding.flSendFire.setVisibility(isSend && message.isDestruct() ? View.VISIBLE : View.GONE);
        binding.flReceiverFire.setVisibility(!isSend && message.isDestruct() ? View.VISIBLE : View.GONE);
        // A recycled row keeps pulsing only if it still shows the playing message.
        if (uiMessage.getMessageId() != playingMessageId) {
            binding.signalBarViewSend.stopAnimation();
        }
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, HQVoiceMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        HfRcItemVoiceMessageBinding binding = HfRcItemVoiceMessageBinding.bind(viewHolder.getConvertView());
        boolean wasPlaying = uiMessage.getMessageId() == playingMessageId
                && AudioPlayManager.getInstance().isPlaying();
        // Only one voice message plays at a time: whatever plays now is stopped first.
        AudioPlayManager.getInstance().stopPlay();
        if (playingBar != null) {
            playingBar.stopAnimation();
        }
        playingBar = null;
        playingMessageId = -1;
        if (wasPlaying) {
            return true;
        }
        playingMessageId = uiMessage.getMessageId();
        if (isSend(uiMessage)) {
            playingBar = binding.signalBarViewSend;
            playingBar.startAnimation(1);
        }
        return super.onItemClick(viewHolder, message, uiMessage, i, list, listener);
    }

    private static boolean isSend(UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        return message != null && message.getMessageDirection() == Message.MessageDirection.SEND;
    }
}
