/*
 * Shows a read-only bottom sheet whose text is passed in through newInstance arguments. initData
 * reads the text, initView wires the close button, and onStart pins the sheet at 421dp, fully
 * expanded and not draggable.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentPlayIntroDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil

// 玩法介绍弹框
class PlayIntroDialogFragment : BaseVBBottomDialogFragment<FragmentPlayIntroDialogBinding>() {

    override fun initData() {
        // Missing arguments or a missing key give empty text instead of null.
        val message = arguments?.getString(ARG_MESSAGE) ?: ""
        binding.tvContent.text = message
    }

    override fun initView() {
        (binding.root.parent as? View)?.setBackgroundResource(R.color.transparent)

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dialog = it as? BottomSheetDialog ?: return@let
            val bottomSheetInternal =
                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let { view ->
                // 设置固定高度 421dp
                val height = DensityUtil.dip2px(421F)
                view.layoutParams.height = height
                val behavior = BottomSheetBehavior.from(view)
                // Setting maxHeight to the same value stops the behavior from letting the sheet
                // grow past the fixed height.
                behavior.maxHeight = height
                behavior.skipCollapsed = true
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        const val TAG: String = "PlayIntroDialogFragment"
        private const val ARG_MESSAGE = "arg_message"
        /**
         * Keeping the message in the arguments bundle, not in a field, lets it survive fragment
         * recreation.
         */
        fun newInstance(message: String): PlayIntroDialogFragment {
            val fragment = PlayIntroDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_MESSAGE, message)
            fragment.arguments = bundle
            return fragment
        }
    }
}
