/*
 * Shows each TeenagerVideoBean as a tile: a background image loaded from pos_pic with 8dp rounded
 * corners, the anchor_area text, and count rendered as a string.
 */
package com.fv.live.settings.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.settings.R
import com.fv.live.settings.bean.TeenagerVideoBean
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView
import com.hf.imageload.attrs.RoundingParams

class TeenagerVideoListAdapter (list :  MutableList<TeenagerVideoBean>) : BaseQuickAdapter<TeenagerVideoBean, BaseViewHolder>(R.layout.item_teenager_video_list,list){

       override fun convert(holder: BaseViewHolder, item: TeenagerVideoBean) {
           val position : Int = getItemPosition(item)

           // A new RoundingParams is built on every bind and applied to the recycled image view
           // before its image is set.
           var params = RoundingParams()
           // dip2px turns 8dp into whole pixels, for example 16 on a density-2 screen, and toFloat
           // converts that to the float radius setCornersRadius takes.
           params.setCornersRadius(DensityUtil.dip2px(8f).toFloat())


           var bg: HFImageView =  holder.getView<HFImageView>(R.id.iv_bg)
           bg.setRoundingParams(params)
           holder.setText(R.id.sub_title,item.anchor_area)
           holder.setText(R.id.count,item.count.toString()  )

           bg.setImageURI(item.pos_pic)

       }
}
