/*
 * Binds TopListItem rows for a ranking list whose numbering starts at 4. isDragon picks the row
 * background and decides whether a level badge is looked up at all. Badge and star images come
 * from UserLevelService, fetched through HFRouterManager on each bind.
 */
package com.fv.live.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.home.R
import com.fv.live.home.bean.TopListItem
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.imageload.attrs.RoundingParams
import com.hf.routerlib.facade.HFRouterManager

class TopListAdapter : BaseQuickAdapter<TopListItem, BaseViewHolder>(R.layout.item_top_list) {

    /**
     * Read on every bind, so a change only reaches rows bound afterwards unless the adapter is
     * notified.
     */
    var isDragon = true//是否龙榜单

    override fun convert(holder: BaseViewHolder, item: TopListItem) {
        val bgImageView = holder.getView<HFImageView>(R.id.bg_iv)
        if (isDragon) {
            bgImageView.background = ContextCompat.getDrawable(context, R.drawable.long_bg)
        } else {
            bgImageView.background = ContextCompat.getDrawable(context, R.drawable.bg_top_item)
        }
        // Shown number is the item's index in the data plus 4: index 0 shows 4, index 2 shows 6.
        // The log prints the same number beside localPosition.
        val position = getItemPosition(item)
        HFLog.d("TopListAdapter", "${item.username},position:${position + 4},localPosition:${item.localPosition}")
        holder.setText(R.id.tv_item_id, (position + 4).toString())
        ColorfulNickNameShowUtils.showColorfulNickName(holder.getView(R.id.tv_name), item?.username, item.cnInfo)

        // A fresh circular RoundingParams is built on each bind and applied before the avatar URI
        // is set.
        val roundingParams = RoundingParams()
        roundingParams.setRoundAsCircle(true)

        holder.getView<HFImageView>(R.id.avatar).setRoundingParams(roundingParams)
        holder.getView<HFImageView>(R.id.avatar).setImageURI(item.pic)

        val badge = holder.getView<HFImageView>(R.id.badge)
        val badgeStar = holder.getView<HFImageView>(R.id.badge1)

        // Both badges are hidden when coin6rank and wealthrank are both null. Otherwise they
        // are made visible before any image is set, and hidden again below if no level is found.
        if (null == item.coin6rank && null == item.wealthrank) {
            badge.visibility = View.GONE
            badgeStar.visibility = View.GONE
        } else {
            badge.visibility = View.VISIBLE
            badgeStar.visibility = View.VISIBLE
        }
        val userLevelService = HFRouterManager.getInstance().navigation(UserLevelService::class.java)

        // Only the dragon list looks up a level, from coin6rank's rank with 5 as second argument.
        // For the other list level is always null, so both badges end up hidden whatever
        // visibility was set just above.
        val level = if (isDragon) {
            userLevelService.getUserLevel(item.coin6rank?.rank, 5)
        } else {
            null
        }
        if (level == null) {
            badge.visibility = View.GONE
            badgeStar.visibility = View.GONE
        }
        // Badge and star are sized from the level's picture dimensions before their images are
        // set; the star shows only when spic is non-empty.
        level?.apply {
            val layoutParams1 = badge.layoutParams
            layoutParams1?.width = rankPicWidth
            layoutParams1?.height = rankPicHeight
            badge.layoutParams = layoutParams1
            badge.setImageURI(rpic)

            if (spic.isNullOrEmpty()) {
                badgeStar.visibility = View.GONE
            } else {
                badgeStar.visibility = View.VISIBLE
                val layoutParams2 = badgeStar.layoutParams
                layoutParams2?.width = starPicWidth
                layoutParams2?.height = starPicHeight
                badgeStar.layoutParams = layoutParams2
                badgeStar.setImageURI(spic)
            }
        }
    }
}
