/*
 * Shows the host a bottom sheet of users who can be invited to a seat, and tracks each invite per
 * user. The view model loads candidates into inviteCandidateListLiveData, and bindCandidateList
 * renders them. A row's button runs onInviteClick, which reports a statistic and asks the view
 * model to start the invite. The in-memory inviteStates map, keyed by uid, is updated from
 * inviteStartSuccessLiveData and from InviteSeatResultBean bus events. Each change redraws the
 * whole list, so bindInviteUser re-reads every row's state.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.room.R
import com.fv.live.room.bean.VoiceRoomInviteUserBean
import com.fv.live.room.databinding.DialogInviteSeatListBinding
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.InviteSeatResultBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.volcanoengine.event.RadioSeatStatisticEvent
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle

/**
 * 房主邀请连麦用户列表
 */
class InviteSeatListDialogFragment :
    BaseVBVMBottomDialogFragment<DialogInviteSeatListBinding, RadioRoomSeatViewModel>() {

    /**
     * Invite states per uid. A uid missing from inviteStates counts as STATE_NONE, the only state
     * whose button is enabled.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_INVITING = 1
        const val STATE_REFUSED = 2
        const val STATE_AGREED = 3

        /**
         * Sets seat and ruid as plain fields rather than fragment arguments, so
         * onSaveInstanceState and onCreate carry them through the Bundle themselves.
         */
        fun newInstance(seat: String?, ruid: String?): InviteSeatListDialogFragment =
            InviteSeatListDialogFragment().also {
                it.seat = seat
                it.ruid = ruid
            }
    }

    var seat: String? = null
    var ruid: String? = null

    // uid -> state
    private val inviteStates = mutableMapOf<String, Int>()

    override fun isParentFragment(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment is rebuilt through the no-arg constructor, so seat and ruid
        // are restored here from the keys written in onSaveInstanceState.
        savedInstanceState?.let {
            seat = it.getString("invite_seat_seat")
            ruid = it.getString("invite_seat_ruid")
        }
        setStyle(DialogFragment.STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyleScrollable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("invite_seat_seat", seat)
        outState.putString("invite_seat_ruid", ruid)
    }

    /**
     * Opens the sheet fully expanded, with no collapsed step and no dragging, so it cannot be
     * half-shown or pulled down; ivClose gives the explicit close.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        }
    }

    /**
     * Makes the sheet container transparent so only the layout's own background shows.
     */
    override fun initView() {
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    override fun initData() {
        // Set before the fetch below, which passes viewModel.ruid back in.
        viewModel.ruid = ruid

        // A null list is treated as empty, so the empty view shows.
        viewModel.inviteCandidateListLiveData.observe(this, InviteSeatListObserver {
            bindCandidateList(it ?: emptyList())
        })

        viewModel.inviteStartSuccessLiveData.observe(this, InviteSeatListObserver {
            // A null or empty uid is ignored; otherwise that row turns to inviting and the list
            // redraws.
            it?.takeIf { uid -> uid.isNotEmpty() }?.let { uid ->
                inviteStates[uid] = STATE_INVITING
                binding.rvInviteList.adapter?.notifyDataSetChanged()
            }
        })

        // 拉取候选列表
        viewModel.getInviteSeatCandidateList(viewModel.ruid)

        // 监听邀请结果（房间总线事件）
        HFBus.getInstance()
            .register(hashCode().toString(), InviteSeatResultBean::class.java)
            .to(bindLifecycle())
            .subscribe { event ->
                val newState = when (event.state) {
                    // The subscription is keyed by this fragment's hashCode and tied to its
                    // lifecycle. Event state 1 maps to agreed and 2 to refused; any other state
                    // returns without touching the list.
                    1 -> STATE_AGREED
                    2 -> STATE_REFUSED
                    else -> return@subscribe
                }
                // Events without a sender uid are dropped. The new state overwrites whatever was
                // stored, including inviting.
                event.fromInfo?.uid?.let { uid ->
                    inviteStates[uid] = newState
                    binding.rvInviteList.adapter?.notifyDataSetChanged()
                }
            }
    }

    private fun bindCandidateList(list: List<VoiceRoomInviteUserBean>) {
        // Both views toggle together, so exactly one of the empty text and the list is visible.
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvInviteList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        binding.rvInviteList.vertical().bindData(
            list.toMutableList(),
            R.layout.item_invite_seat_user
        ) { holder, item, position ->
            bindInviteUser(holder, item, position)
        }
    }

    private fun bindInviteUser(holder: BaseViewHolder, item: VoiceRoomInviteUserBean, position: Int) {
        val ivAvatar = holder.getView<HFImageView>(R.id.iv_user_avatar)
        ivAvatar.setImageURI(item.picuser ?: "")
        holder.setText(R.id.tv_user_alias, item.alias ?: "")

        val ivLevel = holder.getView<HFImageView>(R.id.iv_user_level)
        // Clears any image left from a recycled row before StyleUtil.setUserLever2 is called.
        ivLevel.setImageURI("")
        StyleUtil.setUserLever2(ivLevel, item.uid, item.newCoin6rank, item.newCoin6pic)

        // A missing uid becomes the empty string, which is then the key for the state lookup and
        // the invite call.
        val uid = item.uid ?: ""
        val state = inviteStates[uid] ?: STATE_NONE
        val tvBtn = holder.getView<TextView>(R.id.tv_invite_btn)
        // Each state other than STATE_NONE dims the button to half alpha and disables it. Only
        // STATE_NONE shows the invite text, at full alpha and enabled.
        when (state) {
            STATE_INVITING -> {
                tvBtn.text = getString(R.string.invite_seat_btn_inviting)
                tvBtn.alpha = 0.5f
                tvBtn.isEnabled = false
            }
            STATE_REFUSED -> {
                tvBtn.text = getString(R.string.invite_seat_btn_refused)
                tvBtn.alpha = 0.5f
                tvBtn.isEnabled = false
            }
            STATE_AGREED -> {
                tvBtn.text = getString(R.string.invite_seat_btn_agreed)
                tvBtn.alpha = 0.5f
                tvBtn.isEnabled = false
            }
            else -> {
                tvBtn.text = getString(R.string.invite_seat_btn_invite)
                tvBtn.alpha = 1.0f
                tvBtn.isEnabled = true
            }
        }
        // The listener is replaced on every bind, so it captures this row's uid and item.
        tvBtn.setOnClickListener {
            onInviteClick(uid, item, it)
        }
    }

    private fun onInviteClick(uid: String, item: VoiceRoomInviteUserBean, view: View) {
        Tracker.onClick(view)
        // Re-checks the state at click time, so a tap on a row that is inviting, refused or agreed
        // does nothing.
        val currentState = inviteStates[uid] ?: STATE_NONE
        if (currentState != STATE_NONE) return

        // 上报语音连麦邀请埋点
        V6StatisticProxy.sendV6StatisticsEvent(
            RadioSeatStatisticEvent.inviteVoiceMicEvent(item.type, uid, seat)
        )

        // 触发邀请开始
        viewModel.sendVoiceInviteStart(item.type, uid, seat)
    }
}
