/*
 * A RecyclerView adapter that binds each AudienceBean row of a ranking list: rank number, avatar,
 * clickable nickname, wealth level icon and a thousands-grouped value. showType picks the unit
 * label appended to every value. Tapping the row or the nickname goes through the same check:
 * identities that IdPropertyUtil marks as not clickable get a toast, and all others post a
 * ShowUserInfoCardEvent on the bus.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.NickNameClickableSpan
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.text.DecimalFormat

/**
 * @des 排行榜列表adapter
 */
class RankingListV2Adapter(dataList: MutableList<AudienceBean>, showType: Int) :
    BaseQuickAdapter<AudienceBean, BaseViewHolder>(R.layout.item_ranking_list, dataList) {

    /**
     * Groups digits by three, so 1234567 formats as 1,234,567.
     */
    val numberFormat: DecimalFormat = java.text.DecimalFormat("###,###")//数值千分位格式
    /**
     * showType 1 picks the charm label; any other value picks the contribution label.
     */
    val unitLabel: String = if(showType == 1) "魅力" else "贡献"

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AudienceBean) {
        val tvNumber = holder.getView<TextView>(R.id.tv_number)
        val ivAvatar = holder.getView<HFImageView>(R.id.iv_icon)
        val ivRichLevel = holder.getView<HFImageView>(R.id.iv_wealth_rank)
        val tvName = holder.getView<DraweeTextView>(R.id.tv_name)
        val tvContribute = holder.getView<TextView>(R.id.tv_contribute_value)
        tvNumber.text = item.showRankNum.toString()
        ivAvatar.setImageURI(item.picuser)
        // uname must be non-null here, or the !! throws while binding.
        tvName.text = ChatStyleUtils.setNickName3(
            item.uname!!,
            item.nickType,
            true,
            true,
            item.cnInfo,
            tvName,
            object : NickNameClickableSpan.OnNickNameClickableSpanListener {
                override fun onClick(widget: UserInfoBean?) {
                    // The nickname tap takes the uid from the span's bean, not from item, and
                    // passes it on even when it is null.
                    val id = widget?.nickType?.uid
                    if (IdPropertyUtil.isNotClickableWithShowWealth(id)) {
                        Toaster.show("该身份不支持查看资料卡")
                    } else {
                        HFBus.getInstance().postEvent(ShowUserInfoCardEvent(id))
                    }
                }
            })
        StyleUtil.setUserLever2(
            ivRichLevel,
            item.uid, item.newCoin6rank, item.newCoin6pic, null, item.isSupMystery == "1"
        )

        holder.itemView.setOnClickListener {
            showUserCard(item, it)
        }
        // Cleared first because view holders are reused; without this, a row with no value would
        // keep the previous row's number.
        tvContribute.text = ""
        try {
            // contribution wins and money is the fallback: with contribution null and money 12345,
            // the text becomes 12,345 followed by the unit label. If both are null, the text stays
            // empty. Any exception during conversion or formatting is caught and printed, and the
            // text stays empty.
            var currentValue = item.contribution
            if(currentValue == null) {
                currentValue = item.money
            }
            if(currentValue != null){
                tvContribute.text = numberFormat.format(currentValue.toLong()) + unitLabel
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Logs the click with Tracker first. It then applies the same not-clickable check as the
         * nickname span, but uses the row item's uid.
         */
        fun showUserCard(it: AudienceBean, view: View) {
            Tracker.onClick(view)
            val id = it.uid
            if (IdPropertyUtil.isNotClickableWithShowWealth(id)) {
                Toaster.show("该身份不支持查看资料卡")
            } else {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(id))
            }
        }
    }
}
