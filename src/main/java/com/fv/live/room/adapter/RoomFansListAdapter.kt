/*
 * Binds one audience row per RoomFansBean: avatar, frame, colourful name, rank, contribution and
 * two badge images. The diff callback matches rows by uid but reports their contents as always
 * changed, so every kept row is rebound after setDiffNewData and its rank is recomputed from its
 * new index. The level badge comes from UserLevelService through the router, and the row hides it
 * when the service returns nothing.
 */
package com.fv.live.room.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.RoomFansBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.widget.avatar.AvatarFrameView
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager

/**
 * Room audience (fans) list: rank, avatar and its frame, colourful name, level badge and contribution. Lists are swapped
 * with setDiffNewData, compared by uid.
 */
class RoomFansListAdapter : BaseQuickAdapter<RoomFansBean, BaseViewHolder>(R.layout.item_room_audience) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<RoomFansBean>() {
            override fun areItemsTheSame(oldItem: RoomFansBean, newItem: RoomFansBean): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: RoomFansBean, newItem: RoomFansBean): Boolean {
                // Every row's rank may shift with the list, so rows are always rebound.
                return false
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: RoomFansBean) {
        // The rank is the item's index plus one, so the first row shows 1.
        val position = getItemPosition(item)
        holder.getView<HFImageView>(R.id.avatar).setImageURI(item.userpic)
        holder.getView<AvatarFrameView>(R.id.avatar_frame)
            .loadAvatarFrame(item.photoUrl?.photoUrlBot, item.photoUrl?.avatarHeadType ?: 0)
        ColorfulNickNameShowUtils.showColorfulNickName(holder.getView<TextView>(R.id.tv_name), item.uname, item.cnInfo)
        holder.getView<TextView>(R.id.tv_num).text = (position + 1).toString()
        holder.getView<TextView>(R.id.tv_contribution).text =
            if (TextUtils.isEmpty(item.contribution)) "0" else item.contribution
        val nobleBadge = holder.getView<HFImageView>(R.id.noble_badge)
        // A null badge icon is replaced by an empty string before loading.
        nobleBadge.setImageURI(item.nobleBadgeIcon ?: "")
        bindBadge(holder.getView(R.id.badge), item)
    }

    private fun bindBadge(view: HFImageView, item: RoomFansBean) {
        // The service is looked up on every bind; isSupMystery counts as true only when it is
        // exactly "1".
        val badgeBean = HFRouterManager.getInstance().navigation(UserLevelService::class.java).getUserLevelImage(
            UserLevelWrapBean(
                item.uid,
                item.priv,
                item.newCoin6pic,
                item.isSupMystery == "1"
            ),
            1
        )
        if (badgeBean != null) {
            view.visibility = View.VISIBLE
            // If the view has no layout params, the size step is skipped but the image is still
            // loaded.
            val lp = view.layoutParams
            lp?.width = badgeBean.width
            lp?.height = badgeBean.height
            view.layoutParams = lp
            view.setImageURI(badgeBean.imgUrl)
        } else {
            // Hiding is needed because holders are reused: a row that showed a badge before would
            // otherwise keep it.
            view.visibility = View.GONE
        }
    }
}
