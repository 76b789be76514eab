/*
 * Binds users to the prompt item layout, showing each alias. A row marked as selected gets the
 * highlighted rounded background and dark text, and every other row gets the plain background and
 * gray text.
 */
package com.fv.live.room.publicchat.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.hf.baselib.bean.UserInfoBean

class ChatAtSomeOneAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_panel_prompt_layout) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        holder.getView<TextView>(R.id.tvContent).apply {
            text = item.alias
            // The background and the text color both follow this one flag, so changing isSelected
            // and rebinding the row updates both together.
            val isSelected = item.isSelected
            setBackgroundResource(if (isSelected) R.drawable.shape_ffea7d_radius_12 else R.drawable.shape_f3f3f3_radius_12)
            setTextColor(
                if (isSelected) this@ChatAtSomeOneAdapter.context.resources.getColor(com.hf.baselib.R.color.color_121212)
                else this@ChatAtSomeOneAdapter.context.resources.getColor(R.color.color_808080)
            )
        }
    }
}
