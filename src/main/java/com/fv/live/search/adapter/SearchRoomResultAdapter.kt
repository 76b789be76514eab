/*
 * Binds small-video items as room search results, with bigpicurl as the cover image and alias as
 * the room name.
 */
package com.fv.live.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.search.R
import com.hf.baselib.bean.SmallVideoBean
import com.hf.imageload.HFImageView

class SearchRoomResultAdapter : BaseQuickAdapter<SmallVideoBean, BaseViewHolder>(R.layout.item_search_room_result) {
    /**
     * Both views are set on every bind, so a recycled holder never keeps an older room's cover or
     * name.
     */
    override fun convert(holder: BaseViewHolder, item: SmallVideoBean) {
        val hfRoom = holder.getView<HFImageView>(R.id.iv_search_room_result_pic)
        hfRoom.setImageURI(item.bigpicurl)
        holder.setText(R.id.tv_room_name,item.alias)
    }
}
