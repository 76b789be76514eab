/*
 * Binds ranked audience rows, each with an avatar, a name, a 1-based rank number and a
 * contribution figure. The type passed in chooses which field fills that figure. The rank number
 * gets its own colour for the first three places and a shared colour for the rest. A level badge
 * is fetched per user through the router's UserLevelService, and the badge view is shown, sized
 * and loaded only when one comes back.
 */
package com.fv.live.room.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.router.UserLevelService
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager

/**
 * A type of 2 shows each item's money; any other value shows its contribution.
 */
class RoomEnergyListAdapter(var type : Int) : BaseQuickAdapter<AudienceBean, BaseViewHolder>(R.layout.item_room_audience) {

    override fun convert(
        holder: BaseViewHolder,
        item: AudienceBean
    ) {

        // The rank is the item's position in the adapter data plus one, so position 0 shows "1".
        val position = getItemPosition(item)
        holder.getView<HFImageView>(R.id.avatar).setImageURI(item.picuser)
        holder.getView<TextView>(R.id.tv_name).text = item.uname
        holder.getView<TextView>(R.id.tv_num).text = (position + 1).toString()
        val tvContribution = holder.getView<TextView>(R.id.tv_contribution)
        if (type == 2){
            // A null or empty value shows "0" rather than a blank field.
            if (TextUtils.isEmpty(item.money)){
                tvContribution.text = "0"
            }else{
                tvContribution.text = item.money
            }
        }else{
            if (TextUtils.isEmpty(item.contribution)){
                tvContribution.text = "0"
            }else {
                tvContribution.text = item.contribution
            }
        }
        val iconBadge = holder.getView<HFImageView>(R.id.badge)
        bindBadge(iconBadge,item)
        // Every branch sets a colour, so a recycled row never keeps the colour of an earlier rank.
        // The safe calls leave the colour unchanged when context is null.
        when(position + 1){
            1-> context?.resources?.apply{
                holder.getView<TextView>(R.id.tv_num).setTextColor(getColor(com.hf.baselib.R.color.color_FFB700))
            }
            2-> context?.resources?.apply{
                holder.getView<TextView>(R.id.tv_num).setTextColor(getColor(com.hf.baselib.R.color.color_87A1B7))
            }
            3-> context?.resources?.apply{
                holder.getView<TextView>(R.id.tv_num).setTextColor(getColor(com.hf.baselib.R.color.color_CA8A31))
            }
            else-> context?.resources?.apply{
                holder.getView<TextView>(R.id.tv_num).setTextColor(getColor(com.hf.baselib.R.color.color_a2a2a2))
            }
        }
    }

    private fun bindBadge(view: HFImageView, userBean: AudienceBean) {
        // The wrapper carries uid, rank and rank picture, plus a mystery flag that is true only
        // when isSupMystery equals "1". The second argument, 1, is passed as given.
        val badgeBean = HFRouterManager.getInstance().navigation(UserLevelService::class.java).getUserLevelImage(
            UserLevelWrapBean(
                userBean.uid,
                userBean.newCoin6rank,
                userBean.newCoin6pic,
                userBean.isSupMystery == "1"
            ),
            1
        )
        // The view is shown, resized and loaded only when the level service returns a badge. Its size
        // comes from the badge, not the layout.
        if (badgeBean != null) {
            view.visibility = View.VISIBLE
            val lp = view.layoutParams
            lp?.width = badgeBean.width
            lp?.height = badgeBean.height
            // Assigning the params back is what makes the view apply the badge's new width and
            // height.
            view.layoutParams = lp
            view.setImageURI(badgeBean.imgUrl)
        } else {
            // GONE also keeps a recycled row from showing the previous user's badge, and the
            // hidden badge takes up no space.
            view.visibility = View.GONE
        }

    }
}
