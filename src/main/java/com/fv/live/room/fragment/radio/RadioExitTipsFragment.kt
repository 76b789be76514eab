/*
 * Confirmation dialog for leaving a radio room. It docks beside or below the room depending on
 * orientation, and lets the user tick a "don't show again" box. On confirm it releases the user's
 * own mic seat if one is held, waits, then dismisses. It then saves the box state and posts
 * ExitRoomEvent with uid. The stored preference is inverted: true means keep showing the tips.
 */
package com.fv.live.room.fragment.radio

import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentRadioExitTipsLayoutBinding
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.singleClick
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RadioExitTipsFragment : BaseVBVMDialogFragment<FragmentRadioExitTipsLayoutBinding, RadioRoomSeatViewModel>() {

    /**
     * Inverse of the stored "key_radio_exit_tips" value; it changes only in memory until confirm
     * saves it.
     */
    private var dontShowExitTips = false

    var uid :String? = ""

    /**
     * Landscape docks the dialog to the end edge at full height. Portrait makes it a 182dp-tall
     * full-width bottom sheet. Other orientations skip both branches.
     */
    private fun fixRoomDialogWindows() {
        dialog?.window?.let { window ->
            val attributes = window.attributes

            when (context?.resources?.configuration?.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    window.run {
                        setGravity(Gravity.END)
                        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    attributes.run {
                        width = getDialogWidth()
                        height = WindowManager.LayoutParams.MATCH_PARENT
                    }
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    window.run {
                        setGravity(Gravity.BOTTOM)
                        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    attributes.run {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = DensityUtil.dip2px(182f)

                    }
                }
            }
            // Reassigning the attributes is what applies the edited width and height to the
            // window.
            window.attributes = attributes
        }

        dialog?.setCanceledOnTouchOutside(true)

    }


    override fun isParentFragment(): Boolean {
        return true
    }

    /**
     * The window is sized here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        fixRoomDialogWindows()
    }


    override fun initView() {
        // The stored default is true, so a first-time user gets false and the box starts unticked.
        dontShowExitTips = !HFKVStore.getBool("key_radio_exit_tips", true)

        binding.btnConfirm.singleClick(viewLifecycleOwner) {
            viewModel.run {
                // The steps run in sequence: seat release only when myselfMICBean is non-null, a
                // 500 ms pause, dismissal, the preference save, then the event. Because this runs
                // in the fragment's lifecycleScope, destroying the fragment during the delay skips
                // the later steps.
                this@RadioExitTipsFragment.lifecycleScope.launch {
                    myselfMICBean?.run {
                        stopPublish(false)
                        sendVoiceClose(uid, seat)
                    }
                    delay(500)
                    dismiss()
                    // Saves the negation: a ticked box (true) stores false, so the next initView
                    // reads dontShowExitTips as true.
                    HFKVStore.put("key_radio_exit_tips", !dontShowExitTips)
                    HFBus.getInstance().postEvent(ExitRoomEvent(this@RadioExitTipsFragment.uid))
                }
            }

        }
        binding.btnCancel.singleClick(viewLifecycleOwner) {
            this.dismiss()
        }
        // Ticking only flips the in-memory flag and icon, so cancel or close discards the choice.
        binding.ibCheck.run {
            if (dontShowExitTips) {
                setImageResource(R.drawable.radio_exit_tips_check)
            } else {
                setImageResource(R.drawable.radio_exit_tips_uncheck)
            }

            singleClick(viewLifecycleOwner) {
                dontShowExitTips = !dontShowExitTips
                if (dontShowExitTips) {
                    setImageResource(R.drawable.radio_exit_tips_check)
                } else {
                    setImageResource(R.drawable.radio_exit_tips_uncheck)
                }

            }
        }
        binding.ivClose.singleClick(viewLifecycleOwner) {
            dismiss()
        }

    }

    override fun initData() {
        HFLog.d(TAG, "initData: micList:${viewModel.micList.value.toString()}")

    }




    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
