/*
 * Shows a bottom sheet with three chat-range choices and a cancel button, and returns the chosen
 * range through the parent fragment manager. Tapping All, Following or None posts 0, 1 or 2 under
 * RESULT_CHAT_RANGE with REQUEST_KEY, then dismisses the sheet. The caller must register a result
 * listener for REQUEST_KEY on the same fragment manager to receive the value. The binding exists
 * only between onCreateView and onDestroyView. onStart makes the sheet transparent, sizes it to
 * its content and locks it fully expanded.
 */
package com.fv.live.settings.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.databinding.DialogNobleChatRangeBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NobleChatRangeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var binding: DialogNobleChatRangeBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val currentBinding: DialogNobleChatRangeBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNobleChatRangeBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the reference to the destroyed view hierarchy while the
        // fragment instance itself may live on.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is shown by the time onStart runs, so the sheet container can be found; the
        // method returns quietly if either cast or lookup fails.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        val sheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        sheet.layoutParams = sheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Expanded with skipCollapsed and dragging disabled, the sheet cannot be pulled into a
        // half-open or collapsed state.
        sheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentBinding.tvAll.setOnClickListener {
            Tracker.onClick(it)
            sendResult(0)
        }
        currentBinding.tvFollowing.setOnClickListener {
            Tracker.onClick(it)
            sendResult(1)
        }
        currentBinding.tvNone.setOnClickListener {
            Tracker.onClick(it)
            sendResult(2)
        }
        currentBinding.tvCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    /**
     * Cancel bypasses this method, so dismissing that way posts no result and the caller's
     * listener is not called.
     */
    private fun sendResult(range: Int) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_CHAT_RANGE to range)
        )
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "noble_chat_range_request"
        const val RESULT_CHAT_RANGE = "chat_range"
    }
}
