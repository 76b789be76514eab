/*
 * Binds recommended rooms into list rows. Each row loads the room picture by URL and shows the
 * alias and the online text; BaseQuickAdapter holds the data.
 */
package com.fv.live.room.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.FollowRecommendBean
import com.hf.imageload.HFImageView

class RoomFollowAdapter : BaseQuickAdapter<FollowRecommendBean, BaseViewHolder>(R.layout.item_room_follow_recommend) {

    override fun convert(holder: BaseViewHolder, item: FollowRecommendBean) {
        val image = holder.getView<HFImageView>(R.id.iv_room_recommend_follow_pic)
        image.setImageURI(item.pic)
        holder.setText(R.id.tv_follow_name, item.alias)
        // The online value is set as text exactly as the bean holds it.
        holder.setText(R.id.tv_follow_online, item.online)
    }

}
