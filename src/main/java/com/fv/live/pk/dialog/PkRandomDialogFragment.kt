/*
 * Bottom-sheet dialog that lets a streamer switch random PK matching on or off, search for a
 * random opponent and send that opponent a connect invite. The switch and search buttons call
 * PkViewModel, and the LiveData results observed in initView update the switch icon, enable or
 * disable the start button and move the screen among three panels: rlStep1 (idle), rlAnimation
 * (spinning search) and rlStep2 (match found). randomPkStatus mirrors the known state, while
 * requestedPkStatus holds the state just asked for until the setPkState observer applies it. The
 * invite is sent through an activity-scoped ConnectSequenceViewModel, so the dialog can dismiss
 * itself right after sending.
 */
package com.fv.live.pk.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.fv.live.connectseat.param.LianMaiPkParamBean
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.fv.live.pk.R
import com.fv.live.pk.bean.PKSearchBean
import com.fv.live.pk.bean.RandomPKState
import com.fv.live.pk.databinding.DialogPkRandomBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.router.UserInfoService
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

class PkRandomDialogFragment :
    BaseVBVMBottomDialogFragment<DialogPkRandomBinding, PkViewModel>() {

    var objectAnimator1: ObjectAnimator? = null
    private var connectSequenceViewModel: ConnectSequenceViewModel? = null
    var randomPkStatus = false
    private var requestedPkStatus = false
    var pkSearchBean: PKSearchBean? = null

    companion object {
        const val TAG = "PkRandomDialogFragment"
    }

    override fun initData() {
        binding.ivPkSwitch.setOnClickListener {
            Tracker.onClick(it)
            // Store the opposite of the current state; randomPkStatus is not flipped here but only
            // by the setPkState observer once the request succeeds.
            requestedPkStatus = !randomPkStatus
            if (randomPkStatus) {
                viewModel.setPKStatus("close")
            } else {
                viewModel.setPKStatus("open")
            }
        }
        binding.llBtnStart.setOnClickListener {
            Tracker.onClick(it)
            // The spinning panel is shown before the request goes out; a later success or error
            // from randomPKSearch replaces it.
            startMatching()
            viewModel.randomPKSearch()
        }
        binding.tvCancelMatch.setOnClickListener {
            Tracker.onClick(it)
            cancelMatch()
        }
        binding.btnChange.setOnClickListener {
            Tracker.onClick(it)
            // Asks for another opponent while rlStep2 stays visible; the new result refills the
            // panel through setMatchSuccess, including the change counter.
            viewModel.randomPKSearch()
        }
        binding.btnPk.setOnClickListener {
            Tracker.onClick(it)
            val lianMaiPkParamBean = LianMaiPkParamBean()
            // tuid stays null if no match result has arrived yet.
            lianMaiPkParamBean.tuid = pkSearchBean?.tuserInfo?.uid
            lianMaiPkParamBean.ispk = 2
            lianMaiPkParamBean.random = 1
            connectSequenceViewModel?.sendInviteConnect(lianMaiPkParamBean)
            // Dismissing straight after sending works because connectSequenceViewModel belongs to
            // the activity, not to this dialog.
            dismiss()
        }
        // Loads the current switch state; the start button stays disabled until getPkState reports
        // isopen "1".
        viewModel.getPKStatus()
    }

    fun startMatching() {
        binding.rlStep1.visibility = View.INVISIBLE
        binding.rlAnimation.visibility = View.VISIBLE
        routation()
        binding.rlStep2.visibility = View.INVISIBLE
    }

    fun cancelMatch() {
        objectAnimator1?.cancel()
        binding.rlStep1.visibility = View.VISIBLE
        binding.rlAnimation.visibility = View.INVISIBLE
        binding.rlStep2.visibility = View.INVISIBLE
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
        // Activity scope gives this dialog the same instance other screens of the activity use.
        connectSequenceViewModel =
            ViewModelProvider(requireActivity())[ConnectSequenceViewModel::class.java]
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        val userBean = HFRouterManager.getInstance()
            .navigation(UserInfoService::class.java).getLoginUserBean()
        if (userBean != null && !TextUtils.isEmpty(userBean.picuser)) {
            binding.ivPkMe.setImageURI(userBean.picuser)
            binding.sdvAvatarSelf2.setImageURI(userBean.picuser)
        }
        // Disabled until the switch state is known, so a search cannot start while PK may be off.
        binding.llBtnStart.isEnabled = false
        viewModel.getPkState.observe(this) { state: RandomPKState ->
            randomPkStatus = state.isopen == "1"
            if (randomPkStatus) {
                binding.ivPkSwitch.setImageResource(R.drawable.icon_pk_open)
                binding.llBtnStart.isEnabled = true
            } else {
                binding.ivPkSwitch.setImageResource(R.drawable.icon_pk_close)
                binding.llBtnStart.isEnabled = false
            }
        }
        // Fires after a successful open/close request. It sets randomPkStatus to the state that was
        // requested rather than reading it from the server. Turning PK off also abandons any match
        // in progress.
        viewModel.setPkState.observe(this) {
            if (requestedPkStatus) {
                binding.ivPkSwitch.setImageResource(R.drawable.icon_pk_open)
                binding.llBtnStart.isEnabled = true
            } else {
                binding.ivPkSwitch.setImageResource(R.drawable.icon_pk_close)
                binding.llBtnStart.isEnabled = false
                cancelMatch()
            }
            randomPkStatus = requestedPkStatus
        }
        viewModel.randomPKSearchSuccess.observe(this) {
            pkSearchBean = it
            setMatchSuccess()
        }
        viewModel.randomPKSearchError.observe(this) {
            Toaster.show(it)
            cancelMatch()
        }
    }

    fun routation() {
        // Cancel any earlier animator first so repeated searches do not leave an extra infinite
        // rotation running.
        objectAnimator1?.cancel()
        objectAnimator1 =
            ObjectAnimator.ofFloat(binding.ivAnimation, "rotation", 0f, 360f).apply {
                interpolator = LinearInterpolator()
                // One full turn every 5000 ms, restarting from 0 forever until cancelled.
                duration = 5000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        objectAnimator1?.start()
    }

    override fun onDestroyView() {
        // The animator repeats forever and targets ivAnimation, so it is stopped before the view
        // goes away.
        objectAnimator1?.cancel()
        super.onDestroyView()
    }


    fun setMatchSuccess() {
        Toaster.show("匹配成功")
        objectAnimator1?.cancel()

        binding.rlStep1.visibility = View.INVISIBLE
        binding.rlAnimation.visibility = View.INVISIBLE
        binding.rlStep2.visibility = View.VISIBLE

        pkSearchBean?.let {
            // For example changeNum 2 and totalChangeNum 5 display "(2/5)".
            binding.tvChangeNum.text = "(${it.changeNum}/${it.totalChangeNum})"
            binding.sdvAvatar.setImageURI(it.tuserInfo?.picuser)
            binding.tvAlias.text = it.tuserInfo?.alias
        }
    }

}
