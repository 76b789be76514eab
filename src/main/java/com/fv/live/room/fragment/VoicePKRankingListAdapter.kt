/*
 * Fills each voice PK ranking row with rank, avatar, colorful nickname, wealth level icon and
 * formatted contribution. A row click records a tracker event and then posts a
 * ShowUserInfoCardEvent on HFBus, unless the uid's identity blocks viewing the card.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.VoicePkRankingBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.text.DecimalFormat

class VoicePKRankingListAdapter(dataList: MutableList<VoicePkRankingBean>) :
    BaseQuickAdapter<VoicePkRankingBean, BaseViewHolder>(R.layout.item_ranking_list, dataList) {
    /**
     * Groups thousands and drops decimals, so 1234567 becomes "1,234,567" in a locale that uses
     * commas.
     */
    private val numberFormat = DecimalFormat("###,###")
    /**
     * Appended right after the number with no space, for example "2,500贡献".
     */
    private val valueUnit = "贡献"

    /**
     * 打开一个用户信息卡显示
     *
     * @param rankListBean
     */
    private fun showUserInfoCard(rankListBean: VoicePkRankingBean, v: View) {
        // Recorded before the identity check, so blocked clicks are still tracked.
        Tracker.onClick(v)
        val uid = rankListBean.uid
        // Blocked identities get a toast only, and no event is posted.
        if (IdPropertyUtil.isNotClickableWithShowWealth(uid)) {
            Toaster.show("该身份不支持查看资料卡")
            return
        }
        val event = ShowUserInfoCardEvent(uid)
        HFBus.getInstance().postEvent(event)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VoicePkRankingBean) {

        val tvNumber = holder.getView<TextView>(R.id.tv_number)
        val ivIcon = holder.getView<HFImageView>(R.id.iv_icon)
        val ivWealthRank = holder.getView<HFImageView>(R.id.iv_wealth_rank)
        val tvName = holder.getView<DraweeTextView>(R.id.tv_name)
        val tvContributeValue = holder.getView<TextView>(R.id.tv_contribute_value)
        tvNumber.text = item.rank.toString()
        // 头像
        ivIcon.setImageURI(item.picuser)
        // 昵称
        ColorfulNickNameShowUtils.showColorfulNickName(tvName, item.alias, item.cnInfo)
        // 财富身份图标
        StyleUtil.setAnchorLevel(ivWealthRank, item.wealthrank, item.uid)

        // Set again on every bind, so a recycled holder opens the card for the item it currently
        // shows.
        holder.itemView.setOnClickListener { showUserInfoCard(item, it) }
        // A null num shows as "0". A non-numeric or out-of-Long value throws and is caught,
        // and the raw value is shown instead.
        try {
            // For example, num "2500" parses to 2500 and is shown as "2,500贡献".
            tvContributeValue.text = numberFormat.format(
                (item.num ?: "0").toLong()
            ) + valueUnit
        } catch (e: Exception) {
            e.printStackTrace()
            tvContributeValue.text = (item.num ?: "0") + valueUnit
        }
    }
}
