/*
 * Binds each FollowBean to an item_follow_page_recommend cell, loading pic into the HFImageView
 * and online into the count text.
 */
package com.fv.live.follow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.follow.R
import com.fv.live.follow.bean.FollowBean
import com.hf.imageload.HFImageView

class FollowRecommendAdapter(list: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(
        R.layout.item_follow_page_recommend, list
    ) {

    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        (holder.getView(R.id.iv_follow_rec_pic) as HFImageView).setImageURI(item.pic)
        // Recommended entries use alias as the name, where the live and recent adapters use title.
        holder.setText(R.id.tv_follow_name, item.alias)
        holder.setText(R.id.tv_follow_online, item.online)
    }
}
