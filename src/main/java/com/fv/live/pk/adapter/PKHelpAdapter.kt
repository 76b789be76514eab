/*
 * Binds a PK helper ranking row with avatar, coloured nickname and rank. Rank is the item's list
 * position plus one. The top three ranks get medal drawables instead of a number.
 */
package com.fv.live.pk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.pk.R
import com.fv.live.pk.bean.PkUserInfoBean
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.HFImageView

class PKHelpAdapter : BaseQuickAdapter<PkUserInfoBean, BaseViewHolder>(R.layout.item_pk_help, null) {

    override fun convert(holder: BaseViewHolder, item: PkUserInfoBean) {

        // The position is looked up from the item in the adapter's data, not taken from the
        // holder.
        val position=getItemPosition(item)

        holder.getView<HFImageView>(R.id.avatar)
            .setImageURI(item.picuser)

        // Nickname colouring is delegated to the utility, using the item's cnInfo.
        ColorfulNickNameShowUtils.showColorfulNickName(
            holder.getView<TextView>(R.id.tv_name),item.alias,item.cnInfo)

        val tebTv=holder.getView<TextView>(R.id.tv_num)
        tebTv.text=(position+1).toString()
        // For example, position 0 gives rank 1 with the first medal and no text, while position 4
        // gives rank 5 shown as "5" on a transparent background.
        when(position+1){
            1->{
                tebTv.text=""
                tebTv.setBackgroundResource(R.drawable.iv_pk_help1)
            }
            2->{
                tebTv.text=""
                tebTv.setBackgroundResource(R.drawable.iv_pk_help2)
            }
            3->{
                tebTv.text=""
                tebTv.setBackgroundResource(R.drawable.iv_pk_help3)
            }
            else->{
                tebTv.text=(position+1).toString()
                tebTv.setBackgroundResource(R.color.transparent)
            }
        }

    }
}
