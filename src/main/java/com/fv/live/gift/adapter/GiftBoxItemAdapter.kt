/*
 * Binds each gift in the gift box list: picture, name, price with a 币 suffix, optional stock count
 * and expiry, a label list and a selected look. Selection is shared through
 * MultiGiftSentCheckUtils. convert compares each bound gift with giftAtomicReference to draw the
 * highlight and animation, and a click toggles that reference. postGiftSelectEvent then rebinds
 * every row and posts a GiftBoxSelectEvent on HFBus describing the selection or deselection.
 */
package com.fv.live.gift.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.SelectGiftInfo
import com.fv.live.gift.bean.WantGiftBean
import com.fv.live.gift.event.GiftBoxSelectEvent
import com.fv.live.gift.utils.GiftBoxAnimatorUtils
import com.fv.live.gift.utils.MultiGiftSentCheckUtils
import com.hf.baselib.utils.TimeUtils
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class GiftBoxItemAdapter : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift_box) {

    /**
     * Set by the owner before binding; only the value "11" turns on the stock badges, and any
     * other value hides them.
     */
    var tabId = ""

    override fun convert(holder: BaseViewHolder, giftBean: GiftBean) {
        // Captured at bind time and reused by the click listener, so a click reports the position
        // from the last bind.
        val position = holder.layoutPosition
        holder.getView<HFImageView>(R.id.iv_gift_pic).setImageURI(giftBean.bpic?.img)
        holder.setText(R.id.tv_gift_name, giftBean.title)
        holder.setText(R.id.tv_gift_price, "${giftBean.price}币")
        // Stock info is only shown on tab "11"
        if (giftBean.stockGiftUpdateInfoBean != null && TextUtils.equals(tabId, "11")) {
            // A positive exnum shows the expiry text built from exnum and extm, while zero or less
            // hides it; every branch sets visibility explicitly because holders are recycled.
            if (giftBean.stockGiftUpdateInfoBean?.exnum!! > 0) {
                holder.setVisible(R.id.tv_stock_gift_extm, true)
                holder.setText(
                    R.id.tv_stock_gift_extm,
                    TimeUtils.getGiftStockTimeInfo(
                        context,
                        giftBean.stockGiftUpdateInfoBean?.exnum.toString(),
                        giftBean.stockGiftUpdateInfoBean?.extm!!
                    ) ?: ""
                )
            } else {
                holder.setGone(R.id.tv_stock_gift_extm, true)
            }
            holder.setVisible(R.id.tv_stock_gift_num, true)
            holder.setText(R.id.tv_stock_gift_num, giftBean.stockGiftUpdateInfoBean?.num.toString())
            // A num of 100 or more, e.g. 120, gets shape_color_ff4d78, while 99 or less keeps the
            // oval shape.
            holder.getView<TextView>(R.id.tv_stock_gift_num).setBackgroundResource(
                if (giftBean.stockGiftUpdateInfoBean?.num!! >= 100) R.drawable.shape_color_ff4d78 else R.drawable.shape_oval_color_ff4d78
            )
        } else {
            holder.setGone(R.id.tv_stock_gift_extm, true)
            holder.setGone(R.id.tv_stock_gift_num, true)
        }


        val labelList = giftBean.labelListV2
        val voiceLabelList = giftBean.voiceLabelList
        // The label row shows when either list has items; voiceLabelList wins when non-empty, so
        // labelListV2 is only the fallback.
        if (!(labelList.isNullOrEmpty() && voiceLabelList.isNullOrEmpty())) {
            val data = if (!voiceLabelList.isNullOrEmpty()) {
                giftBean.voiceLabelList
            } else {
                giftBean.labelListV2
            }
            holder.setVisible(R.id.rv_gift_label, true)
            // A fresh layout manager and label adapter are created on every bind.
            val flexboxLayoutManager = LinearLayoutManager(context)
            val labelAdapter = GiftBoxLabelAdapter()
            labelAdapter.setList(data)
            holder.getView<RecyclerView>(R.id.rv_gift_label).layoutManager = flexboxLayoutManager
            holder.getView<RecyclerView>(R.id.rv_gift_label).adapter = labelAdapter
        } else {
            holder.setGone(R.id.rv_gift_label, true)
        }

        val rootView = holder.getView<View>(R.id.view_gift_box_bg)
        // When this gift matches the shared selection it is highlighted, and giftPos is rewritten
        // so the stored selection follows the position where the gift is now drawn.
        if (MultiGiftSentCheckUtils.giftAtomicReference != null && MultiGiftSentCheckUtils.isEqualsGiftAndWant(
                giftBean, MultiGiftSentCheckUtils.giftAtomicReference
            )
        ) {
            rootView.background = ContextCompat.getDrawable(
                context, R.drawable.item_gift_box_bg_select
            )
            MultiGiftSentCheckUtils.giftAtomicReference?.giftPos = position
            GiftBoxAnimatorUtils.startAnimation(holder)
        } else {
            // Both animation and background are reset, otherwise a recycled holder that last
            // showed the selected gift would keep its highlight.
            GiftBoxAnimatorUtils.resetAnimation(holder)
            rootView.background = null
            rootView.setBackgroundColor(0)
        }

        holder.itemView.setOnClickListener {
            Tracker.onClick(it)
            val gift = giftBean
            // Clicking the selected gift clears the shared selection and posts a deselect;
            // clicking any other gift replaces it. WantGiftBean is built only when cidList is
            // non-null, otherwise the reference becomes null although a select is still posted.
            if (MultiGiftSentCheckUtils.giftAtomicReference != null) {
                if (MultiGiftSentCheckUtils.isEqualsGiftAndWant(
                        gift, MultiGiftSentCheckUtils.giftAtomicReference
                    )
                ) {
                    MultiGiftSentCheckUtils.giftAtomicReference = null
                    MultiGiftSentCheckUtils.giftPosition = 0
                    postGiftSelectEvent(gift, false, it, position)
                } else {
                    MultiGiftSentCheckUtils.giftAtomicReference =
                        gift.cidList?.let { cidList -> WantGiftBean(gift.id!!, position, position, cidList, gift) }
                    MultiGiftSentCheckUtils.giftPosition = position
                    postGiftSelectEvent(gift, true, it, position)
                }
            } else {
                MultiGiftSentCheckUtils.giftAtomicReference =
                    gift.cidList?.let { cidList -> WantGiftBean(gift.id!!, position, position, cidList, gift) }
                MultiGiftSentCheckUtils.giftPosition = position
                postGiftSelectEvent(gift, true, it, position)
            }
        }
    }

    /**
     * For a select it records the gift and, given a view, its size, parent-relative x and y, and
     * window location; without a view isShowPopDes is false. For a deselect, selectGiftInfo is
     * empty and the gift goes in unSelectGiftInfo.
     */
    fun postGiftSelectEvent(
        gift: GiftBean, isSelect: Boolean, view: View?, gifPosition: Int
    ) {
        val event = GiftBoxSelectEvent()
        if (isSelect) {
            val selectGiftInfo = SelectGiftInfo()
            selectGiftInfo.selectedGiftId = gift.id
            selectGiftInfo.gift = gift
            if (view != null) {
                selectGiftInfo.itemViewW = view.width
                selectGiftInfo.itemViewH = view.height
                selectGiftInfo.itemViewX = view.x.toInt()
                selectGiftInfo.itemViewY = view.y.toInt()
                val location = IntArray(2)
                view.getLocationInWindow(location)
                selectGiftInfo.screenLocation = location
            }
            if (view == null) {
                selectGiftInfo.isShowPopDes = false
            }
            selectGiftInfo.gridPosition = gifPosition
            event.selectGiftInfo = selectGiftInfo
        } else {
            val selectGiftInfo = SelectGiftInfo()
            selectGiftInfo.selectedGiftId = gift.id
            selectGiftInfo.gift = gift
            event.selectGiftInfo = SelectGiftInfo()
            event.unSelectGiftInfo = selectGiftInfo
        }
        // Every row rebinds before the event is posted, so the highlight moves on rows other than
        // the clicked one too.
        notifyDataSetChanged()
        HFBus.getInstance().postEvent(event)
    }
}
