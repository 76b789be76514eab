/*
 * List adapter for the user info card badges; each row binds one GiftHallList item by loading its
 * icon into the row's image view.
 */
package com.fv.live.infocard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.infocard.R
import com.hf.baselib.bean.GiftHallList
import com.hf.imageload.HFImageView

class UserInfoCardBadgeAdapter : BaseQuickAdapter<GiftHallList, BaseViewHolder>(R.layout.item_user_info_card_badge){
    override fun convert(holder: BaseViewHolder, item: GiftHallList) {
        holder.getView<HFImageView>(R.id.item_hf_user_info_card_badge).setImageURI(item.icon)
    }
}
