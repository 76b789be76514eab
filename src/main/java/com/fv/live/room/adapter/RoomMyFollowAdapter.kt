/*
 * Binds the followed-room rows: picture by URL, then title and online text. The list passed in
 * becomes the adapter's data.
 */
package com.fv.live.room.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.FavFollowBean
import com.hf.imageload.HFImageView

/**
 * The given list is handed to BaseQuickAdapter as its data list.
 */
class RoomMyFollowAdapter<T>(list: MutableList<FavFollowBean>) :
    BaseQuickAdapter<FavFollowBean, BaseViewHolder>(R.layout.item_room_my_follow, list) {

    override fun convert(holder: BaseViewHolder, item: FavFollowBean) {
        val image = holder.getView<HFImageView>(R.id.iv_room_my_follow_pic)
        image.setImageURI(item.pic)
        holder.setText(R.id.tv_follow_name, item.title)
        holder.setText(R.id.tv_follow_online, item.online)

    }
}
