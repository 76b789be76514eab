/*
 * Binds fan rows with the avatar, colorful nickname, room id, live markers and a follow button
 * whose text and style depend on isfollow. Taps on the row container and the follow button are
 * registered as child clicks, so the screen's child-click listener receives them.
 */
package com.fv.live.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineFansListBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.HFImageView

class MineFansAdapter : BaseQuickAdapter<MineFansListBean, BaseViewHolder>(R.layout.item_mine_follow) {
    init {
        addChildClickViewIds(R.id.item_cl_follow)
        addChildClickViewIds(R.id.tv_follow)
    }
    override fun convert(holder: BaseViewHolder, item: MineFansListBean) {
        val hfAvatar = holder.getView<HFImageView>(R.id.hf_avatar)
        hfAvatar.setImageURI(item.pic)
        val tvUserAlias = holder.getView<TextView>(R.id.tv_user_alias)
        ColorfulNickNameShowUtils.showColorfulNickName(tvUserAlias, item.nickname, item.cnInfo)
        holder.setText(R.id.tv_room_num, "ID:${item.rid}")
        // Both live markers show only when isLive is exactly 1.
        holder.setVisible(R.id.hf_avatar_live, item.isLive == 1)
        holder.setVisible(R.id.tv_avatar_live, item.isLive == 1)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        // Each branch sets the text, color and background so a recycled row never shows the
        // previous fan's follow state. A value of 1 means mutual follow, and any other value shows
        // the follow-back style.
        if (item.isfollow == 1) {
            tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow_mutual)
            tvFollow.setTextColor(context.resources.getColor(com.hf.baselib.R.color.white))
            tvFollow.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff4d78_radius13)
        } else {
            tvFollow.setTextColor(context.resources.getColor(com.hf.baselib.R.color.color_ff4d78))
            tvFollow.setBackgroundResource(com.hf.baselib.R.drawable.shape_stroke_ff4d78_radius13)
            tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow_no)
        }
    }
}
