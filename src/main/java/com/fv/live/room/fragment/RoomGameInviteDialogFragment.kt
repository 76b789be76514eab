/*
 * Shows a bottom invitation card for a room game with accept, refuse, close and settings actions,
 * plus a ten-second countdown on the accept button. getInstance packs the invite content and room
 * id into arguments, and onViewCreated reads them back before calling the base class. Accepting
 * calls viewModel.acceptInvite with the inviter uid and accept callback. Refusing, closing and the
 * countdown timing out call refuseInvite only when the invite carries a refuseCallback. Each
 * button path disposes of the countdown and dismisses the dialog.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentRoomInvitationViewBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.fv.live.webview.dialog.H5CommonDialogFragment
import com.hf.baselib.bean.RoomGameInviteContent
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomGameInviteDialogFragment :
    RoomCommonStyleDialogFragment<FragmentRoomInvitationViewBinding, RoomGameViewModel>() {

    /**
     * Null when the argument is missing; initView then dismisses instead of filling the card.
     */
    private var inviteContent: RoomGameInviteContent? = null
    private var ruid: String? = null
    /**
     * Kept so the button handlers can stop the countdown before dismissing.
     */
    private var countdownDisposable: Disposable? = null


    override fun initView() {
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            onCloseClick()
        }
        binding.tvInvite.setOnClickListener {
            Tracker.onClick(it)
            onAcceptClick()
        }
        binding.tvSetting.setOnClickListener {
            Tracker.onClick(it)
            onSettingClick()
        }
        // The refuse button appears only when a refuse callback exists to report to.
        binding.tvRefuse.visibility =
            if (inviteContent?.refuseCallback == null) View.GONE else View.VISIBLE
        binding.tvRefuse.setOnClickListener {
            Tracker.onClick(it)
            onRefuseClick()
        }
        // With no content, nothing is filled in, no countdown starts and the dialog is dismissed.
        inviteContent?.let {
            binding.tvTitle.text = it.info?.title ?: ""
            binding.tvContent.text = it.info?.msg ?: ""
            binding.ivAvatar.setImageURI(it.from?.pic ?: "")
            startCountdown()
        } ?: dismissAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // A missing value makes the cast to a non-null type throw, and so does a value of the
            // wrong type; the catch turns either case into a dismissal.
            inviteContent = arguments?.getSerializable(ARG_CONTENT) as RoomGameInviteContent
            ruid = arguments?.getString(ARG_RUID)
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
        super.onViewCreated(view, savedInstanceState)
        // Touching outside does not close the dialog, so the user must pick an action or let the
        // countdown run out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun onCloseClick() {
        cancelCountdown()
        // Closing counts as a refusal only when the invite supplies a refuse callback; otherwise
        // it only dismisses.
        if (inviteContent?.refuseCallback != null) {
            viewModel.refuseInvite(
                ruid,
                inviteContent?.from?.uid,
                inviteContent?.refuseCallback
            )
            dismissAllowingStateLoss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun onAcceptClick() {
        viewModel.acceptInvite(
            ruid,
            inviteContent?.from?.uid,
            inviteContent?.callback
        )
        cancelCountdown()
        dismissAllowingStateLoss()
    }

    private fun onSettingClick() {
        // An empty settingUrl is treated like a missing one, so no settings dialog opens.
        inviteContent?.info?.settingUrl?.let {
            if (TextUtils.isEmpty(it)) {
                null
            } else {
                it
            }
        }?.run {
            // The fragment comes from the router by path; if it is null, the null-safe calls below
            // skip showing it.
            val dialogFragment =
                HFRouterManager.getInstance()
                    .getFragment("/webview/hg_h5_dialog_fragment") as H5CommonDialogFragment?
            val bundle = Bundle()
            bundle.putString("mUrl", this)
            bundle.putString("position", "bottom")
            bundle.putInt("type", 2)
            dialogFragment?.arguments = bundle
            // Shown on the child fragment manager, so it belongs to this dialog.
            dialogFragment?.show(childFragmentManager, "InviteSettingDialog")
        }
    }

    private fun onRefuseClick() {
        viewModel.refuseInvite(
            ruid,
            inviteContent?.from?.uid,
            inviteContent?.refuseCallback
        )
        cancelCountdown()
        dismissAllowingStateLoss()
    }

    private fun startCountdown() {
        // The first tick (it = 0) arrives after one second and shows "接受(10s)". At ten seconds (it
        // = 9) it shows "接受(1s)", and at eleven seconds (it = 10) the timeout branch runs.
        countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                if (it < 10) {
                    binding.tvInvite.text = "接受(${10 - it}s)"
                } else {
                    if (inviteContent?.refuseCallback != null) {
                        viewModel.refuseInvite(
                            ruid,
                            inviteContent?.from?.uid,
                            inviteContent?.refuseCallback
                        )
                        dismissAllowingStateLoss()
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
    }

    private fun cancelCountdown() {
        countdownDisposable?.dispose()
        // Clearing the reference makes a second cancel call a no-op.
        countdownDisposable = null
    }

    /**
     * Anchors the card to the bottom at full width, with its height wrapping the content.
     */
    override fun fixRoomDialogWindows() {
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            window.setGravity(Gravity.BOTTOM)
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }


    override fun isParentFragment() = true

    companion object {
        private const val ARG_CONTENT = "InviteData"
        private const val ARG_RUID = "ruid"
        /**
         * A null inviteData is stored as is, which leads to immediate dismissal when the view is
         * created.
         */
        fun getInstance(
            inviteData: RoomGameInviteContent?,
            ruid: String?
        ): RoomGameInviteDialogFragment {
            val fragment = RoomGameInviteDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONTENT, inviteData)
            args.putString(ARG_RUID, ruid)
            fragment.arguments = args
            return fragment
        }
    }

}
