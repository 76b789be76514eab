/*
 * Shows a dropdown list of tags in a focusable popup that closes on outside touches. Choosing a
 * tag stores it in currentTag, writes it into the given TextView through the room_tag_pre string
 * and dismisses the popup. updateTagList replaces the list contents and refreshes the adapter.
 */
package com.fv.live.room.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.utils.DensityUtil

class RadioGameIntroTagPopupWindow(context: Context, tvTag: TextView) : PopupWindow(context) {
    var currentTag = ""
    /**
     * The adapter is bound to this same list instance, so it must be changed in place, as
     * updateTagList does, and not reassigned.
     */
    var tagList: MutableList<String> = mutableListOf()
    private val tagRecyclerView: RecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_radio_game_play_intro_tag,
            null
        )
        contentView = view
        tagRecyclerView = view.findViewById(R.id.rv_room_tag)

        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dip2px(140f)

        setupAdapter(context, tvTag)
    }

    private fun setupAdapter(context: Context, tvTag: TextView) {
        tagRecyclerView.vertical()
            .bindData(tagList, R.layout.item_radio_poster_tag) { holder, tag, position ->
                holder.getView<TextView>(R.id.tv_tag_name).apply {
                    text = tag
                    setOnClickListener {
                        Tracker.onClick(it)
                        currentTag = tag
                        tvTag.text = context.resources.getString(R.string.room_tag_pre, tag)
                        dismiss()
                    }
                }
                // Hides the divider under the last row only.
                holder.setGone(R.id.v_bottom_line, position == tagList.size - 1)
            }
    }

    /**
     * The cast relies on bindData, called during init, having set an HfBaseAdapter on the
     * RecyclerView.
     */
    fun updateTagList(tagList: List<String>) {
        this.tagList.clear()
        this.tagList.addAll(tagList)
        (tagRecyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }
}
