/*
 * Shows a confirmation dialog whose message and positive-button label come from the arguments
 * Bundle that newInstance builds. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated reads it to fill the texts and attach the click handlers. The
 * close and negative buttons only dismiss. The positive button dismisses and then runs onConfirm,
 * which the caller assigns after newInstance.
 */
package com.hf.usercenter.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.usercenter.databinding.DialogFastVoiceRelationReplaceConfirmBinding

class FastVoiceRelationReplaceConfirmDialogFragment : DialogFragment() {
    /**
     * This is non-null only while the view exists. It is cleared in onDestroyView so the fragment
     * holds no destroyed view hierarchy.
     */
    private var binding: DialogFastVoiceRelationReplaceConfirmBinding? = null
    /**
     * This is a plain field and not part of arguments. When it is null, the positive button only
     * dismisses.
     */
    var onConfirm: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is read back through `theme` in onCreateDialog, so setStyle must run
        // in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Transparent_OutClose_NoTitle_50)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).also {
            // Touches outside the dialog are ignored, while back still cancels it.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFastVoiceRelationReplaceConfirmBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so sizing happens here rather than
        // in onCreateView.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing key gives an empty text rather than null.
        binding.tvMessage.text = arguments?.getString("message").orEmpty()
        binding.btnPositive.text = arguments?.getString("positive").orEmpty()
        binding.btnClose.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.btnNegative.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
    }

    companion object {
        /**
         * The two keys must match the ones read in onViewCreated.
         */
        fun newInstance(message: String, positive: String): FastVoiceRelationReplaceConfirmDialogFragment {
            return FastVoiceRelationReplaceConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putString("positive", positive)
                }
            }
        }
    }
}
