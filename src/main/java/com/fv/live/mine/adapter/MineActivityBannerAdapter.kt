/*
 * Feeds banner entries to a carousel. onCreateHolder inflates the row layout and wraps its root in
 * a BannerViewHolder. onBindView then loads each entry's image and wires a click that opens the
 * entry's url with its title.
 */
package com.fv.live.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.databinding.ItemActivityBannerBinding
import com.hf.baselib.utils.IntentUtils
import com.youth.banner.adapter.BannerAdapter

class MineActivityBannerAdapter(var context: Context, data: MutableList<MineActivityBannerBean>) :
    BannerAdapter<MineActivityBannerBean, RecyclerView.ViewHolder>(data) {
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: MineActivityBannerBean?,
        position: Int,
        size: Int
    ) {
        // A null entry leaves the recycled row's image and click listener as they were.
        data ?: return
        // The cast holds because onCreateHolder returns only BannerViewHolder instances.
        val binding = holder as BannerViewHolder
        binding.hfPic.setImageURI(data.image)
        binding.hfPic.setOnClickListener {
            onBannerClick(data, it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the carousel's RecyclerView adds the row itself.
        val binding = ItemActivityBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding.root)
    }

    /**
     * Banner点击事件
     */
    private fun onBannerClick(bean: MineActivityBannerBean, view: View?) {
        Tracker.onClick(view)
        IntentUtils.startEventActivity(bean.url, bean.title.toString())
    }
}
