/*
 * Binds bill rows with the title and item count, memo, time, and a tax-detail link. The link shows
 * only when the adapter is built with showTaxDetail and the row's isShowTax is "1". Its clicks are
 * reported to Tracker and then passed to onTaxDetailClick.
 */
package com.fv.live.mine.adapter

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.mine.R
import com.fv.live.mine.bean.MineBillListBean
import com.hf.baselib.utils.TimeUtils

class MineBillAdapter(val showTaxDetail: Boolean = false, val onTaxDetailClick: ((View, MineBillListBean) -> Unit)? = null) : BaseQuickAdapter<MineBillListBean, BaseViewHolder>(R.layout.item_mine_bill) {
    override fun convert(holder: BaseViewHolder, item: MineBillListBean) {
        // For example, title "A" and num 3 give "A（x 3个）".
        holder.setText(R.id.tv_bill_title, item.title + "（x " + item.num + "个）")
        holder.setText(R.id.tv_bill_content, item.memo)
        // tm is multiplied by 1000 before formatting, and a null tm passes null.
        holder.setText(R.id.tv_bill_time, item.tm?.toLong()?.times(1000)?.let { TimeUtils.getDateDetailForFigure3(it) })
        val tvTaxDetail = holder.getView<View>(R.id.tv_tax_detail)
        val needTax = showTaxDetail && item.isShowTax == "1"
        tvTaxDetail.visibility = if (needTax) View.VISIBLE else View.GONE

        // The listener is cleared first so a recycled row never keeps one bound to an earlier
        // item.
        tvTaxDetail.setOnClickListener(null)
        if (needTax) {
            tvTaxDetail.setOnClickListener {
                Tracker.onClick(it)
                onTaxDetailClick?.invoke(it, item)
            }
        }
    }
}
