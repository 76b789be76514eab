/*
 * Binds manager rows with the avatar, colorful username, live markers and an expiry label. Taps on
 * the row and its clear icon are registered as child clicks for the host screen.
 */
package com.fv.live.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineManagerListBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.TimeUtils
import com.hf.imageload.HFImageView

class MineManageAdapter : BaseQuickAdapter<MineManagerListBean, BaseViewHolder>(R.layout.item_mine_manage) {
    init {
        addChildClickViewIds(R.id.item_cl_manage)
        addChildClickViewIds(R.id.iv_clear_manage)
    }
    override fun convert(holder: BaseViewHolder, item: MineManagerListBean) {
        val hfAvatar = holder.getView<HFImageView>(R.id.hf_avatar)
        hfAvatar.setImageURI(item.picuser)
        val tvUserAlias = holder.getView<TextView>(R.id.tv_user_alias)
        ColorfulNickNameShowUtils.showColorfulNickName(tvUserAlias, item.username, item.cnInfo)
        // The live markers show only when is_live is 1.
        holder.setVisible(R.id.hf_avatar_live, item.is_live == 1)
        holder.setVisible(R.id.tv_avatar_live, item.is_live == 1)
        // expire is multiplied by 1000 before formatting, and "到期" is appended; for example,
        // 1700000000 is passed as 1700000000000.
        val time = "${TimeUtils.switch2ChineseDateWithLong(item.expire.times(1000))}到期"
        holder.setText(R.id.tv_manager_time_end, time)
    }
}
