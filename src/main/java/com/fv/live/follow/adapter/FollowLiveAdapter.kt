/*
 * Binds each FollowBean to an item_rv_follow_live row, loading pic into the HFImageView and
 * putting title into the name text.
 */
package com.fv.live.follow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.follow.R
import com.fv.live.follow.bean.FollowBean
import com.hf.imageload.HFImageView

class FollowLiveAdapter(list: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_rv_follow_live, list) {
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        (holder.getView(R.id.iv_follow_live_pic) as HFImageView).setImageURI(item.pic)
        holder.setText(R.id.tv_follow_name, item.title)
        // The count field shows popularity here, whereas the other follow adapters show online.
        holder.setText(R.id.tv_follow_online, item.popularity) //热度
    }
}
