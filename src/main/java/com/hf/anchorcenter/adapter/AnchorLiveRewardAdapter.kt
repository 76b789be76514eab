/*
 * Binds dayUserList items to rows of the live reward layout, loading each item's picuser as that
 * row's avatar image.
 */
package com.hf.anchorcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.anchorcenter.bean.dayUserList
import com.hf.imageload.HFImageView
import com.hf.usercenter.R

class AnchorLiveRewardAdapter : BaseQuickAdapter<dayUserList, BaseViewHolder>(R.layout.item_live_reward) {

    override fun convert(holder: BaseViewHolder, item: dayUserList) {
        val avatar = holder.getView<HFImageView>(R.id.hf_avatar)
        avatar.setImageURI(item.picuser)
    }
}
