/*
 * Shows the picked cover images in a grid, one per string. Each item has a close button that
 * reports the item's position to the listener set through setClickListener. The host decides what
 * removing an item means.
 */
package com.fv.live.dynamics.adapter

import android.widget.ImageView

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R
import com.hf.imageload.HFImageView

class DynamicCreateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_create, null) {
    interface AdapterClickInterface {
        fun closeOnClick(pos: Int)
    }

    private var clickListener: AdapterClickInterface? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<HFImageView>(R.id.iv_cover).setImageURI(item)
        holder.getView<ImageView>(R.id.iv_close).setOnClickListener {
            Tracker.onClick(it)
            // layoutPosition is read when the click happens, not when the item is bound, so the
            // index stays right after earlier items are removed.
            clickListener?.closeOnClick(holder.layoutPosition)
        }
    }

    fun setClickListener(mOnClickListener: AdapterClickInterface) {
        clickListener = mOnClickListener
    }
}
