/*
 * Binds an SMSLoginUser to an item_sms_login_user row, with the same alias or not-activated label,
 * avatar and last-row divider rule as the settings adapter. Selection comes from each item's own
 * select flag instead of a stored position. Several rows can therefore show as selected, and
 * callers must set the flags and refresh the rows.
 */
package com.hf.login.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.imageload.HFImageView
import com.hf.login.bean.SMSLoginUser
import com.hf.usercenter.R

class SmsLoginSelectUserAdapter : BaseQuickAdapter<SMSLoginUser, BaseViewHolder>(
    R.layout.item_sms_login_user
) {

    override fun convert(holder: BaseViewHolder, item: SMSLoginUser) {
        if (item.rid.isNullOrEmpty()) {
            holder.setText(R.id.tv_user_name, "暂未激活")
        } else {
            holder.setText(R.id.tv_user_name, item.alias)
        }
        val ivUser = holder.getView<HFImageView>(R.id.iv_user)
        val vLine = holder.getView<View>(R.id.imgLine)
        // The last row hides its divider; with 3 items, only position 2 does.
        if (holder.position == itemCount - 1) {
            vLine.visibility = View.GONE
        } else {
            vLine.visibility = View.VISIBLE
        }
        ivUser.setImageURI(item.pic)
        val vSelect = holder.getView<ImageView>(R.id.iv_select)
        // The icon depends only on the item's flag, so a row keeps its state when positions shift.
        if (item.select) {
            vSelect.setImageResource(R.drawable.icon_sms_login_select)
        } else {
            vSelect.setImageResource(R.drawable.icon_sms_login_unselect)
        }
    }
}
