package com.fv.live.dynamics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R

/**
 * The server's location (province) list; one name per row.
 */
class DynamicLocationAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_location, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
