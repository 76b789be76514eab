/*
 * Full-screen, non-cancelable dialog for one red rain session. The session is identified by an
 * account uid, a room uid and a rain id stored in the arguments. It drives an application-scoped
 * RedRainSessionViewModel: packet taps call click, result buttons call close, and the back key
 * goes through onCloseRequested. State is collected only while the view is STARTED and drawn only
 * when its key equals this dialog's key, so emissions for other sessions change nothing here. The
 * confirm AlertDialog is dropped when the phase leaves RAINING or the view is destroyed.
 */
package com.fv.live.room.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fv.live.room.R
import com.fv.live.room.bean.RedRainOutcome
import com.fv.live.room.bean.RedRainPhase
import com.fv.live.room.bean.RedRainSessionKey
import com.fv.live.room.bean.RedRainUiState
import com.fv.live.room.databinding.DialogRedRainBinding
import com.fv.live.room.viewmodel.RedRainSessionViewModel
import com.hf.baselib.BaseApplication
import kotlinx.coroutines.launch

/**
 * 红包雨弹窗，由 RedRainCoordinator 按会话状态显示或关闭。
 *
 * RAINING 时红包下落，点中任意一个即发起领取；WAITING 显示加载；RESULT 显示领取结果。
 * 下雨期间点关闭先二次确认，确认后放弃本场。
 */
class RedRainDialogFragment : DialogFragment() {

    private var _binding: DialogRedRainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; render checks _binding for null before
     * going through this getter.
     */
    private val binding get() = _binding!!

    /** 本弹窗对应的会话 */
    val sessionKey: RedRainSessionKey?
        get() = arguments?.let {
            // With no account uid the key is null and onViewCreated dismisses at once; a missing
            // room uid or rain id reads as 0.
            val accountUid = it.getString(KEY_ACCOUNT_UID) ?: return null
            RedRainSessionKey(accountUid, it.getLong(KEY_ROOM_UID), it.getLong(KEY_RAIN_ID))
        }

    private var confirmDialog: AlertDialog? = null

