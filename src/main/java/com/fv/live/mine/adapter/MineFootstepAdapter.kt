/*
 * Binds recent-footstep rows with the avatar, alias, room id, last visit time and live markers.
 */
package com.fv.live.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.FootStepListBean
import com.hf.baselib.utils.TimeUtils
import com.hf.imageload.HFImageView

// 最近足迹Adapter
class MineFootstepAdapter : BaseQuickAdapter<FootStepListBean, BaseViewHolder>(R.layout.item_mine_footstep) {
    override fun convert(holder: BaseViewHolder, item: FootStepListBean) {
        val hfAvatar = holder.getView<HFImageView>(R.id.hf_avatar)
        hfAvatar.setImageURI(item.avatar)
        holder.setText(R.id.tv_footstep_alias, item.alias)
        holder.setText(R.id.tv_footstep_room_num, "ID:${item.rid}")
        // lasttm is a numeric string multiplied by 1000, so "100" becomes 100000, while null or
        // non-numeric text falls back to 0.
        holder.setText(R.id.tv_footstep_time, TimeUtils.getDateOrTodayForFigure(item.lasttm?.toLongOrNull()?.times(1000) ?: 0))
        // The live markers appear only when islive is 1.
        holder.setVisible(R.id.hf_avatar_live, item.islive == 1)
        holder.setVisible(R.id.tv_avatar_live, item.islive == 1)
    }
}
