/*
 * Binds one room card: the poster, rank border, top-left label, title, either a game label or the
 * online count, up to three voice avatars, and a one-time impression event. Each view whose
 * visibility it changes is set in both branches, because recycled holders would otherwise keep the
 * previous item's state. The impression flag lives on the item bean, so the event fires once per
 * bean object rather than once per bind. Clicks are passed to the optional callback supplied by
 * the owner, which handles navigation and its own statistics.
 */
package com.fv.live.room.fragment

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.room.R
import com.fv.live.room.api.HomeRoomItemBean
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.imageload.HFImageView
import com.hf.imageload.glide.GlideUriFormat

class HomeRoomItemDelegate(
    val moduleName: String,
    val onItemClickListener: ((homeRoomItem: HomeRoomItemBean) -> Unit)? = null
) : ItemViewDelegate<HomeRoomItemBean> {

    override fun isForViewType(item: HomeRoomItemBean?, position: Int): Boolean {
        // A null item or any type other than 0 is rejected.
        return item?.type == 0
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_room_list
    }

    override fun convert(holder: ViewHolder?, t: HomeRoomItemBean?, position: Int) {
        // With a null holder or item, nothing is bound.
        if (holder == null || t == null) return
        // Reassigned on every bind, so the listener always captures the item currently shown.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(t)
        }
        //===海报
        holder.getView<HFImageView?>(R.id.poster)?.apply {
            setImageURI(t.pospic ?: "")
        }

        //===是否上小麦信息
        holder.getView<HFImageView>(R.id.iv_whole_wheat_rank_border).apply {
            // A null or empty border hides the view.
            if (t.wholeWheatRankBorder?.isNotEmpty() == true) {
                visibility = View.VISIBLE
                setImageURI(t.wholeWheatRankBorder)
            } else visibility = View.GONE
        }

        //===左上角特殊标签
        t.posLableAry?.pos_1?.getOrNull(0)?.imgUrl?.let {
            holder.getView<HFImageView?>(R.id.iv_label_pos1)?.apply {
                val width = it.img3xw?.toSafeInt(0) ?: 0
                val height = it.img3xh?.toSafeInt(0) ?: 0
                layoutParams.height = DensityUtil.dip2px(16f)
                // Width is scaled to keep the aspect ratio at a 16dp height, using integer
                // division; e.g. 96x48 with 16dp = 48px gives 96. A height of 0 gives width 0.
                layoutParams.width = if (height != 0) {
                    width * DensityUtil.dip2px(16f) / height
                } else {
                    0
                }
                // Posted to the view's queue, so the URI is applied after this bind returns.
                post {
                    setImageURI(it.img3x)
                }
                visibility = View.VISIBLE
            } ?: let {
                holder.getView<HFImageView>(R.id.iv_label_pos1).visibility = View.GONE
            }
        } ?: let {
            holder.getView<HFImageView>(R.id.iv_label_pos1).visibility = View.GONE
        }


        //=== 房间标题
        holder.getView<TextView?>(R.id.tv_alias)?.apply {
            // A non-empty userMood takes priority, then alias, then an empty string.
            text = if (t.userMood != null && t.userMood!!.isNotEmpty()) {
                t.userMood
            } else {
                t.alias ?: ""
            }
        }

        //===游戏标签
        val gameLabel = t.posLableAry?.game

        //=== 游戏标签view
        holder.getView<View>(R.id.home_game_label).isVisible = gameLabel != null
        //=== 游戏标签图标
        holder.getView<HFImageView>(R.id.iv_game_label_icon).apply {
            // A game label hides the online count and heat icon below; its icon is shown only when
            // non-empty.
            isVisible = gameLabel != null && !gameLabel.icon.isNullOrEmpty()
            gameLabel?.icon?.takeIf { it.isNotEmpty() }?.let {
                this.setImageURI(it)
            }
        }
        //=== 游戏标签标题
        holder.getView<TextView>(R.id.tv_game_label_title).apply {
            // A null or empty title falls back to the string resource.
            text = gameLabel?.title?.takeIf { it.isNotEmpty() }
                ?: holder.itemView.context.getString(com.hf.baselib.R.string.room_sud_v2_game_playing)
        }

        //=== 在线人数 主播在线
        holder.getView<TextView>(R.id.tv_online_count).apply {
            isVisible = gameLabel == null
            text = t.count ?: ""
        }

        //=== 在线人数 动态图标
        holder.getView<HFImageView>(R.id.iv_online).apply {
            isVisible = gameLabel == null
            if (gameLabel == null) {
                // The GIF is loaded only when the icon is shown.
                setGifURI(GlideUriFormat.resId2Uri(context, R.drawable.home_room_heat_dynamic))
            }
        }

        //=== 在线人数 头像
        (t.voiceList ?: emptyList()).let { voiceList ->
            holder.getView<View>(R.id.online_info).isVisible =
                voiceList.isNotEmpty() || gameLabel != null
            // There are three fixed avatar slots: a list of five shows the first three, and a list
            // of one shows only iv_user1.
            listOf<Int>(R.id.iv_user1, R.id.iv_user2, R.id.iv_user3).forEachIndexed { index, id ->
                holder.getView<HFImageView>(id).apply {
                    voiceList.getOrNull(index).let {
                        isVisible = it != null
                        if (it != null) {
                            setImageURI(it.picuser ?: "")
                        }
                    }
                }
            }
        }

        //===曝光打点
        if (!t.hasSendStatistic) {
            //v6埋点曝光
            t.hasSendStatistic = true
            // The flag is set before sending, so a rebind of the same bean skips the event.
            V6StatisticProxy.sendV6StatisticsEvent(
                HomePageStatisticEvents.homeRoomCardImpEvent(
                    moduleName,
                    t.rid,
                    t.uid,
                    position.toString(),
                    moduleName
                )
            )
        }
    }

    /**
     * No per-holder setup; all binding happens in convert.
     */
    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {
    }
}
