/*
 * Binds an AcountUserBean to an item_sms_login_user row. Each row shows the alias, or a
 * not-activated label when rid is null or empty, plus the avatar, a divider and a select icon. The
 * selection is kept by position in mSelectPos, and nothing here changes it. Callers must set it
 * and refresh the rows.
 */
package com.hf.login.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.bean.AcountUserBean
import com.hf.imageload.HFImageView
import com.hf.usercenter.R

class SettingSelectUserAdapter : BaseQuickAdapter<AcountUserBean, BaseViewHolder>(
    R.layout.item_sms_login_user
) {
    //选中用户
    var mSelectPos: Int = 0

    override fun convert(holder: BaseViewHolder, item: AcountUserBean) {
        if (item.rid.isNullOrEmpty()) {
            holder.setText(R.id.tv_user_name, "暂未激活")
        } else {
            holder.setText(R.id.tv_user_name, item.alias)
        }
        val ivUser = holder.getView<HFImageView>(R.id.iv_user)
        val vLine = holder.getView<ImageView>(R.id.imgLine)
        // With 3 items only position 2 hides its divider, so the last row has no line below it.
        if (holder.position == itemCount - 1) {
            vLine.visibility = View.GONE
        } else {
            vLine.visibility = View.VISIBLE
        }
        ivUser.setImageURI(item.picuser)
        val vSelect = holder.getView<ImageView>(R.id.iv_select)
        // Compares against layoutPosition, so after items are inserted or removed the icon follows
        // the row's place, not the account.
        if (mSelectPos == holder.layoutPosition) {
            vSelect.setImageResource(R.drawable.icon_sms_login_select)
        } else {
            vSelect.setImageResource(R.drawable.icon_sms_login_unselect)
        }
    }
}
