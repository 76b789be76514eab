/*
 * Shows level tasks as cards grouped by period, matched across updates by task code. Each row
 * picks its section title and bottom gap by comparing its period with its neighbours' periods.
 * Tasks therefore need to arrive ordered by period, or one period shows several titles.
 */
package com.fv.live.shudong.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.shudong.bean.LevelTask
import com.fv.live.shudong.databinding.ItemShudongTaskBinding
import com.hf.baselib.R

class ShuDongTaskAdapter : ListAdapter<LevelTask, ShuDongTaskAdapter.Holder>(Diff) {

    class Holder(val binding: ItemShudongTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemShudongTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = holder.binding
        val task = getItem(position)
        /**
         * Position 0 always opens a section; for example, periods daily, daily, other put titles
         * on positions 0 and 2.
         */
        val showSection = position == 0 || getItem(position - 1).period != task.period
        b.sectionTitle.isVisible = showSection
        if (showSection) {
            // Any period other than "daily" gets the regular-tasks title.
            b.sectionTitle.setText(
                if (task.period == "daily") R.string.shudong_daily_tasks
                else R.string.shudong_regular_tasks
            )
        }
        /**
         * Unknown codes fall back to the generic task icon.
         */
        b.icon.setImageResource(
            when (task.code) {
                "daily_visit" -> com.fv.live.shudong.R.drawable.shudong_task_icon_daily_visit
                "daily_post" -> com.fv.live.shudong.R.drawable.shudong_task_icon_daily_post
                "daily_fun" -> com.fv.live.shudong.R.drawable.shudong_task_icon_daily_fun
                "mbti_complete" -> com.fv.live.shudong.R.drawable.shudong_task_icon_mbti_complete
                "xiaoting_publish" -> com.fv.live.shudong.R.drawable.shudong_task_icon_xiaoting_publish
                else -> com.fv.live.shudong.R.drawable.shudong_icon_task
            }
        )
        b.title.text = task.title
        /**
         * A blank description shows only the growth reward; otherwise description and growth share
         * one string.
         */
        b.description.text =
            if (task.description.isBlank()) {
                b.root.context.getString(R.string.shudong_growth_reward, task.growth)
            } else {
                b.root.context.getString(
                    R.string.shudong_task_description_with_growth,
                    task.description,
                    task.growth
                )
            }

        /**
         * Any of the three signals marks the task completed, which overrides a "processing"
         * status.
         */
        val completed = task.completed || task.growthGranted || task.status == "completed"
        b.status.setText(
            if (completed) R.string.shudong_completed
            else if (task.status == "processing") R.string.shudong_task_processing
            else R.string.shudong_uncompleted
        )
        /**
         * Colour, background and alpha are set on every bind, so a recycled holder keeps no
         * styling from an earlier task.
         */
        b.status.setTextColor(Color.WHITE)
        b.status.setBackgroundResource(
            if (completed) com.fv.live.shudong.R.drawable.shudong_bg_task_status_completed
            else com.fv.live.shudong.R.drawable.shudong_bg_task_status_active
        )
        b.status.alpha = 1f

        /**
         * The first check stops a read past the end; with 3 items, position 2 always gets no gap.
         */
        val isLastOfGroup = position >= itemCount - 1 || getItem(position + 1).period != task.period
        /**
         * The cast needs the card's parent to be a LinearLayout.
         */
        val params = b.taskCard.layoutParams as LinearLayout.LayoutParams
        val gap = if (isLastOfGroup) 0 else b.root.resources.getDimensionPixelSize(com.fv.live.shudong.R.dimen.shudong_task_item_gap)
        params.bottomMargin = gap
        b.taskCard.layoutParams = params
    }

    object Diff : DiffUtil.ItemCallback<LevelTask>() {
        /**
         * Tasks sharing a code count as the same row.
         */
        override fun areItemsTheSame(oldItem: LevelTask, newItem: LevelTask): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: LevelTask, newItem: LevelTask): Boolean =
            oldItem == newItem
    }
}
