/*
 * Lists four public-chat rules, each with a round select icon. initV holds the setting code, not
 * the row index. Tapping a row turns its position into a code, reports it through callback and
 * viewModel.sendRoomPublicChat, then rebinds the rows so the icon moves.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentPublicChatSetingBinding
import com.fv.live.room.viewmodel.LiveRoomViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.imageload.HFImageView

// 公聊设置弹框
class PublicChatSettingDialog : BaseVBVMBottomDialogFragment<FragmentPublicChatSetingBinding, LiveRoomViewModel>(
) {

    /**
     * Codes in row order are 0, 4, 1 and 2. Any other value leaves no row selected.
     */
    var initV: Int = 0;
    /**
     * Both the bind mapping and the click mapping depend on this row order.
     */
    val commentList = mutableListOf(
        "允许所有人公聊",
        "仅允许富3及以上玩家公聊",
        "仅允许管理员公聊",
        "不带“富”普通玩家每次发言限10个字"
    )
    /**
     * Optional; when it is null, the setting is only sent to the view model.
     */
    var callback: IntCallback? = null

    override fun initData() {

    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.fv.live.msg.R.color.transparent)
        binding.rvList.vertical().bindData<String>(
            commentList,
            R.layout.item_chat_setting
        ) { holder, item, position ->
            holder.getView<TextView>(R.id.title).text = item
            val view = holder.getView<HFImageView>(R.id.image)
            // 设置值与列表位置对应：0→0，4→1，1→2，2→3
            if (0 == initV && position == 0)
                view.setImageResource(R.drawable.icon_round_select)
            else if (1 == initV && position == 2)
                view.setImageResource(R.drawable.icon_round_select)
            else if (2 == initV && position == 3)
                view.setImageResource(R.drawable.icon_round_select)
            else if (4 == initV && position == 1)
                view.setImageResource(R.drawable.icon_round_select)
            else
                view.setImageResource(R.drawable.icon_round_unselect)

        }
        (binding.rvList.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, position ->
            initV = when (position) {
                0 -> 0
                1 -> 4
                2 -> 1
                3 -> 2
                else -> initV
            }
            // Fires even when the chosen code equals the current one.
            callback?.onResult(initV)
            viewModel.sendRoomPublicChat(initV)
            (binding.rvList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        }
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    interface IntCallback {
        fun onResult(data: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the bottom dialog style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

}
