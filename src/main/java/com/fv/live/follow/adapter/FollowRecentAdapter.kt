/*
 * Binds each FollowBean to an item_rv_follow_recent row, loading pic into the HFImageView, title
 * into the name text and online into the count text.
 */
package com.fv.live.follow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.follow.R
import com.fv.live.follow.bean.FollowBean
import com.hf.imageload.HFImageView

class FollowRecentAdapter(list: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_rv_follow_recent, list) {
    /**
     * The cast throws if iv_follow_recent_pic is not an HFImageView.
     */
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        (holder.getView(R.id.iv_follow_recent_pic) as HFImageView).setImageURI(item.pic)
        holder.setText(R.id.tv_follow_name, item.title)
        holder.setText(R.id.tv_follow_online, item.online)
    }
}
