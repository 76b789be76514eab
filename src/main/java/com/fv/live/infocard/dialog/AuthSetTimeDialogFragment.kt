/*
 * Bottom sheet that offers one or two durations for a kick-out, or for the "禁言" auth type, and
 * reports the chosen one to an AuthTimeSelectListener. newInstance packs the manager flag and auth
 * type into arguments. onViewCreated reads them back and passes them to setupDurationOptions,
 * which sets the labels and stores the durations in timeNormal and timeLong. The click handlers
 * read those fields only when tapped, so they send whatever setupDurationOptions wrote.
 */
package com.fv.live.infocard.dialog

import android.os.Bundle
import android.view.View
import com.fv.live.infocard.databinding.LayoutKickOutDurationBinding
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselibcore.hflog.HFLog

class AuthSetTimeDialogFragment : BaseVBVMBottomDialogFragment<LayoutKickOutDurationBinding, UserInfoCardViewModel>() {
    /**
     * Durations sent by the two options. Both start at 0; setupDurationOptions overwrites
     * timeNormal always and timeLong only for room managers.
     */
    var timeNormal: Int? = 0
    var timeLong: Int? = 0
    private var roomManager: Boolean? = false
    private var authType = ""
    var listener: AuthTimeSelectListener? = null

    /**
     * The duration arrives as a Long. The method names follow the kick-out labels even when the
     * "禁言" durations are sent.
     */
    interface AuthTimeSelectListener {
        fun kickDurationTwoHours(duration: Long)
        fun kickDurationOneMonth(duration: Long)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.root.parent.let {
            val parentView = it as View
            parentView.setBackgroundResource(com.hf.baselib.R.color.transparent)
        }
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
        binding.run {

            tvCancel.setOnClickListener {
                dismiss()
            }

            tvKickDurationTwoHours.setOnClickListener {
                HFLog.d(
                    TAG,
                    " tvKickDurationTwoHours   isAuthType  == $authType  timeNormal ==$timeNormal"
                )
                // Sends the stored duration, then closes the dialog. With no listener set, the tap
                // only closes it.
                listener?.kickDurationTwoHours(timeNormal!!.toLong())
                dismiss()
            }

            tvKickDurationOneMonth.setOnClickListener {
                HFLog.d(
                    TAG,
                    " tvKickDurationOneMonth   isAuthType  == $authType  timeNormal ==$timeLong"
                )
                listener?.kickDurationOneMonth(timeLong!!.toLong())
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "AuthSetTimeDialogFragment"
    }

    fun newInstance(isRoomManager: Boolean, isAuthType: String): AuthSetTimeDialogFragment {
        val fragment = AuthSetTimeDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isRoomManager", isRoomManager)
        bundle.putString("isAuthType", isAuthType)
        fragment.arguments = bundle
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments come from newInstance. A missing auth type becomes an empty string, which
        // takes the kick-out branch below.
        roomManager = arguments?.getBoolean("isRoomManager")
        authType = arguments?.getString("isAuthType") ?: ""
        setupDurationOptions(roomManager!!, authType)
    }

    fun setupDurationOptions(isRoomManager: Boolean, isAuthType: String) {
        binding.tvKickDurationTwoHours.text =
            if (isAuthType == "禁言") context?.getString(com.fv.live.infocard.R.string.disable_speck_duration_15_min) else context?.getString(com.fv.live.infocard.R.string.kick_out_duration_2_hours)
        // For "禁言" this is 15 × 60 = 900, which matches the 15-minute label, so the values are
        // seconds. Otherwise it is 2 × 60 × 60 = 7200.
        timeNormal = if (isAuthType == "禁言") 15 * 60 else 2 * 60 * 60

        // Only room managers get the second, longer option. For everyone else that option and its
        // divider are hidden.
        if (isRoomManager) {
            binding.tvKickDurationOneMonth.text =
                if (isAuthType == "禁言") context?.getString(com.fv.live.infocard.R.string.disable_speck_duration_1_day) else context?.getString(com.fv.live.infocard.R.string.kick_out_duration_1_month)
            // 24 × 60 × 60 = 86400 (one day) for "禁言", else 30 × 24 × 60 × 60 = 2592000 (30 days).
            timeLong = if (isAuthType == "禁言") 24 * 60 * 60 else 30 * 24 * 60 * 60
            binding.tvKickDurationOneMonth.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
        } else {
            binding.tvKickDurationOneMonth.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        }
    }

    fun setAuthTimeSelectListener(listener: AuthTimeSelectListener?) {
        this.listener = listener
    }
}
