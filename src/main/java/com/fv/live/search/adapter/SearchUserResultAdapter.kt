/*
 * Renders user and anchor search results with avatar, alias, rid and a follow button, and passes
 * clicks to a listener set through setAdapterListener. A tap on the row forwards the item and logs
 * a click event with its 1-based position. A tap on follow only turns an unfollowed item into
 * followed, locally first and then through the listener with its uid. An impression event is
 * logged once per item object, guarded by a flag stored on the item, so rebinding during scrolling
 * does not send it again.
 */
package com.fv.live.search.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.search.R
import com.fv.live.search.bean.SearchResultListBean
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.imageload.HFImageView

/**
 * 搜索结果
 */
class SearchUserResultAdapter : BaseQuickAdapter<SearchResultListBean, BaseViewHolder>(R.layout.item_search_user_result) {

    /**
     * Stays null until setAdapterListener is called; until then the safe calls skip the callbacks,
     * but statistics are still sent.
     */
    private var adapterListener: AdapterInterface? = null

    override fun convert(holder: BaseViewHolder, item: SearchResultListBean) {
        val hfAvatar = holder.getView<HFImageView>(R.id.hf_avatar)
        hfAvatar.setImageURI(item.picuser)
        holder.setText(R.id.tv_user_alias, item.alias)
        holder.setText(R.id.tv_user_id, item.rid)

        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        val clContent = holder.getView<ConstraintLayout>(R.id.cl_content)

        // Only the value 1 counts as followed; 0 or any other value gets the follow style.
        if (item.isFollow ==1){
            tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow_yes)
            tvFollow.setTextColor(context.resources.getColor(com.hf.baselib.R.color.color_a2a2a2))
            tvFollow.setBackgroundResource(com.hf.baselib.R.drawable.shape_f0f1f6_radius13)
        }else{
            tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow)
            tvFollow.setTextColor(context.resources.getColor(com.hf.baselib.R.color.white))
            tvFollow.setBackgroundResource(com.hf.baselib.R.drawable.shape_ffd400_f6fa00_radius13)
        }
        // Listeners are reassigned on each bind, so they always capture the item currently shown
        // in this holder.
        clContent.setOnClickListener { view ->
            Tracker.onClick(view)
            adapterListener?.contentOnClick(item)
            val eventName = if (item.isVoiceAnchor ==1) "主播" else "用户"
            // The position comes from searching the data list, not from the holder. A match in the
            // first entry gives rank 1; an item no longer in data gives -1 + 1 = 0.
            val rank = this.data.indexOf(item) + 1
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.searchResultClickEvent(eventName,item.rid ?: "",rank.toString()))
        }
        tvFollow.setOnClickListener { view ->
            Tracker.onClick(view)
            // Only the value 0 reacts, so a followed item ignores taps and there is no unfollow
            // from here. With a null uid the item is still marked followed, but the listener is
            // not called.
            if (item.isFollow ==0){
                item.isFollow = 1
                tvFollow.text = context.resources.getString(com.hf.baselib.R.string.user_follow_yes)
                tvFollow.setTextColor(context.resources.getColor(com.hf.baselib.R.color.color_a2a2a2))
                tvFollow.setBackgroundResource(com.hf.baselib.R.drawable.shape_f0f1f6_radius13)
                item.uid?.let { it1 -> adapterListener?.followOnClick(it1) }
            }

        }
        // The flag is kept on the bean, so one item object sends its impression once, however
        // often it is rebound.
        if (!item.hasUploadStatistic){
            item.hasUploadStatistic = true
            val eventName = if (item.isVoiceAnchor ==1) "主播" else "用户"
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.searchResultImp(eventName,item.rid ?: ""))
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setAdapterListener(mOnClickListener: AdapterInterface) {
        adapterListener = mOnClickListener
    }

    /**
     * followOnClick gets the uid only after the item has been switched to followed. contentOnClick
     * gets the whole row item.
     */
    interface AdapterInterface{
        fun followOnClick(uid:String)

        fun contentOnClick(item: SearchResultListBean)
    }
}
