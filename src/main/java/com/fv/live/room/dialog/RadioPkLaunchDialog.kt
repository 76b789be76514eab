/*
 * Bottom dialog for starting a PK. It puts a RadioPKSearchFragment into rl_root. When a user is
 * picked there, it asks the view model to invite that user with the host's PK duration, then
 * closes. Because isParentFragment returns true, the view model belongs to the parent fragment.
 * initData loads the duration now and reloads it on every RadioPkInitEvent while the view
 * lifecycle lasts, so an invite uses the latest value loaded.
 */
package com.fv.live.room.dialog

import android.os.Bundle
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogRadioPkLaunchBinding
import com.fv.live.room.event.RadioPkInitEvent
import com.fv.live.room.fragment.RadioPKSearchFragment
import com.fv.live.room.viewmodel.RadioConnectPkViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.sdk.func.communication.bus.HFBus

/**
 * 连麦PK 发起：搜索房间（RadioPKSearchFragment，其中可设PK时长），按房主的PK时长邀请所选房间。
 * 用父页面的 RadioConnectPkViewModel，邀请请求不随弹窗关闭而取消。
 */
class RadioPkLaunchDialog : BaseVBVMBottomDialogFragment<DialogRadioPkLaunchBinding, RadioConnectPkViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(ruid: String?): RadioPkLaunchDialog {
            val dialog = RadioPkLaunchDialog()
            // ruid is kept in the arguments so it survives re-creation of the fragment; the ruid
            // getter reads it back each time and gives null when there are no arguments.
            dialog.arguments = Bundle().apply { putString("ruid", ruid) }
            return dialog
        }
    }

    private val ruid: String?
        get() = arguments?.getString("ruid")

    override fun isParentFragment(): Boolean = true

    override fun initView() {
        val search = RadioPKSearchFragment.newInstance(ruid)
        // If the duration has not loaded yet, radioPkInitLiveData holds no value and an empty
        // string is sent as the duration.
        search.setOnInviteUserPkListener { user ->
            viewModel.inviteRadioUserPk(ruid, user.uid, viewModel.radioPkInitLiveData.value?.userDefaultTime ?: "")
            dismiss()
        }
        // replace keeps a single search fragment in rl_root, and commitAllowingStateLoss lets it
        // commit even after state was saved.
        childFragmentManager.beginTransaction().replace(R.id.rl_root, search).commitAllowingStateLoss()
    }

    override fun initData() {
        // 设置时长后（RadioPkInitEvent）重新取房主的PK时长
        HFBus.getInstance().register(TAG, RadioPkInitEvent::class.java, viewLifecycleOwner) { viewModel.radioPKInit(ruid) }
        viewModel.radioPKInit(ruid)
    }
}