    /** 应用级会话，与 RedRainCoordinator 共用 */
    private val viewModel: RedRainSessionViewModel by lazy {
        // The owner is the application cast to BaseApplication, so this view model lives as long
        // as the application, not as long as this dialog.
        ViewModelProvider(requireContext().applicationContext as BaseApplication)[RedRainSessionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RedRainFullscreenDialog)
        // Outside touches and the default back cancel are turned off; back presses are handled by
        // the key listener set in onStart instead.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRedRainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = sessionKey ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding.rainTitle.setImageResource(R.drawable.red_rain_title)
        // Each hit calls click with this session's key; RedRainView has already removed the packet
        // it hit.
        binding.rainView.onPacketClick = { viewModel.click(key) }
        // Both result buttons close with dismissed = false; only confirming the abandon prompt
        // during rain passes dismissed = true.
        binding.result.close.setOnClickListener { viewModel.close(key, dismissed = false) }
        binding.result.accept.setOnClickListener { viewModel.close(key, dismissed = false) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // nothing is drawn while the dialog is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(key, it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to match the parent in both directions; this is done in onStart,
        // where the dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 下雨期间的返回键走二次确认
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                // Back down events return false; only the up event makes a close request, so one
                // press gives one request.
                onCloseRequested()
                true
            } else {
                false
            }
        }
    }

    /**
     * A state for another key just dismisses this dialog. In RESULT the dialog closes normally,
     * and any other non-RAINING phase ignores the request. In RAINING a confirm opens unless one
     * is already showing.
     */
    private fun onCloseRequested() {
        val key = sessionKey ?: return
        val state = viewModel.state.value
        if (state.key != key) {
            dismissAllowingStateLoss()
            return
        }
        if (state.phase != RedRainPhase.RAINING) {
            if (state.phase == RedRainPhase.RESULT) viewModel.close(key, dismissed = false)
            return
        }
        if (confirmDialog?.isShowing == true) return
        // Confirming is set to true before the prompt shows. Each way out of the prompt (either
        // button or a cancel) sets it back to false; abandoning then closes with dismissed = true.
        viewModel.setConfirming(key, true)
        confirmDialog = AlertDialog.Builder(requireContext())
            .setMessage("红包雨正在进行，确定放弃本场红包吗？")
            .setPositiveButton("放弃") { _, _ ->
                viewModel.setConfirming(key, false)
                viewModel.close(key, dismissed = true)
            }
            .setNegativeButton("继续抢") { _, _ -> viewModel.setConfirming(key, false) }
            .setOnCancelListener { viewModel.setConfirming(key, false) }
            .show()
    }

    private fun render(key: RedRainSessionKey, state: RedRainUiState) {
        // Emissions for another session key are ignored, as are any that arrive after the view is
        // gone.
        if (_binding == null || state.key != key) return
        val raining = state.phase == RedRainPhase.RAINING
        val waiting = state.phase == RedRainPhase.WAITING
        val result = state.phase == RedRainPhase.RESULT
        binding.rainContainer.isVisible = raining
        binding.rainTitle.isVisible = raining
        binding.rainView.isVisible = raining
        // start returns early when the view is already running, so repeated RAINING emissions
        // don't restart the fall; stop clears every packet.
        if (raining) binding.rainView.start() else binding.rainView.stop()
        // Once the phase is no longer RAINING, a pending confirm is removed, since there is
        // nothing left to abandon.
        if (!raining) {
            confirmDialog?.dismiss()
            confirmDialog = null
        }
        binding.resultContainer.isVisible = waiting || result
        binding.result.root.isVisible = waiting || result
        binding.result.progress.isVisible = waiting
        binding.result.resultBody.isVisible = result
        // Both result buttons stay disabled while state.closing is true.
        binding.result.close.isEnabled = !state.closing
        binding.result.accept.isEnabled = !state.closing
        if (result) renderResult(key, state.outcome)
    }

    private fun renderResult(key: RedRainSessionKey, outcome: RedRainOutcome?) {
        val result = binding.result
        val reward = outcome?.reward
        // A win needs both Kind.WON and a non-null reward. WON with no reward gets the lose card
        // and the message errorMessage gives for WON.
        val won = outcome?.kind == RedRainOutcome.Kind.WON && reward != null
        result.winTitle.isVisible = won
        result.rewardContainer.isVisible = won
        result.card.setBackgroundResource(if (won) R.drawable.red_rain_win_card else R.drawable.red_rain_lose_card)
        result.decoration.setImageResource(if (won) R.drawable.red_rain_win_decoration else R.drawable.red_rain_lose_decoration)
        result.accept.setImageResource(if (won) R.drawable.red_rain_win_button else R.drawable.red_rain_lose_button)
        result.close.setImageResource(R.drawable.red_rain_close)
        if (won) {
            result.winTitle.setImageResource(R.drawable.red_rain_win_title)
            result.heading.text = "恭喜获得"
            result.rewardName.text = reward!!.name
            // For example, awardNum 3 with durationDays 7 shows x3（7天）, while durationDays 0 shows
            // just x3.
            result.rewardQuantity.text = if (reward.durationDays > 0) {
                "x${reward.awardNum}（${reward.durationDays}天）"
            } else {
                "x${reward.awardNum}"
            }
            // A blank icon URL shows the placeholder and hides the image; otherwise the image is
            // loaded from the URL.
            result.rewardPlaceholder.isVisible = reward.icon.isBlank()
            result.rewardIcon.isVisible = reward.icon.isNotBlank()
            if (reward.icon.isNotBlank()) result.rewardIcon.setImageURI(reward.icon)
            result.message.text = ""
            // This runs on every render of a won RESULT, so it can be reported more than once for
            // the same session.
            viewModel.markWinResultPresented(key)
        } else {
            result.heading.text = "很遗憾"
            // A null outcome is drawn as Kind.UNKNOWN.
            result.message.text = errorMessage(requireContext(), outcome ?: RedRainOutcome(RedRainOutcome.Kind.UNKNOWN))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The confirm is dismissed before the binding is released, so no prompt stays up after the
        // view is gone.
        confirmDialog?.dismiss()
        confirmDialog = null
        _binding = null
    }

    companion object {
        private const val KEY_ACCOUNT_UID = "accountUid"
        private const val KEY_ROOM_UID = "roomUid"
        private const val KEY_RAIN_ID = "rainId"

        /**
         * The key is split into three arguments so that sessionKey can rebuild it after the
         * fragment is re-created.
         */
        fun newInstance(key: RedRainSessionKey): RedRainDialogFragment {
            return RedRainDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ACCOUNT_UID, key.accountUid)
                    putLong(KEY_ROOM_UID, key.roomUid)
                    putLong(KEY_RAIN_ID, key.rainId)
                }
            }
        }

        /** 结果或错误的提示文案；业务错误优先使用服务端返回的文案 */
        fun errorMessage(context: Context, outcome: RedRainOutcome): String {
            // The when covers every Kind, so a new Kind fails to compile until it has text here.
            // Only MISSED and BUSINESS_ERROR use the server message, and they fall back to fixed
            // text when it is blank.
            return when (outcome.kind) {
                RedRainOutcome.Kind.WON -> "领取成功"
                RedRainOutcome.Kind.MISSED -> outcome.message.ifBlank { "来晚了，红包已被抢完" }
                RedRainOutcome.Kind.BUSINESS_ERROR -> outcome.message.ifBlank { "领取失败，请稍后重试" }
                RedRainOutcome.Kind.NETWORK_ERROR -> "网络异常，请稍后重试"
                RedRainOutcome.Kind.INVALID_RESPONSE -> "数据异常，请稍后重试"
                RedRainOutcome.Kind.STORAGE_ERROR -> "保存红包记录失败"
                RedRainOutcome.Kind.UNKNOWN -> "领取结果未知，请稍后查看"
            }
        }
    }
}
