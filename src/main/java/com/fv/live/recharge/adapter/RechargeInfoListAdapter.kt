/*
 * Binds each PayItemBean to one recharge option cell, choosing the cell's background and which
 * text views show from the item's selection flag and its position in the list. A selected cell
 * always shows the amount and coin views on the stroked background. An unselected cell uses the
 * plain background, and only the last position swaps in the customize label. Both texts are set on
 * every bind, even when hidden, so a recycled view never keeps a previous item's values.
 */
package com.fv.live.recharge.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.recharge.R
import com.fv.live.recharge.bean.PayItemBean
import com.hf.baselib.utils.StringFormatUtil

class RechargeInfoListAdapter : BaseQuickAdapter<PayItemBean, BaseViewHolder>(R.layout.item_recharge_select) {

    /**
     * Each branch sets all three visibilities, because holders are reused and any view left unset
     * would keep the state of the item bound before.
     */
    override fun convert(holder: BaseViewHolder, item: PayItemBean) {

        // The last item is the custom-amount entry
        val customStatus = itemCount - 1 == holder.position

        val itemRl: ConstraintLayout = holder.getView(R.id.itemRl)
        val moneyTv: TextView = holder.getView(R.id.moneyTv)
        val coninTv: TextView = holder.getView(R.id.coninTv)
        val customizeTv: TextView = holder.getView(R.id.customizeTv)

        // Selection wins over position, so a selected custom entry shows amount and coins rather
        // than the customize label.
        if (item.isSelect) {
            itemRl.setBackgroundResource(com.hf.baselib.R.drawable.shape_white_stroke_ff4d78_radius5)
            customizeTv.visibility = View.GONE
            moneyTv.visibility = View.VISIBLE
            coninTv.visibility = View.VISIBLE
        } else {
            itemRl.setBackgroundResource(com.hf.baselib.R.drawable.shape_white_radius5)

            if (customStatus) {
                customizeTv.visibility = View.VISIBLE
                moneyTv.visibility = View.GONE
                coninTv.visibility = View.GONE
            } else {
                customizeTv.visibility = View.GONE
                moneyTv.visibility = View.VISIBLE
                coninTv.visibility = View.VISIBLE
            }
        }

        // A null rmb becomes an empty string, so "6" renders as "6元" and null renders as "元".
        moneyTv.text = "${String.format("%s元", (item.rmb ?: ""))}"
        coninTv.text = StringFormatUtil.convertNum(item.ovalue)
    }
}
