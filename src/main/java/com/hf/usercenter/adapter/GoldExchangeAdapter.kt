/*
 * Lists gold exchange options, showing the bean amount and a formatted coin value for each. The
 * row whose position equals isSelect is drawn with a highlighted stroke background, and every
 * other row is drawn plain.
 */
package com.hf.usercenter.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.recharge.R
import com.hf.baselib.utils.StringFormatUtil
import com.hf.usercenter.bean.GoldExchangeList

class GoldExchangeAdapter :
    BaseQuickAdapter<GoldExchangeList, BaseViewHolder>(
        R.layout.item_recharge_select
    ) {

    /**
     * Position of the highlighted row, defaulting to the first row. A new value shows only when
     * rows are rebound.
     */
    var isSelect = 0

    override fun convert(holder: BaseViewHolder, item: GoldExchangeList) {
        val itemRl = holder.getView<ConstraintLayout>(R.id.itemRl)
        val money = holder.getView<TextView>(R.id.moneyTv)
        val coin = holder.getView<TextView>(R.id.coninTv)
        if(isSelect == holder.layoutPosition){
            itemRl.setBackgroundResource(com.hf.baselib.R.drawable.shape_white_stroke_ff4d78_radius5)
        }else{
            itemRl.setBackgroundResource(com.hf.baselib.R.drawable.shape_white_radius5)
        }
        // A null w shows only the "金豆" suffix.
        money.text = String.format("%s金豆",item.w ?:"")
        coin.text = StringFormatUtil.convertNum(item.c)
    }
}
