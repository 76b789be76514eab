/*
 * Shows a centered confirmation popup for the room owner's invitation to take a mic seat. The
 * constructor inflates the layout, fills in the inviter's avatar and name and wires both buttons;
 * onCreate then sizes the window. Refusing closes the dialog, shows a toast, logs a statistics
 * event and sends the refusal through the view model. Accepting first asks for the record-audio
 * permission and only on grant logs the agreement and sends it with the invited seat; on denial
 * the dialog just closes.
 */
package com.fv.live.room.fragment.radio

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy

import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.DialogInviteSeatConfirmBinding
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.R
import com.hf.baselib.bean.InviteSeatBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.volcanoengine.event.RadioSeatStatisticEvent
import com.hjq.toast.Toaster

/**
 * 房主邀请上麦确认弹窗
 */
class InviteSeatConfirmDialog(
    private val activity: Activity,
    private val viewModel: RadioRoomSeatViewModel,
    private val inviteBean: InviteSeatBean
) : Dialog(activity, R.style.Transparent_OutClose_NoTitle) {

    private val binding = DialogInviteSeatConfirmBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        // Outside taps do not close it, so the invite is answered through a button; the back key
        // is not blocked here.
        setCanceledOnTouchOutside(false)
        // Prefers the inviter's info, then the invite bean's own fields, for both avatar and name.
        binding.ivHostAvatar.setImageURI(inviteBean.fromInfo?.picuser ?: inviteBean.picuser ?: "")
        binding.tvHostAlias.text = inviteBean.fromInfo?.alias ?: inviteBean.alias ?: ""
        binding.tvRefuse.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
            Toaster.show(com.fv.live.room.R.string.invite_seat_refuse_sent)
            //点击上麦邀请，不同意上麦
            V6StatisticProxy.sendV6StatisticsEvent(RadioSeatStatisticEvent.refuseJoinMicEvent(inviteBean.inviteId, inviteBean.fromInfo?.rid, inviteBean.fromInfo?.uid))
            viewModel.sendVoiceInviteRefuse(inviteBean.inviteId)
        }
        binding.tvAccept.setOnClickListener { view ->
            Tracker.onClick(view)
            PermissionManager.checkRecordPermission(activity, object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    dismiss()
                    //点击上麦邀请，同意上麦
                    V6StatisticProxy.sendV6StatisticsEvent(RadioSeatStatisticEvent.agreeJoinMicEvent(inviteBean.inviteId, inviteBean.fromInfo?.rid, inviteBean.fromInfo?.uid))
                    viewModel.sendVoiceInviteAgree(inviteBean.seat, inviteBean.inviteId)
                }

                // Only closes the dialog; no refusal request is sent in this branch.
                override fun onDenied() {
                    dismiss()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed 260 dp width converted to pixels, wrapped height and a transparent window
        // background, so only the layout's own drawing shows.
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dip2px(260f)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }
}
