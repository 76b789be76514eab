/*
 * Binds each BlackBean into an item_add_friend row, showing the alias as the name and picuser in a
 * circular head image. A tv_btn is shown or hidden on every row together, depending on isShowAdd.
 */
package com.fv.live.msg.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.msg.R
import com.fv.live.msg.bean.BlackBean
import com.hf.baselib.router.UserLevelService
import com.hf.imageload.HFImageView
import com.hf.imageload.attrs.RoundingParams
import com.hf.routerlib.facade.HFRouterManager

/**
 * Implementing DraggableModule turns on the quick-adapter's drag and swipe support for this list.
 */
class AddFriendAdapter(list: MutableList<BlackBean>, var isShowAdd:Boolean=false) : BaseQuickAdapter<BlackBean, BaseViewHolder>(
    R.layout.item_add_friend, list), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: BlackBean) {
        getItemPosition(item)
        holder.setText(R.id.tv_name, item.alias)


        // isShowAdd is read only while binding, so rows must be rebound after it changes. Both
        // branches set visibility because recycled views keep their old state.
        if(isShowAdd){
            holder.getView<TextView>(R.id.tv_btn).visibility = View.VISIBLE

        }else{
            holder.getView<TextView>(R.id.tv_btn).visibility = View.GONE

        }

        // A new circle RoundingParams is applied on each bind before the image URI is set.
        val roundingParams = RoundingParams()
        roundingParams.setRoundAsCircle(true)
        holder.getView<HFImageView>(R.id.head).roundingParams = roundingParams

        holder.getView<HFImageView>(R.id.head).setImageURI(item.picuser)

        HFRouterManager.getInstance().navigation(UserLevelService::class.java).getUserLevel(item.coin6rank.rank,4)

    }
}
