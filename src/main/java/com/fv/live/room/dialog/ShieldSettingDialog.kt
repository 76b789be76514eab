/*
 * A bottom-sheet dialog that lists the room shield switches returned by RoomBlockConfigHelp, one
 * row per RoomBlockBean. Each row shows the option name and an open or closed icon. A tap flips
 * the bean's typeStatus in place, redraws the icon and sends the key and new value to the view
 * model's setRommSwitchShield. If the list comes back null or empty, the dialog logs the fact and
 * dismisses before binding anything. The explain icon opens ShieldInfoDialogFragment as a child
 * dialog.
 */
package com.fv.live.room.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogBlockSettingsBinding
import com.fv.live.room.viewmodel.SwitchAcountViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.RoomBlockBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselibcore.hflog.HFLog

class ShieldSettingDialog : BaseVBVMBottomDialogFragment<DialogBlockSettingsBinding, SwitchAcountViewModel>() {
    /**
     * Holds the beans bound to the rows, and toggles mutate them directly. It stays null until
     * initData runs.
     */
    var roomBlockList: MutableList<RoomBlockBean>? = null
    @SuppressLint("SuspiciousIndentation")
    override fun initData() {
        roomBlockList = RoomBlockConfigHelp.obtainRoomBlockList() as MutableList<RoomBlockBean>?

        if (roomBlockList.isNullOrEmpty()) {
            HFLog.e("TAG", "roomBlockBean is null or empty")
            dismiss()
            return
        }
        with(binding) {
            // The empty-list fallback is never reached, because the null-or-empty check above has
            // already returned.
            recyclerBlock.vertical().bindData(roomBlockList ?: arrayListOf(), R.layout.item_dialog_block) { holder, t, i ->
                holder.getView<TextView>(R.id.tv_black_name).text = t.blockTypeName
                val inImg = holder.getView<ImageView>(R.id.iv_black_in)
                // Only a status of 1 shows the open icon, and every other value shows the closed
                // one.
                if (t.typeStatus == 1) {
                    inImg.setImageResource(com.hf.baselib.R.drawable.icon_select_open)
                } else {
                    inImg.setImageResource(com.hf.baselib.R.drawable.icon_select_close)
                }
                inImg.setOnClickListener {
                    // 1 - status swaps 0 and 1. Any other value, such as 2, becomes -1 and then
                    // shows as closed.
                    t.typeStatus = 1 - t.typeStatus // Toggle status
                    if (t.typeStatus == 1) {
                        inImg.setImageResource(com.hf.baselib.R.drawable.icon_select_open)
                    } else {
                        inImg.setImageResource(com.hf.baselib.R.drawable.icon_select_close)
                    }
                    // The new status is sent as the string "0" or "1", keyed by the bean's
                    // blockTypeKey.
                    viewModel.setRommSwitchShield(t.blockTypeKey, "${t.typeStatus}")
                }
            }
            ivExplain.setOnClickListener {
                val permissionDialog = ShieldInfoDialogFragment()
                // Using childFragmentManager ties the info dialog to this dialog's lifetime.
                permissionDialog.show(childFragmentManager, "shieldSettingDialog")
            }
        }
    }

    override fun initView() {
        (binding.root.parent as? View)?.setBackgroundResource(com.hf.baselib.R.color.transparent)
        // The style is set again here, as well as in onCreate.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }
}
