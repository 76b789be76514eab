/*
 * Binds a ListAdapter of posts on a profile page. Each row shows the date, an optional visibility
 * label, a voice clip with a countdown, the text, and a single cover image with the first card
 * page of text. It reuses ShuDongPostAdapter's Diff, visibilityText() and formatDuration(). Its
 * playback fields work the same way: updatePlayback() and updatePlaybackProgress() feed them and
 * redraw only the rows they touch. setProfileOwner() decides whether the visibility label shows,
 * and redraws every row when it changes.
 */
package com.fv.live.shudong.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.databinding.ItemShudongProfilePostBinding
import com.fv.live.shudong.util.ShuDongTimeFormatter
import com.fv.live.shudong.widget.ShuDongAudioPlayer
import com.fv.live.shudong.widget.ShuDongCardLayout

/**
 * 个人主页的树洞帖子列表；可见范围只在看自己的主页时显示。
 */
class ShuDongProfilePostAdapter(
    private val onClick: (ShuDongPost) -> Unit,
    private val togglePlayback: (ShuDongPost) -> Unit,
    private val openPreview: (ShuDongPost) -> Unit,
) : ListAdapter<ShuDongPost, ShuDongProfilePostAdapter.Holder>(ShuDongPostAdapter.Diff) {

    class Holder(val binding: ItemShudongProfilePostBinding) : RecyclerView.ViewHolder(binding.root)

    private var isOwner = false
    private var playingId: String? = null
    private var playingState = ShuDongAudioPlayer.State.IDLE
    private var playingProgressMs = 0

    fun setProfileOwner(owner: Boolean) {
        if (isOwner == owner) return
        isOwner = owner
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * An IDLE state clears the playing id and the progress. The row that was playing and the newly
     * named row are both redrawn.
     */
    fun updatePlayback(audioId: String?, state: ShuDongAudioPlayer.State) {
        val old = playingId
        playingId = if (state == ShuDongAudioPlayer.State.IDLE) null else audioId
        playingState = state
        if (state == ShuDongAudioPlayer.State.IDLE) playingProgressMs = 0
        notifyPost(old)
        notifyPost(audioId)
    }

    /**
     * Progress for a post that is not the current one is ignored.
     */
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
        Holder(ItemShudongProfilePostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val post = getItem(position)
        b.date.text = ShuDongTimeFormatter.format(post.createdAt)
        b.visibility.isVisible = isOwner
        // There is no default mode here, so a mode of 0 or any unknown value shows the public
        // label.
        b.visibility.text = ShuDongPostAdapter.visibilityText(b.root.context, post.visibilityMode)

        val isVoice = post.type == PublishType.VOICE
        b.audio.isVisible = isVoice
        if (isVoice) {
            val playing = post.id == playingId
            b.audioIcon.setImageResource(
                if (playing && playingState == ShuDongAudioPlayer.State.PLAYING) com.fv.live.shudong.R.drawable.shudong_icon_voice_pause
                else com.fv.live.shudong.R.drawable.shudong_icon_voice_play
            )
            // Rounds up to whole seconds: a 5 s clip at 0 ms shows 5, and at 4500 ms it shows
            // (5000 - 4500 + 999) / 1000 = 1.
            val remainingSeconds = if (playing) {
                ((post.audioDuration * 1000 - playingProgressMs).coerceAtLeast(0) + 999) / 1000
            } else {
                post.audioDuration
            }
            b.audioDuration.text = ShuDongPostAdapter.formatDuration(remainingSeconds)
            b.audio.setOnClickListener { togglePlayback(post) }
        } else {
            // Clears an audio listener left on a recycled holder.
            b.audio.setOnClickListener(null)
        }

        val text = post.displayText
        b.content.isVisible = text.isNotBlank()
        b.content.text = text
        // Only the first image serves as the cover; a post with no images hides the cover
        // container.
        val cover = post.imageUrls.firstOrNull()
        // A background-text post shows the first page of its text on the card.
        if (post.type == PublishType.BACKGROUND_TEXT && cover != null && text.isNotBlank()) {
            b.cardText.setPage(ShuDongCardLayout.createCardPagedTextLayout(b.root.context, text), 0)
        } else {
            b.cardText.clearPage()
        }
        b.coverContainer.isVisible = cover != null
        if (cover != null) b.cover.setImageURI(cover)
        // The listener is set even when the container is hidden, but a hidden view receives no
        // taps, so it fires only while a cover is shown.
        b.coverContainer.setOnClickListener { openPreview(post) }
        b.root.setOnClickListener { onClick(post) }
    }
}
