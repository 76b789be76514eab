/*
 * Shows a small centered confirm dialog whose title, message and two button labels come from the
 * arguments bundle that newInstance fills and onViewCreated reads back. The close and negative
 * buttons only dismiss; the positive button dismisses and then runs the confirm callback. The
 * callback is kept only in a field on this instance, not in the arguments, so the caller must set
 * onConfirm on the same instance it shows.
 */
package com.hf.usercenter.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil
import com.hf.usercenter.databinding.DialogFastVoiceRelationConfirmBinding

class FastVoiceRelationConfirmDialogFragment : DialogFragment() {

    private var binding: DialogFastVoiceRelationConfirmBinding? = null
    private var confirmCallback: (() -> Unit)? = null

    var onConfirm: (() -> Unit)?
        get() = confirmCallback
        set(value) {
            confirmCallback = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog runs, because onCreateDialog
        // builds the Dialog with the theme read through `theme`.
        setStyle(STYLE_NORMAL, R.style.Transparent_OutClose_NoTitle_50)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            setCancelable(true)
            // Back press still cancels the dialog, but a touch outside the window does not.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the window's final size is set in onStart rather than by the
        // layout.
        binding = DialogFastVoiceRelationConfirmBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the fixed 254 by 188 size passed
        // through DensityUtil.dip2px replaces whatever the layout asked for.
        dialog?.window?.setLayout(
            DensityUtil.dip2px(254f),
            DensityUtil.dip2px(188f)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Quietly skips binding if the view was already torn down and the binding cleared in
        // onDestroyView.
        val binding = binding ?: return
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        // A missing title key becomes "" through orEmpty, which hides the title view instead of
        // leaving an empty gap.
        binding.tvTitle.isVisible = title.isNotEmpty()
        binding.tvTitle.text = title
        binding.tvMessage.text = arguments?.getString(ARG_MESSAGE).orEmpty()
        binding.btnNegative.text = arguments?.getString(ARG_NEGATIVE).orEmpty()
        binding.btnPositive.text = arguments?.getString(ARG_POSITIVE).orEmpty()

        binding.btnClose.setOnClickListener {
            Tracker.onClick(it)
            // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
            // click lands after the state has been saved.
            dismissAllowingStateLoss()
        }
        binding.btnNegative.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog without this one still on screen.
            confirmCallback?.invoke()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view tree once the view is gone; onViewCreated's null
        // check depends on this.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_POSITIVE = "positive"

        fun newInstance(
            title: String,
            message: String,
            negative: String,
            positive: String
        ): FastVoiceRelationConfirmDialogFragment {
            return FastVoiceRelationConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_NEGATIVE, negative)
                    putString(ARG_POSITIVE, positive)
                }
            }
        }
    }
}
