/*
 * Lists share targets in item_invite_contact rows with avatar and alias. Tapping a row's content
 * area reports the click to the tracker and posts a ShareItemClickEvent on HFBus with the item and
 * showType.
 */
package com.fv.live.msg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.msg.R
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.event.ShareItemClickEvent
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class ShareSelectorAdapter(var showType:Int)
    : BaseQuickAdapter<ShareSelectorPersonBean, BaseViewHolder>(R.layout.item_invite_contact) {

    override fun convert(holder: BaseViewHolder, item: ShareSelectorPersonBean) {
        val ivIcon = holder.getView<HFImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivInvite = holder.getView<ImageView>(R.id.iv_invite)
        val cloContent = holder.getView<View>(R.id.cs_content)
        ivIcon.setImageURI(item.picuser)
        tvName.text = item.alias

        // The listener is reattached on each bind, so a recycled row always posts the item
        // currently bound to it.
        cloContent.setOnClickListener { view ->
            Tracker.onClick(view)
            HFBus.getInstance().postEvent(ShareItemClickEvent(item,showType))
        }
    }


}
