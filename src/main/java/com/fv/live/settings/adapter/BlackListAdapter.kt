/*
 * Fills each blacklist row with a BlackListInfo's avatar, alias and room id, and registers the row
 * body and remove button so child-click listeners set on this adapter receive their taps.
 */
package com.fv.live.settings.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.settings.R
import com.fv.live.settings.bean.BlackListInfo
import com.hf.imageload.HFImageView

/**
 * 黑名单适配器
 */
class BlackListAdapter : BaseQuickAdapter<BlackListInfo, BaseViewHolder>(R.layout.item_black_list) {

    override fun convert(holder: BaseViewHolder, item: BlackListInfo) {
        holder.getView<HFImageView>(R.id.hf_avatar).setImageURI(item.picuser)
        holder.setText(R.id.tv_footstep_alias, item.alias)
        // Kotlin string concatenation is used here, so rid "1024" shows as "ID:1024" and a null
        // rid shows as "ID:null".
        holder.setText(R.id.tv_footstep_room_num, "ID:" + item.rid)
    }

    /**
     * Registering the ids in init applies them to every holder this adapter creates.
     */
    init {
        addChildClickViewIds(R.id.cl_content)
        addChildClickViewIds(R.id.tv_remove)
    }
}
