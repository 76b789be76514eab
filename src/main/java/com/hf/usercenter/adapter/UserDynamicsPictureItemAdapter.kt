/*
 * Binds each PicList of a multi-picture entry into an item_user_dynamics_picture cell by loading
 * its url into the HFImageView; UserDynamicsItemAdapter uses it as its grid adapter.
 */
package com.hf.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.bean.PicList
import com.hf.imageload.HFImageView
import com.hf.usercenter.R

class UserDynamicsPictureItemAdapter : BaseQuickAdapter<PicList, BaseViewHolder>(
    R.layout.item_user_dynamics_picture,
    null
) {
    override fun convert(holder: BaseViewHolder, item: PicList) {
        holder.getView<HFImageView>(R.id.image_url).setImageURI(item.url)
    }
}
