/*
 * Renders one day cell of the sign-in strip. convert first resets every view to the default look.
 * show_status then picks the changes: a check icon, a claim highlight, a greyed expired state, or
 * the item's date label.
 */
package com.fv.live.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineTaskSignListBean

class MineHomeSignAdapter : BaseQuickAdapter<MineTaskSignListBean, BaseViewHolder>(R.layout.item_mine_home_sign) {
    override fun convert(holder: BaseViewHolder, item: MineTaskSignListBean) {
        val contentBg = holder.getView<ConstraintLayout>(R.id.cl_content)
        val isSignOk = holder.getView<ImageView>(R.id.iv_oval)
        val showDateText = holder.getView<TextView>(R.id.tv_sign_day)
        val showNum = holder.getView<TextView>(R.id.tv_sign_num)
        // The defaults are applied on every bind because holders are reused, so each branch below
        // changes only what differs from them.
        showNum.text = item.show_num
        showNum.setTextColor(context.getColor(com.hf.baselib.R.color.color_121212))
        contentBg.setBackgroundResource(com.hf.baselib.R.drawable.shape_f2f4f9_radius13)
        isSignOk.setBackgroundResource(com.hf.baselib.R.drawable.shape_oval_white)
        // 1: signed, 2: expired, 3: claimable today
        when {
            item.show_status == 1 -> {
                showDateText.text = "已签"
                isSignOk.setBackgroundResource(R.drawable.icon_sign_ok)
                // A signed day hides its number, leaving only the check icon and the "已签" label.
                showNum.text = ""
                showDateText.setTextColor(context.getColor(com.hf.baselib.R.color.color_939393))
            }
            item.show_status == 3 -> {
                showDateText.text = "领取"
                showDateText.setTextColor(context.getColor(com.hf.baselib.R.color.white))
                // Only the claimable state swaps the cell background to the highlighted shape.
                contentBg.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff4d78_radius13)
            }
            item.show_status == 2 -> {
                showDateText.text = "过期"
                isSignOk.setBackgroundResource(com.hf.baselib.R.drawable.shape_oval_dddddd)
                showNum.setTextColor(context.getColor(com.hf.baselib.R.color.color_a7a7a7))
                showDateText.setTextColor(context.getColor(com.hf.baselib.R.color.color_939393))
            }
            else -> {
                // Any other status value, such as 0 or 4, shows show_date_text in a dark color
                // with the default oval and number.
                showDateText.text = item.show_date_text
                showDateText.setTextColor(context.getColor(com.hf.baselib.R.color.color_222222))
            }
        }
    }
}
