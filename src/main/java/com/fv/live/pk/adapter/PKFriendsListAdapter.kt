/*
 * Binds a PK friend row with avatar, alias and rid. The invite button is registered for child
 * clicks so the adapter's child-click listener receives its taps.
 */
package com.fv.live.pk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.pk.R
import com.fv.live.pk.bean.PkUserInfoBean
import com.hf.imageload.HFImageView

class PKFriendsListAdapter :
    BaseQuickAdapter<PkUserInfoBean, BaseViewHolder>(R.layout.item_pk_friends, null) {

          init{
              // Without this registration, taps on tv_pk_invite would not reach the child-click
              // listener.
              addChildClickViewIds(R.id.tv_pk_invite)
          }

    override fun convert(holder: BaseViewHolder, item: PkUserInfoBean) {
        holder.getView<HFImageView>(R.id.avatar)
            .setImageURI(item.picuser)

        holder.setText(R.id.tv_name, item.alias)
        holder.setText(R.id.tv_rid, item.rid)


    }
}
