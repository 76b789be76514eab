/*
 * Binds recharge records into the shared bill row layout, showing the amount, the ovalue text and
 * the time.
 */
package com.fv.live.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineBillRechargeListBean
import com.hf.baselib.utils.TimeUtils

class MineBillRechargeAdapter : BaseQuickAdapter<MineBillRechargeListBean, BaseViewHolder>(R.layout.item_mine_bill) {
    override fun convert(holder: BaseViewHolder, item: MineBillRechargeListBean) {
        // For example, rmb "30" gives "充值30元".
        holder.setText(R.id.tv_bill_title, "充值" + item.rmb + "元")
        holder.setText(R.id.tv_bill_content, item.ovalue)
        // time is multiplied by 1000 before formatting, and a null time passes null.
        holder.setText(R.id.tv_bill_time, item.time?.toLong()?.times(1000)?.let { TimeUtils.getDateDetailForFigure3(it) })
    }
}
