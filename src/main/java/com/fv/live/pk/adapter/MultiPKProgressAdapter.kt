/*
 * Binds one row of a multi-PK progress list, showing avatar, score and either the name or a host
 * label. The row whose uid equals ruid gets the host background and host label. Every other row
 * shows its alias on the other background.
 */
package com.fv.live.pk.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.connectseat.bean.UserPkInfo
import com.fv.live.pk.R
import com.hf.imageload.HFImageView

class MultiPKProgressAdapter :
    BaseQuickAdapter<UserPkInfo, BaseViewHolder>(R.layout.item_multi_pk_progress, null) {
    /**
     * Must be set before rows are bound, because convert compares it with each item's uid to pick
     * the host row.
     */
    var ruid = ""
    override fun convert(holder: BaseViewHolder, item: UserPkInfo) {
        val isHost = TextUtils.equals(item.uid, ruid)
        if (isHost) {
            holder.getView<HFImageView>(R.id.hf_multi_pk_bg)
                .background = context?.getDrawable(R.drawable.item_multi_pk_host_bg)
        } else {
            holder.getView<HFImageView>(R.id.hf_multi_pk_bg)
                .background = context?.getDrawable(R.drawable.item_multi_pk_other_bg)
        }

        holder.getView<HFImageView>(R.id.hf_multi_pk_avatar)
            .setImageURI(item.picuser)

        holder.setText(R.id.tv_multi_pk_value,item.nums.toString())
        holder.setText(R.id.tv_multi_pk_name, item.alias)

        // The host label and the name are exclusive: the host row shows only the label, and other
        // rows show only the name.
        holder.setVisible(R.id.hf_host_label,isHost)
        holder.setVisible(R.id.tv_multi_pk_name,!isHost)

        // The crown shows only when currentChampion is exactly 1.
        holder.setVisible(R.id.hf_multi_pk_crown,item.currentChampion == 1)
    }

}
