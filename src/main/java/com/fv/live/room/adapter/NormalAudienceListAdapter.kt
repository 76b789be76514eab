/*
 * Binds audience entries into compact rows with an avatar and a formatted contribution, decorating
 * only the first three positions. convert formats the contribution once and shows it in the label.
 * For positions 0 to 2 it applies a rank background through setRankBackground, sets a rank text
 * colour, and shows crown and ring only for a non-zero count. Later positions hide the label,
 * crown and ring.
 */
package com.fv.live.room.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.utils.CharacterUtils
import com.hf.imageload.HFImageView

@SuppressLint("SetTextI18n")
class NormalAudienceListAdapter :
    BaseQuickAdapter<AudienceBean, BaseViewHolder>(R.layout.normal_item_top_up_layout) {

    override fun convert(holder: BaseViewHolder, model: AudienceBean) {
        // The rank is the item's index in the adapter data, not the holder position.
        val itemPosition = getItemPosition(model)
        val tvCenter = holder.getView<TextView>(R.id.fans_num)
        val ivUser = holder.getView<HFImageView>(R.id.fans_head_portrait)
        val categoryIconCrown = holder.getView<ImageView>(R.id.icon_crown)
        val rankRing = holder.getView<View>(R.id.rank_ring)
        val formatContribution = formatContribution(model)
        tvCenter.text = formatContribution

        // User Head
        ivUser.setImageURI(model.picuser)
        when (itemPosition) {
            0 -> {
                // setRankBackground also decides the label's visibility, so a recycled view that
                // was hidden as a low rank shows its label again here.
                setRankBackground(tvCenter, R.drawable.room_audience_top_1, formatContribution)
                tvCenter.setTextColor(context.resources.getColor(R.color.color_9c420b))
                // With an empty or "0" count, crown and ring are INVISIBLE, so their space is
                // kept, while setRankBackground has already made the label GONE.
                if (TextUtils.isEmpty(formatContribution) || TextUtils.equals(
                        formatContribution,
                        "0"
                    )
                ) {
                    categoryIconCrown.visibility = View.INVISIBLE
                    rankRing.visibility = View.INVISIBLE
                } else {
                    categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_1)
                    categoryIconCrown.visibility = View.VISIBLE

                    rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank1)
                    rankRing.visibility = View.VISIBLE
                }
            }
            1 -> {
                setRankBackground(tvCenter, R.drawable.room_audience_top_2, formatContribution)
                tvCenter.setTextColor(context.resources.getColor(R.color.color_3e6074))
                if (TextUtils.isEmpty(formatContribution) || TextUtils.equals(
                        formatContribution,
                        "0"
                    )
                ) {
                    categoryIconCrown.visibility = View.INVISIBLE
                    rankRing.visibility = View.INVISIBLE
                } else {
                    categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_2)
                    categoryIconCrown.visibility = View.VISIBLE

                    rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank2)
                    rankRing.visibility = View.VISIBLE
                }
            }
            2 -> {
                setRankBackground(tvCenter, R.drawable.room_audience_top_3, formatContribution)
                tvCenter.setTextColor(context.resources.getColor(R.color.color_873d00))
                if (TextUtils.isEmpty(formatContribution) || TextUtils.equals(
                        formatContribution,
                        "0"
                    )
                ) {
                    categoryIconCrown.visibility = View.INVISIBLE
                    rankRing.visibility = View.INVISIBLE
                } else {
                    categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_3)
                    categoryIconCrown.visibility = View.VISIBLE

                    rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank3)
                    rankRing.visibility = View.VISIBLE
                }
            }
            else -> {
                // From index 3 on, no rank background or colour is applied; the label is removed
                // from layout and the crown only made invisible.
                tvCenter.visibility = View.GONE
                categoryIconCrown.visibility = View.INVISIBLE
                rankRing.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the rank background, and shows the label only for a non-empty count other than "0".
     */
    fun setRankBackground(tvFansNum: TextView, fansBg: Int, fansNum: String?) {
        tvFansNum.setBackgroundResource(fansBg)
        if (TextUtils.isEmpty(fansNum) || TextUtils.equals(fansNum, "0")) {
            tvFansNum.visibility = View.GONE
        } else {
            tvFansNum.visibility = View.VISIBLE
        }
    }

    /**
     * Uses contribution, or money when contribution is null or empty. Values from 10,000 to
     * 99,999,999 are shown as whole ten-thousands plus "w", and 100,000,000 or more as whole
     * hundred-millions plus "亿", so "56789" gives "5w". Non-numeric values and parse failures give
     * "0".
     */
    private fun formatContribution(bean: AudienceBean): String? {
        try {
            var fansNum = if (bean.contribution.isNullOrEmpty()) {
                bean.money
            } else {
                bean.contribution
            }
            if (CharacterUtils.isNumber(fansNum)) {
                val num: Long = fansNum?.toLong() ?: 0
                fansNum = when {
                    num in 10000..99999999 -> {
                        "${num / 10000}w"
                    }
                    num >= 100000000 -> {
                        "${num / 100000000}亿"
                    }
                    else -> {
                        fansNum
                    }
                }
                return fansNum
            } else {
                return "0"
            }
        } catch (e: Exception) {
            print("")
            return "0"
        }
    }

}
