/*
 * Binds a ListAdapter of interaction notices. Each row shows the actor's name, relation and
 * avatar, the action text, a relative time and a preview of the post concerned. The caller feeds
 * playback state into three fields through updatePlayback() and updatePlaybackProgress(); only the
 * affected rows are redrawn, with a countdown computed from those fields. A tap on a voice preview
 * hands the post from previewAudioPost() to onAudioClick, and taps on the card or row go to
 * onInteractionClick. markAllRead() hides the unread dots until the next submitList().
 */
package com.fv.live.shudong.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongInteraction
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.databinding.ItemShudongInteractionBinding
import com.fv.live.shudong.util.ShuDongTimeFormatter
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongCardLayout

/**
 * 互动消息列表：谁对我的帖子做了什么，附帖子预览；语音预览可直接播放。
 */
class ShuDongInteractionAdapter(
    private val onInteractionClick: (ShuDongInteraction) -> Unit,
    private val onAudioClick: (ShuDongPost) -> Unit,
) : ListAdapter<ShuDongInteraction, ShuDongInteractionAdapter.Holder>(Diff) {

    class Holder(val binding: ItemShudongInteractionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Id of the interaction whose voice preview is playing or paused, compared with item.id; null
     * while idle.
     */
    private var playingId: String? = null
    private var playingState = ShuDongAudioPlayer.State.IDLE
    private var playingProgressMs = 0
    // 标记已读后，列表里的未读点全部隐藏，直到下次提交新列表。
    private var allRead = false

    fun markAllRead() {
        allRead = true
        notifyItemRangeChanged(0, itemCount)
    }

    override fun submitList(list: List<ShuDongInteraction>?) {
        allRead = false
        super.submitList(list)
    }

    /**
     * An IDLE state clears the playing id and the progress. Both the previously playing row and
     * the row named by audioId are redrawn, so switching from one preview to another refreshes
     * both icons.
     */
    fun updatePlayback(audioId: String?, state: ShuDongAudioPlayer.State) {
        val old = playingId
        playingId = if (state == ShuDongAudioPlayer.State.IDLE) null else audioId
        playingState = state
        if (state == ShuDongAudioPlayer.State.IDLE) playingProgressMs = 0
        notifyInteraction(old)
        notifyInteraction(audioId)
    }

    /**
     * Progress for any id other than the current one is dropped, so late ticks cannot move another
     * row's countdown.
     */
    fun updatePlaybackProgress(audioId: String, progress: Int) {
        if (audioId != playingId) return
        playingProgressMs = progress
        notifyInteraction(audioId)
    }

    /**
     * Finds the row by a linear search of currentList; a null id, or an id not in the list,
     * changes nothing.
     */
    private fun notifyInteraction(id: String?) {
        if (id == null) return
        val index = currentList.indexOfFirst { it.id == id }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemShudongInteractionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val item = getItem(position)
        val actor = item.actor
        b.actorName.text = actor?.username.orEmpty()
        b.relation.text = actor?.relation?.text.orEmpty()
        b.relation.isVisible = !actor?.relation?.text.isNullOrBlank()
        val avatar = actor?.avatar.orEmpty()
        b.avatar.isVisible = avatar.isNotBlank()
        b.avatarFallback.isVisible = avatar.isBlank()
        if (avatar.isNotBlank()) b.avatar.setImageURI(avatar)
        // Falls back to the notice description when the action text is blank.
        b.actionContent.text = item.actionText.ifBlank { item.noticeDescription }
        b.time.text = ShuDongTimeFormatter.formatRelative(b.root.context, item.createdAt)
        b.unreadDot.isVisible = item.isNew && !allRead

        val preview = item.postPreview
        // A voice preview needs both the VOICE type value and a non-blank audio URL. Otherwise the
        // row shows an image when there is a thumbnail, and text when there is not.
        val isVoice = preview.publishType == PublishType.VOICE.value && preview.audioUrl.isNotBlank()
        b.previewAudio.isVisible = isVoice
        b.previewImage.isVisible = !isVoice && preview.thumbnailUrl.isNotBlank()
        b.previewText.isVisible = !isVoice && preview.thumbnailUrl.isBlank()
        val cardText = preview.textSummary.ifBlank { item.contentSnapshot }
        // A background-text post's preview shows the first page of its text on the card.
        if (preview.publishType == PublishType.BACKGROUND_TEXT.value && preview.thumbnailUrl.isNotBlank() && cardText.isNotBlank()) {
            b.previewCardText.setPage(ShuDongCardLayout.createCardPagedTextLayout(b.root.context, cardText), 0)
        } else {
            b.previewCardText.clearPage()
        }
        if (isVoice) {
            val playing = item.id == playingId
            b.audioIcon.setImageResource(
                if (playing && playingState == ShuDongAudioPlayer.State.PLAYING) com.fv.live.shudong.R.drawable.shudong_icon_voice_pause
                else com.fv.live.shudong.R.drawable.shudong_icon_voice_play
            )
            // Counts down in whole seconds, rounding up: a 10 s clip at 2300 ms gives (10000 -
            // 2300 + 999) / 1000 = 8, and past the end it stays at 0.
            val remainingSeconds = if (playing) {
                ((preview.audioDuration * 1000 - playingProgressMs).coerceAtLeast(0) + 999) / 1000
            } else {
                preview.audioDuration
            }
            b.audioDuration.text = ShuDongPostAdapter.formatDuration(remainingSeconds)
            b.previewAudio.setOnClickListener { onAudioClick(item.previewAudioPost()) }
        } else {
            // A recycled holder may still carry the audio listener from an earlier voice item, so
            // it is cleared for other previews.
            b.previewAudio.setOnClickListener(null)
            if (preview.thumbnailUrl.isNotBlank()) b.previewImage.setImageURI(preview.thumbnailUrl)
            b.previewText.text = preview.textSummary.ifBlank { item.contentSnapshot }
        }
        b.card.setOnClickListener { onInteractionClick(item) }
        b.root.setOnClickListener { onInteractionClick(item) }
    }

    /**
     * Rows are matched by id and rebound only when the new item is not == to the old one.
     */
    object Diff : DiffUtil.ItemCallback<ShuDongInteraction>() {
        override fun areItemsTheSame(oldItem: ShuDongInteraction, newItem: ShuDongInteraction): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ShuDongInteraction, newItem: ShuDongInteraction): Boolean =
            oldItem == newItem
    }
}
