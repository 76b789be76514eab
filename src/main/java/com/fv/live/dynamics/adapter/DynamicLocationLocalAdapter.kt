package com.fv.live.dynamics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.dynamics.R

/**
 * The locally stored recent locations; one name per row.
 */
class DynamicLocationLocalAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_location_local, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
