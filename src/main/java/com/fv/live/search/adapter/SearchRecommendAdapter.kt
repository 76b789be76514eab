/*
 * Binds each recommended anchor row, loading the poster image into the avatar view and showing the
 * alias as the name.
 */
package com.fv.live.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.search.R
import com.fv.live.search.bean.SearchRecommendAnchorBean
import com.hf.imageload.HFImageView

/**
 * 推荐主播
 */
class SearchRecommendAdapter : BaseQuickAdapter<SearchRecommendAnchorBean, BaseViewHolder>(R.layout.item_search_recommend_layout) {
    /**
     * Runs on every bind, including for recycled holders, so both views are overwritten each time
     * and never keep an earlier anchor's data.
     */
    override fun convert(holder: BaseViewHolder, item: SearchRecommendAnchorBean) {
        val hfAnchorIcon = holder.getView<HFImageView>(R.id.iv_anchor)
        val tvUserName = holder.getView<TextView>(R.id.tv_anchor_name)

        hfAnchorIcon.setImageURI(item.poster)
        tvUserName.text = item.alias
    }

}
