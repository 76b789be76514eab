/*
 * Shows a dialog that invites the user into a room described by roomInfo, which the caller must
 * set before initView runs. initView fills in the host alias, the avatar and up to three user
 * avatars. It then starts a ten-second countdown on the cancel button, wires the cancel and enter
 * buttons, and records a popup statistic along with startTime. Cancel and countdown expiry report
 * a rejection and post RefuseAutoEnterRoomEvent. Enter opens the room, stops the countdown and
 * reports acceptance with the milliseconds elapsed since startTime.
 */
package com.fv.live.room.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.AutoEnterRoomInfo
import com.fv.live.room.databinding.FragmentDialogAutoEnterRoomBinding
import com.fv.live.room.event.RefuseAutoEnterRoomEvent
import com.fv.live.room.viewmodel.TabHomeViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.volcanoengine.event.AutoEnterRoomDialogStatisticEvent
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoEnterRoomDialogFragment :
    BaseVBVMDialogFragment<FragmentDialogAutoEnterRoomBinding, TabHomeViewModel>() {
    /**
     * The caller sets this before showing the dialog. Every read is null-safe, so a missing value
     * leaves the texts empty and hides the user list.
     */
    var roomInfo: AutoEnterRoomInfo? = null
    /**
     * Kept so that enter and onDestroyView can cancel the countdown before it auto-dismisses.
     */
    private var countDownJob: Job? = null
    /**
     * Recorded at the end of initView; the enter button reports the current time minus this as the
     * viewing duration.
     */
    var startTime = 0L

    override fun initData() {}

    override fun initView() {
        // Neither outside touches nor back can close the dialog, so only the two buttons or the
        // countdown end it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding.tvAlias.text = roomInfo?.roomInfo?.alias
        binding.ivAvatar.setImageURI(roomInfo?.roomInfo?.picuser ?: "")
        if (!roomInfo?.userList.isNullOrEmpty()) {
            binding.userListContainer.visibility = View.VISIBLE
            // Chooses how many avatar slots to show from the list size: 5 users show three, 2 show
            // two, 1 shows one. The online indicator is anchored to the end of the last visible
            // avatar.
            when {
                (roomInfo?.userList?.size ?: 0) >= 3 -> {
                    binding.ivUser1.visibility = View.VISIBLE
                    binding.ivUser2.visibility = View.VISIBLE
                    binding.ivUser3.visibility = View.VISIBLE
                    if (binding.ivOnline.layoutParams is ConstraintLayout.LayoutParams) {
                        (binding.ivOnline.layoutParams as ConstraintLayout.LayoutParams).startToEnd =
                            R.id.iv_user3
                    }
                }

                (roomInfo?.userList?.size ?: 0) >= 2 -> {
                    binding.ivUser1.visibility = View.VISIBLE
                    binding.ivUser2.visibility = View.VISIBLE
                    binding.ivUser3.visibility = View.GONE
                    if (binding.ivOnline.layoutParams is ConstraintLayout.LayoutParams) {
                        (binding.ivOnline.layoutParams as ConstraintLayout.LayoutParams).startToEnd =
                            R.id.iv_user2
                    }
                }

                else -> {
                    binding.ivUser1.visibility = View.VISIBLE
                    binding.ivUser2.visibility = View.GONE
                    binding.ivUser3.visibility = View.GONE
                    if (binding.ivOnline.layoutParams is ConstraintLayout.LayoutParams) {
                        (binding.ivOnline.layoutParams as ConstraintLayout.LayoutParams).startToEnd =
                            R.id.iv_user1
                    }
                }
            }
            // The list is known to be non-empty here, so index 0 exists. Indices 1 and 2 are read
            // only after their size checks.
            binding.ivUser1.setImageURI(roomInfo?.userList?.get(0)?.picuser ?: "")
            if ((roomInfo?.userList?.size ?: 0) > 1) {
                binding.ivUser2.setImageURI(roomInfo?.userList?.get(1)?.picuser ?: "")
            }
            if ((roomInfo?.userList?.size ?: 0) > 2) {
                binding.ivUser3.setImageURI(roomInfo?.userList?.get(2)?.picuser ?: "")
            }
        } else {
            binding.userListContainer.visibility = View.GONE
        }
        // The countdown starts before the click listeners are attached.
        startCountDown()
        // Manual refusal reports "manual", dismisses and posts code "1". The countdown is not
        // cancelled here; onDestroyView stops it once dismissal tears down the view.
        binding.tvCancel.setOnClickListener { view ->
            Tracker.onClick(view)
            val rid = roomInfo?.roomInfo?.rid
            val uid = roomInfo?.roomInfo?.uid
            V6StatisticProxy.sendV6StatisticsEvent(
                AutoEnterRoomDialogStatisticEvent.autoGuideRoomRejectEvent(
                    "guide_enter_room",
                    rid,
                    uid,
                    "manual"
                )
            )
            dismiss()
            HFBus.getInstance().postEvent(RefuseAutoEnterRoomEvent("1"))
        }
        binding.tvEnter.setOnClickListener { view ->
            Tracker.onClick(view)
            val uid = roomInfo?.roomInfo?.uid
            val rid = roomInfo?.roomInfo?.rid
            IntentUtils.startRoomWatchActivity(uid, rid, "引导进房弹窗")
            // Cancelled before dismissing so that the countdown cannot also report an automatic
            // rejection.
            countDownJob?.cancel()
            dismiss()
            V6StatisticProxy.sendV6StatisticsEvent(
                AutoEnterRoomDialogStatisticEvent.autoGuideRoomAcceptEvent(
                    "guide_enter_room",
                    roomInfo?.roomInfo?.rid,
                    roomInfo?.roomInfo?.uid,
                    (System.currentTimeMillis() - startTime).toString()
                )
            )
        }
        // Popup exposure event, tagged with the host activity's simple class name.
        V6StatisticProxy.sendV6StatisticsEvent(
            AutoEnterRoomDialogStatisticEvent.autoGuideEnterRoomPopupEvent(
                "guide_enter_room",
                roomInfo?.roomInfo?.rid,
                roomInfo?.roomInfo?.uid,
                activity?.javaClass?.simpleName
            )
        )
        // Set after the listeners and the exposure event, so the measured time starts once setup
        // is done.
        startTime = System.currentTimeMillis()
    }

    /**
     * Stops the countdown so it no longer touches binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownJob?.cancel()
    }

    private fun startCountDown() {
        countDownJob = lifecycleScope.launch {
            // Ten one-second steps: the label counts from 10s down to 1s, and the loop ends about
            // ten seconds after starting.
            for (i in 10 downTo 1) {
                binding.tvCancel.text = "先不了(${i}s)"
                delay(1000)
            }
            val rid = roomInfo?.roomInfo?.rid
            val uid = roomInfo?.roomInfo?.uid
            V6StatisticProxy.sendV6StatisticsEvent(
                AutoEnterRoomDialogStatisticEvent.autoGuideRoomRejectEvent(
                    "guide_enter_room",
                    rid,
                    uid,
                    "auto"
                )
            )
            // Allowing state loss lets the automatic dismissal succeed even if it fires after
            // state was saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
            // Code "2" marks the automatic refusal, as opposed to "1" from the cancel button.
            HFBus.getInstance().postEvent(RefuseAutoEnterRoomEvent("2"))
        }
    }

    /**
     * Sizes the window to the full screen width, centres it and gives it a translucent black
     * backing.
     */
    override fun setLayout() {
        super.setLayout()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
            attributes.width = DensityUtil.getScreenWidth()
            attributes.gravity = Gravity.CENTER
        }
    }
}
