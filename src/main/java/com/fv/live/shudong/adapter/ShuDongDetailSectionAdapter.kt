/*
 * Draws the single header row between a post and its replies. update() and updateSummoning() set
 * its display state in private fields and then redraw position 0. Taps go back to the caller
 * through onSummonClick and onDeleteHintClose.
 */
package com.fv.live.shudong.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.databinding.ItemShudongDetailSectionBinding
import com.hf.baselib.R

/**
 * 详情页帖子与回复列表之间的分区头：回复数标题、召唤小听按钮、空回复提示和长按删除提示。只有一行。
 */
class ShuDongDetailSectionAdapter(
    private val onSummonClick: () -> Unit,
    private val onDeleteHintClose: () -> Unit,
) : RecyclerView.Adapter<ShuDongDetailSectionAdapter.Holder>() {

    class Holder(val binding: ItemShudongDetailSectionBinding) : RecyclerView.ViewHolder(binding.root)

    private var replyCount = 0
    private var canSummon = false
    private var summoned = false
    private var summoning = false
    private var empty = false
    private var showDeleteHint = false

    /** 小听召唤请求进行中时按钮置灰，防止重复点击。 */
    fun updateSummoning(value: Boolean) {
        // Skipping an unchanged value avoids redrawing the row each time the same request state is
        // reported again.
        if (summoning == value) return
        summoning = value
        notifyItemChanged(0)
    }

    /**
     * Replaces all five display values together and redraws the single row; summoning is untouched
     * here and changes only through updateSummoning().
     */
    fun update(replyCount: Int, canSummon: Boolean, summoned: Boolean, empty: Boolean, showDeleteHint: Boolean) {
        this.replyCount = replyCount
        this.canSummon = canSummon
        this.summoned = summoned
        this.empty = empty
        this.showDeleteHint = showDeleteHint
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemShudongDetailSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val context = b.root.context
        // The count follows the localized label after one space, e.g. a count of 3 shows the
        // label, a space and 3.
        b.title.text = "${context.getString(R.string.shudong_reply_count)} $replyCount"
        // 已召唤过的帖子显示「已召唤」，不可再点；没有召唤资格时整个按钮隐藏。
        b.summoned.isVisible = canSummon || summoned
        b.summoned.setText(if (summoned) R.string.shudong_summoned else R.string.shudong_summon_xiaoting)
        // Disabled once summoned or while a request runs; the click listener repeats the same two
        // checks before calling onSummonClick.
        b.summoned.isEnabled = !summoned && !summoning
        b.summoned.alpha = if (summoning) 0.5f else 1f
        b.summoned.setOnClickListener {
            Tracker.onClick(it)
            if (!summoned && !summoning) onSummonClick()
        }
        b.hint.isVisible = empty
        b.hint.setText(R.string.shudong_empty_replies)
        b.deleteHint.isVisible = showDeleteHint
        b.deleteHintClose.setOnClickListener {
            Tracker.onClick(it)
            // The flag is cleared locally before the callback, so the hint disappears at once; a
            // later update() with showDeleteHint true brings it back.
            showDeleteHint = false
            notifyItemChanged(0)
            onDeleteHintClose()
        }
    }
}
