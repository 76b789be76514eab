/*
 * Binds each AnchorManagerListBean to a manager row with a circular avatar, a coloured nickname
 * and a room ID line. It also exposes the row and its clear icon as child-click targets, which the
 * activity handles.
 */
package com.hf.anchorcenter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.anchorcenter.bean.AnchorManagerListBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.HFImageView
import com.hf.imageload.attrs.RoundingParams
import com.hf.usercenter.R

class AnchorManagerAdapter : BaseQuickAdapter<AnchorManagerListBean, BaseViewHolder>(R.layout.item_anchor_manager) {

    /**
     * Registering these ids is what makes taps on them reach the listener set through
     * setOnItemChildClickListener.
     */
    init {
        addChildClickViewIds(R.id.item_cl_manage)
        addChildClickViewIds(R.id.iv_clear_manage)
    }

    override fun convert(holder: BaseViewHolder, item: AnchorManagerListBean) {
        val params = RoundingParams()
        params.roundAsCircle = true
        holder.getView<HFImageView>(R.id.hf_avatar).setRoundingParams(params)

        holder.getView<HFImageView>(R.id.hf_avatar).setImageURI(item.userpic)
        ColorfulNickNameShowUtils.showColorfulNickName(
            holder.getView<TextView>(R.id.tv_user_alias),
            item.alias,
            item.cnInfo
        )
        // Example: rid 1024 is shown as "ID:1024".
        holder.setText(R.id.tv_room_num, "ID:" +item.rid)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Clears the nickname styling before the row is reused. getViewOrNull tolerates a row that
        // lacks the nickname view.
        ColorfulNickNameShowUtils.clear(holder.getViewOrNull<TextView>(R.id.tv_user_alias))
        super.onViewRecycled(holder)
    }
}
