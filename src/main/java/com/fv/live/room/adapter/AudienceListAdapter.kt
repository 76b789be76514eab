/*
 * Binds ranked audience entries into list rows that show an avatar, a formatted contribution count
 * and rank decoration. convert formats the count and sets a spacer width based on whether this
 * entry and the next both carry a badge image. It then styles the row by rank: the first three
 * positions get a numbered background, a crown and a ring, and the rest get a default background
 * with crown and ring hidden. bindRankStyle shows or hides the badge image and styles the count
 * label for every position.
 */
package com.fv.live.room.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselibcore.tools.DensityTools
import com.hf.imageload.HFImageView

@SuppressLint("SetTextI18n")
class AudienceListAdapter :
    BaseQuickAdapter<AudienceBean, BaseViewHolder>(R.layout.item_top_up_layout) {

    override fun convert(holder: BaseViewHolder, audience: AudienceBean) {
        // The rank comes from the item's place in the adapter data, not from the holder, so the
        // decoration follows data order.
        val itemPosition = getItemPosition(audience)
        val audienceNumView = holder.getView<TextView>(R.id.fans_num)
        val alignMarginsView = holder.getView<View>(R.id.align_margins)
        val fansHeadPortrait = holder.getView<HFImageView>(R.id.fans_head_portrait)
        val headBgRanking = holder.getView<HFImageView>(R.id.icon)
        val categoryIconCrown = holder.getView<ImageView>(R.id.icon_crown)
        val rankRing = holder.getView<View>(R.id.rank_ring)
        val fansNum = formatContribution(audience)
        // formatContribution returns "0" for zero, non-numeric and failing input, so all of these
        // hide the label.
        if (TextUtils.isEmpty(fansNum) || TextUtils.equals(
                fansNum,
                "0"
            )
        ) {
            audienceNumView.visibility = View.GONE
        } else {
            audienceNumView.visibility = View.VISIBLE
        }
        // Between two adjacent entries that both have badge images the spacer is 2dp, otherwise
        // 4dp. After the last entry, or a lone entry, it is 0, so with three entries index 2 gets
        // width 0.
        if (itemCount > 1 && itemPosition < itemCount - 1) {
            val nextAudience: AudienceBean? = getItem(itemPosition + 1)
            if (hasPhotoUrls(audience) && hasPhotoUrls(nextAudience!!)) {
                alignMarginsView.layoutParams.width =
                    DensityTools.dp2px(context, 2.0f).toInt()
            } else {
                alignMarginsView.layoutParams.width =
                    DensityTools.dp2px(context, 4.0f).toInt()
            }
        } else {
            alignMarginsView.layoutParams.width = 0
        }
        audienceNumView.text = fansNum
        fansHeadPortrait.setImageURI(audience.picuser)
        // Each branch sets crown and ring visibility explicitly because row views are recycled and
        // would otherwise keep an earlier row's state.
        when (itemPosition) {
            0 -> {
                bindRankStyle(context, headBgRanking, audienceNumView,
                    R.drawable.top_1, audience
                )
                categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_1)
                categoryIconCrown.visibility = View.VISIBLE
                rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank1)
                rankRing.visibility = View.VISIBLE
            }
            1 -> {
                bindRankStyle(context, headBgRanking, audienceNumView,
                    R.drawable.top_2, audience
                )
                categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_2)
                categoryIconCrown.visibility = View.VISIBLE
                rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank2)
                rankRing.visibility = View.VISIBLE

            }
            2 -> {
                bindRankStyle(context, headBgRanking, audienceNumView,
                    R.drawable.top_3, audience
                )
                categoryIconCrown.setImageResource(R.drawable.ic_room_audience_crown_3)
                categoryIconCrown.visibility = View.VISIBLE
                rankRing.setBackgroundResource(R.drawable.shape_audience_ring_rank3)
                rankRing.visibility = View.VISIBLE
            }
            else -> {
                bindRankStyle(context, headBgRanking, audienceNumView,
                    R.drawable.room_fan_bg_delault, audience
                )
                categoryIconCrown.visibility = View.GONE
                rankRing.visibility = View.GONE
            }
        }
    }

    /**
     * True only when photoUrl exists and both its top image and top width are non-empty.
     */
    fun hasPhotoUrls(audience: AudienceBean): Boolean {
        return audience.photoUrl != null && !TextUtils.isEmpty(audience.photoUrl?.photoUrlTop)  && !TextUtils.isEmpty(audience.photoUrl?.photoUrlTopW)
    }

    /**
     * Every call applies fansBg behind the count label and gives it white fake-bold text, whether
     * or not a badge is shown.
     */
    fun bindRankStyle(
            context: Context, icon: HFImageView,
        tvFansNum: TextView, fansBg: Int, audience: AudienceBean
    ) {
        if (audience.photoUrl != null && !TextUtils.isEmpty(audience.photoUrl?.photoUrlTop) && !TextUtils.isEmpty(
                audience.photoUrl?.photoUrlTopW
            )
        ) {
            val layoutParams = icon.layoutParams
            // photoUrlTopW is treated as a dp count, so "40" becomes the pixel width of 40dp on
            // the current screen. The height passed below is fixed at 34dp.
            val width = DensityTools.dp2px(
                context,
                audience.photoUrl?.photoUrlTopW?.toFloat() ?: (0 * 0.7878788f)
            ).toInt()
            if (layoutParams.width != width) {
                layoutParams.width = width
            }
            val photoUrl: Uri = Uri.parse(audience.photoUrl?.photoUrlTop)
            icon.setImageURI(photoUrl, width, DensityTools.dp2px(context, 34.0f).toInt())
            icon.visibility = View.VISIBLE
            // Reassigning the params after changing their width makes the view pick up the new
            // size.
            icon.layoutParams = layoutParams
        } else {
            icon.displayDiffImageURI("")
            // Without a badge the image view is GONE, so it takes no space in the row.
            icon.visibility = View.GONE
        }
        tvFansNum.background = context.resources.getDrawable(fansBg)
        tvFansNum.setTextColor(context.resources.getColor(com.hf.baselib.R.color.white))
        tvFansNum.paint.isFakeBoldText = true
    }

    /**
     * Uses contribution, or money when contribution is null or empty. Values from 10,000 to
     * 99,999,999 become whole ten-thousands plus "w", and 100,000,000 or more become whole
     * hundred-millions plus "亿", so "15000" gives "1w", "250000000" gives "2亿" and "9999" stays as
     * it is.
     */
    fun formatContribution(bean: AudienceBean): String? {
        try {
            var fansNum = if (bean.contribution.isNullOrEmpty()) {
                bean.money
            } else {
                bean.contribution
            }
            // A value CharacterUtils.isNumber rejects yields "0". One it accepts but toLong cannot
            // parse throws and is caught below, which also gives "0".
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
