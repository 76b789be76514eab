/*
 * Shows a bottom sheet with a single mute switch. The caller sets initMute and onMuteChanged
 * before the sheet is shown; each tap flips the switch, reports the new state and toasts it.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogRoomMuteSettingBinding
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hjq.toast.Toaster

class RoomMuteSettingDialog : BaseVBBottomDialogFragment<DialogRoomMuteSettingBinding>() {

    /**
     * Read only once in initView; changing it afterward does not update a sheet already showing.
     */
    var initMute = false
    var onMuteChanged: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.hf.baselib.R.color.transparent)
        binding.ivMuteSwitch.isSelected = initMute

        binding.ivMuteSwitch.setOnClickListener {
            Tracker.onClick(it)
            val currentSelect = binding.ivMuteSwitch.isSelected
            // For example, with initMute false, one tap selects the switch, passes true to the
            // callback and shows the opened text.
            binding.ivMuteSwitch.isSelected = !currentSelect
            onMuteChanged?.invoke(!currentSelect)
            Toaster.showShort(if (!currentSelect) R.string.text_room_mute_opened else R.string.text_room_mute_closed)
        }
    }

    override fun initData() {
    }

}
