/*
 * Binds a ListAdapter of the user's posts. Each row shows the date, the visibility, reaction and
 * reply counts, a voice clip with a countdown, collapsible text and a horizontal strip of cover
 * pages. The adapter keeps the playback state and the set of expanded post ids itself. The caller
 * reports player changes through updatePlayback() and updatePlaybackProgress(), and the fallback
 * visibility through updateDefaultVisibility(); each call redraws only the rows it affects. Diff,
 * visibilityText() and formatDuration() are shared with the interaction and profile adapters.
 */
package com.fv.live.shudong.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.databinding.ItemShudongPostBinding
import com.fv.live.shudong.databinding.ItemShudongPostPageBinding
import com.fv.live.shudong.util.ShuDongTimeFormatter
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongCardLayout
import com.hf.baselib.R

/**
 * 我的发布列表：文字、背景卡片和语音帖，语音帖的播放状态由 ShuDongAudioPlayer 回报。
 */
class ShuDongPostAdapter(
    private val onPostClick: (ShuDongPost) -> Unit,
    private val onAudioClick: (ShuDongPost) -> Unit,
    private val onImageClick: (ShuDongPost, String, Int) -> Unit,
    // 详情页可以抱抱帖子；列表页不传，点击无反应。
    private val onHugClick: ((ShuDongPost) -> Unit)? = null,
) : ListAdapter<ShuDongPost, ShuDongPostAdapter.Holder>(Diff) {

    class Holder(val binding: ItemShudongPostBinding) : RecyclerView.ViewHolder(binding.root)

    // 帖子没有自己的可见范围时使用的默认值（来自首页设置）。
    private var defaultVisibility = 0
    private var playingId: String? = null
    private var playingState = ShuDongAudioPlayer.State.IDLE
    private var playingProgressMs = 0
    /**
     * Ids of posts whose text is shown in full; nothing here clears this set, so entries survive
     * rebinds and list updates.
     */
    private val expandedIds = mutableSetOf<String>()

    /**
     * A changed default redraws every row, because any post whose own mode is 0 or below displays
     * it.
     */
    fun updateDefaultVisibility(visibility: Int) {
        if (defaultVisibility == visibility) return
        defaultVisibility = visibility
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * An IDLE state clears the playing id and the progress. Both the old and the new playing rows
     * are redrawn so their icons swap.
     */
    fun updatePlayback(audioId: String?, state: ShuDongAudioPlayer.State) {
        val old = playingId
        playingId = if (state == ShuDongAudioPlayer.State.IDLE) null else audioId
        playingState = state
        if (state == ShuDongAudioPlayer.State.IDLE) playingProgressMs = 0
        notifyPost(old)
        notifyPost(audioId)
    }

    fun updatePlaybackProgress(audioId: String, progress: Int) {
        if (audioId != playingId) return
        playingProgressMs = progress
        notifyPost(audioId)
    }

    private fun notifyPost(id: String?) {
        if (id == null) return
        val index = currentList.indexOfFirst { it.id == id }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemShudongPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val post = getItem(position)
        val context = b.root.context
        b.date.text = ShuDongTimeFormatter.format(post.createdAt)
        // A mode of 0 or less falls back to defaultVisibility; e.g. a post with mode 0 and a
        // default of 2 shows the mutual-follow label.
        b.visibility.text = visibilityText(context, post.visibilityMode.takeIf { it > 0 } ?: defaultVisibility)
        b.reactions.text = post.reactionCount.toString()
        b.replies.text = post.displayReplyCount.toString()
        b.hugIcon.isSelected = post.hasReacted
        // With no onHugClick the listener is set to null, so taps on the hug action do nothing.
        b.hugAction.setOnClickListener(onHugClick?.let { click -> android.view.View.OnClickListener { click(post) } })

        val isVoice = post.type == PublishType.VOICE
        b.audio.isVisible = isVoice
        if (isVoice) {
            val playing = post.id == playingId
            b.audioIcon.setImageResource(
                if (playing && playingState == ShuDongAudioPlayer.State.PLAYING) com.fv.live.shudong.R.drawable.shudong_icon_voice_pause
                else com.fv.live.shudong.R.drawable.shudong_icon_voice_play
            )
            // The remaining time rounds up to whole seconds: a 15 s clip at 14001 ms shows (15000
            // - 14001 + 999) / 1000 = 1.
            val remainingSeconds = if (playing) {
                ((post.audioDuration * 1000 - playingProgressMs).coerceAtLeast(0) + 999) / 1000
            } else {
                post.audioDuration
            }
            b.audioDuration.text = formatDuration(remainingSeconds)
            b.audio.setOnClickListener { onAudioClick(post) }
        } else {
            // Clears a listener that a recycled holder may still hold from a voice post.
            b.audio.setOnClickListener(null)
        }

        val text = post.displayText
        b.content.isVisible = text.isNotBlank()
        b.content.text = text
        val expanded = post.id in expandedIds
        b.content.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        // The control appears only when the text is longer than COLLAPSE_THRESHOLD_CHARS, counted
        // in characters rather than in lines.
        b.expandControl.isVisible = text.length > COLLAPSE_THRESHOLD_CHARS
        b.expandText.setText(if (expanded) R.string.shudong_collapse else R.string.shudong_expand)
        b.expandIcon.rotation = if (expanded) 180f else 0f
        b.expandControl.setOnClickListener {
            // add returns false when the id is already in the set, so taps alternate: the first
            // expands the text and the second collapses it.
            if (!expandedIds.add(post.id)) expandedIds.remove(post.id)
            // Uses the holder's current position, so the right row is redrawn even if the list has
            // shifted since this bind.
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        val images = post.imageUrls
        b.coverScroller.isVisible = images.isNotEmpty()
        // Cover pages are rebuilt on every bind, so pages from a recycled item never remain.
        b.coverPages.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // A background-text post shows its text on the card, one page of text a card, as the preview does.
        val pagedText = if (post.type == PublishType.BACKGROUND_TEXT && images.isNotEmpty() && text.isNotBlank()) {
            ShuDongCardLayout.createCardPagedTextLayout(context, text)
        } else {
            null
        }
        // Supplies the render scale for card text drawn at the fixed card width.
        val spec = ShuDongCardLayout.cardTextSpec(ShuDongCardLayout.CARD_WIDTH_DP)
        // A background-text post gets one page per text page, and any other post gets one page per
        // image; with no images the loop runs zero times.
        repeat(pagedText?.pageCount ?: images.size) { index ->
            val url = images.getOrNull(index) ?: images.first()
            val page = ItemShudongPostPageBinding.inflate(inflater, b.coverPages, false)
            page.cover.setImageURI(url)
            if (pagedText != null) page.cardText.setPage(pagedText, index, spec.renderScale) else page.cardText.clearPage()
            page.root.setOnClickListener { onImageClick(post, url, index) }
            b.coverPages.addView(page.root)
        }

        b.card.setOnClickListener { onPostClick(post) }
        b.root.setOnClickListener { onPostClick(post) }
    }

    object Diff : DiffUtil.ItemCallback<ShuDongPost>() {
        override fun areItemsTheSame(oldItem: ShuDongPost, newItem: ShuDongPost): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ShuDongPost, newItem: ShuDongPost): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val COLLAPSED_LINES = 6
        private const val COLLAPSE_THRESHOLD_CHARS = 120

        /** 可见范围：1 仅自己，2 互相关注，3 关注我的人，4 公开。 */
        internal fun visibilityText(context: Context, mode: Int): String = context.getString(
            when (mode) {
                // Any other value, including 0 or anything above 4, maps to the public label.
                1 -> R.string.shudong_visibility_self
                2 -> R.string.shudong_visibility_mutual
                3 -> R.string.shudong_visibility_followers
                else -> R.string.shudong_visibility_public
            }
        )

        /**
         * Negative values print as 0, followed by a double quote mark; e.g. 12 gives 12".
         */
        internal fun formatDuration(seconds: Int): String = "${seconds.coerceAtLeast(0)}\""
    }
}
