/*
 * Binds one gift label: the text comes from name, and the background drawable and text colour come
 * as resource ids from the GiftLabelBean, with the colour id resolved through ContextCompat
 * against the adapter context.
 */
package com.fv.live.gift.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.fv.live.gift.bean.GiftLabelBean

class GiftBoxLabelAdapter : BaseQuickAdapter<GiftLabelBean, BaseViewHolder>(R.layout.item_gift_label) {
    override fun convert(holder: BaseViewHolder, item: GiftLabelBean) {
        val labelView = holder.getView<TextView>(R.id.item_gift_label)
        labelView.setBackgroundResource(item.labelBackgroundResource)
        labelView.setTextColor(ContextCompat.getColor(context, item.labelTextColorResource))
        labelView.text = item.name
    }
}
