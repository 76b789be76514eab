/*
 * Shows a bottom sheet of relation-release actions: apply, cancel and force release, plus a close
 * button. The arguments from newInstance decide whether the apply and cancel buttons, with their
 * dividers, are visible; the force and close buttons are left as the layout defines them. Each
 * action button dismisses the sheet and then runs its own callback, and close only dismisses. The
 * callbacks are kept only in fields on this instance, not in the arguments, so they must be set on
 * the instance that is shown.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.usercenter.databinding.DialogFastVoiceRelationReleaseActionBinding

class FastVoiceRelationReleaseActionDialogFragment : BaseVBBottomDialogFragment<DialogFastVoiceRelationReleaseActionBinding>() {

    private var applyReleaseCallback: (() -> Unit)? = null
    private var cancelReleaseCallback: (() -> Unit)? = null
    private var forceReleaseCallback: (() -> Unit)? = null

    var onApplyRelease: (() -> Unit)?
        get() = applyReleaseCallback
        set(value) {
            applyReleaseCallback = value
        }

    var onCancelRelease: (() -> Unit)?
        get() = cancelReleaseCallback
        set(value) {
            cancelReleaseCallback = value
        }

    var onForceRelease: (() -> Unit)?
        get() = forceReleaseCallback
        set(value) {
            forceReleaseCallback = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyleBlack50)
    }

    override fun initView() {
        // getBoolean returns false for a missing key, which hides the button and its divider.
        val canApply = requireArguments().getBoolean(ARG_CAN_APPLY)
        val canCancel = requireArguments().getBoolean(ARG_CAN_CANCEL)
        binding.btnApplyRelease.isVisible = canApply
        // Each divider follows its button so a hidden button leaves no stray separator.
        binding.dividerApply.isVisible = canApply
        binding.btnCancelRelease.isVisible = canCancel
        binding.dividerCancelRelease.isVisible = canCancel

        binding.btnApplyRelease.setOnClickListener {
            Tracker.onClick(it)
            // Dismisses before running the callback, so any follow-up screen opens without this
            // sheet still showing; a callback left unset means the tap only dismisses.
            dismissAllowingStateLoss()
            applyReleaseCallback?.invoke()
        }

        binding.btnCancelRelease.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
            cancelReleaseCallback?.invoke()
        }

        binding.btnForceRelease.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
            forceReleaseCallback?.invoke()
        }

        // Close runs no callback, so the caller is not told when the sheet was left without
        // choosing an action.
        binding.btnClose.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    companion object {
        private const val ARG_CAN_APPLY = "can_apply"
        private const val ARG_CAN_CANCEL = "can_cancel"

        /**
         * Only the two visibility flags are stored; the callbacks must be set on the returned
         * instance.
         */
        fun newInstance(
            canApply: Boolean,
            canCancel: Boolean
        ): FastVoiceRelationReleaseActionDialogFragment {
            return FastVoiceRelationReleaseActionDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CAN_APPLY, canApply)
                    putBoolean(ARG_CAN_CANCEL, canCancel)
                }
            }
        }
    }
}
