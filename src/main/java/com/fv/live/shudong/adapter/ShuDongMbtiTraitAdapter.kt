/*
 * Shows a list of MBTI traits in which at most one row is expanded, tracked by expandedPosition.
 * submitTraits() replaces the list and opens the first row. Header taps move or clear the expanded
 * position and redraw only the rows whose state changed.
 */
package com.fv.live.shudong.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.shudong.bean.ShuDongMbtiTrait
import com.fv.live.shudong.databinding.ItemShudongMbtiTraitBinding

/**
 * MBTI 结果的性格特质列表；点标题展开或收起说明，同一时间只展开一项。
 */
class ShuDongMbtiTraitAdapter : RecyclerView.Adapter<ShuDongMbtiTraitAdapter.Holder>() {

    class Holder(val binding: ItemShudongMbtiTraitBinding) : RecyclerView.ViewHolder(binding.root)

    private val traits = mutableListOf<ShuDongMbtiTrait>()
    /**
     * Position of the open row, or NO_POSITION when every row is closed; it starts at 0, so the
     * first trait shows its summary.
     */
    private var expandedPosition = 0

    fun submitTraits(list: List<ShuDongMbtiTrait>) {
        traits.clear()
        traits.addAll(list)
        expandedPosition = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = traits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemShudongMbtiTraitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val trait = traits[position]
        val expanded = position == expandedPosition
        b.title.text = trait.title.ifBlank { trait.code }
        b.summary.text = trait.summary
        b.summary.isVisible = expanded && trait.summary.isNotBlank()
        b.arrow.rotation = if (expanded) 180f else 0f
        b.header.setOnClickListener {
            // Reads the holder's current adapter position instead of the bound one, and ignores
            // taps on a holder that is no longer in the adapter.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = expandedPosition
            // Tapping the open row closes it, and tapping another row opens that one; e.g. going
            // from 0 to 2 redraws rows 0 and 2.
            expandedPosition = if (old == clicked) RecyclerView.NO_POSITION else clicked
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            if (expandedPosition != RecyclerView.NO_POSITION) notifyItemChanged(expandedPosition)
        }
    }
}
