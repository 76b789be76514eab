package com.fv.live.room.dialog

import android.os.Bundle
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.bean.RadioConnectSeat920Bean
import com.fv.live.room.databinding.FragmentRadioPkAcceptBinding
import com.fv.live.room.viewmodel.RadioConnectPkViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment

/**
 * A voice room invites this room to a cross-room PK (socket 920): shows the inviting room and
 * lets the host accept or refuse.
 */
class RadioPkAcceptDialog : BaseVBVMDialogFragment<FragmentRadioPkAcceptBinding, RadioConnectPkViewModel>() {

    companion object {
        private const val KEY_UID = "key_uid"
        private const val KEY_INVITE = "key_invite"

        /**
         * @param uid the uid of this room, sent as rid of the accept/refuse request
         * @param inviteBean the inviting room
         */
        @JvmStatic
        fun newInstance(uid: String?, inviteBean: RadioConnectSeat920Bean): RadioPkAcceptDialog {
            val dialog = RadioPkAcceptDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_UID, uid)
                putSerializable(KEY_INVITE, inviteBean)
            }
            return dialog
        }
    }

    private var uid: String? = null
    private var inviteBean: RadioConnectSeat920Bean? = null

    // the answer's request outlives the card, which closes as it is sent
    override fun isParentActivity(): Boolean = true

    override fun initView() {
        uid = arguments?.getString(KEY_UID)
        @Suppress("DEPRECATION")
        inviteBean = arguments?.getSerializable(KEY_INVITE) as? RadioConnectSeat920Bean
        isCancelable = false
        inviteBean?.let {
            binding.ivHeadAnchor.setImageURI(it.picuser)
            binding.tvNameAnchor.text = it.alias
            binding.tvRidAnchor.text = "房间号: ${it.rid ?: ""}"
        }
        binding.tvAgree.setOnClickListener { view ->
            Tracker.onClick(view)
            viewModel.acceptRadioUserPk(uid, inviteBean?.uid)
            dismiss()
        }
        binding.tvRefuse.setOnClickListener { view ->
            Tracker.onClick(view)
            viewModel.refuseRadioUserPk(uid, inviteBean?.uid)
            dismiss()
        }
    }

    override fun initData() {
    }
}
