/*
 * Binds tool entries, each holding a drawable resource id and a label, into icon-and-text rows; no
 * click handling is set here.
 */
package com.fv.live.room.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.ItemHoldAllBean

class PublishHoldAllAdapter :
    BaseQuickAdapter<ItemHoldAllBean, BaseViewHolder>(R.layout.item_hold_all_layout) {
    override fun convert(holder: BaseViewHolder, item: ItemHoldAllBean) {
        val iv = holder.getView<ImageView>(R.id.iv_tool_icon)
        val tvHint = holder.getView<TextView>(R.id.tv_tool_text)
        // iconId goes straight to setImageResource, so it must be a valid drawable id.
        iv.setImageResource(item.iconId)
        tvHint.text = item.toolText
    }
}
