/*
 * Binds rows of followed users into the same layout as the fan list, with the avatar, colorful
 * alias, room id and live markers. The row container and the follow button are registered as child
 * click targets for the host screen.
 */
package com.fv.live.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineFollowListBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.HFImageView

class MineFollowAdapter : BaseQuickAdapter<MineFollowListBean, BaseViewHolder>(R.layout.item_mine_follow) {
    init {
        addChildClickViewIds(R.id.item_cl_follow)
        addChildClickViewIds(R.id.tv_follow)
    }
    override fun convert(holder: BaseViewHolder, item: MineFollowListBean) {
        val hfAvatar = holder.getView<HFImageView>(R.id.hf_avatar)
        hfAvatar.setImageURI(item.picuser)

        val tvUserAlias = holder.getView<TextView>(R.id.tv_user_alias)
        ColorfulNickNameShowUtils.showColorfulNickName(tvUserAlias, item.alias, item.cnInfo)
        // For example, rid 123 shows as "ID:123".
        holder.setText(R.id.tv_room_num, "ID:${item.rid}")
        holder.setVisible(R.id.hf_avatar_live, item.isLive == 1)
        holder.setVisible(R.id.tv_avatar_live, item.isLive == 1)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        // Every row gets the same followed label, whatever the item holds.
        tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow_yes)
    }
}
