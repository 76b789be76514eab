/*
 * Shows one voice-tone result from VoiceToneViewModel's state: a wait panel, the result card with
 * share buttons, or a status panel with refresh and re-record. Each onResume checks the account
 * and refreshes; onPause stops playback and calls background(); onDestroy destroys the share
 * controller and calls leave(). Events are collected only while the page is started, and of those
 * only message events are shown, as toasts.
 */
package com.hf.usercenter.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.R
import com.hf.baselib.audio.VoiceTonePlayer
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.VoiceToneCard
import com.hf.usercenter.databinding.ActivityVoiceToneResultBinding
import com.hf.usercenter.viewmodel.VoiceToneViewModel
import com.hf.usercenter.voicetone.VoiceToneShareController
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

/**
 * 声音鉴定结果页：鉴定中显示等待动画并轮询，出结果后显示声音名片与分享，失败时可重录
 */
@Route(path = "/user/VoiceToneResultActivity")
class VoiceToneResultActivity : BaseViewBindingActivity<ActivityVoiceToneResultBinding>() {
    internal val viewModel by lazy { ViewModelProvider(this)[VoiceToneViewModel::class.java] }
    private var player: VoiceTonePlayer? = null
    private var shareController: VoiceToneShareController? = null
    /**
     * The card last bound; showState rebinds the card view only when a different card arrives, so
     * repeated states do not reset it, and share reads it.
     */
    private var shownCard: VoiceToneCard? = null

    override fun initView() {
        // The player reports each play-state change so the card can show playing or stopped.
        player = VoiceTonePlayer(this, this) { playing -> binding.card.playback(playing) }
        shareController = VoiceToneShareController(this)
        binding.back.setOnClickListener { finish() }
        binding.refresh.setOnClickListener { viewModel.refresh() }
        binding.record.setOnClickListener { openRecordPage() }
        // The share index, 0 to 3, is passed on unchanged to VoiceToneShareController.
        binding.dynamic.setOnClickListener { share(0) }
        binding.wechat.setOnClickListener { share(1) }
        binding.moments.setOnClickListener { share(2) }
        binding.qq.setOnClickListener { share(3) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchCollectors(this)
                launch {
                    viewModel.events.collect { event ->
                        if (event is VoiceToneViewModel.Event.Message) Toaster.show(event.res)
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Without a valid account the page closes before any request is made.
        if (!viewModel.checkAccount()) {
            finish()
            return
        }
        viewModel.refresh()
    }

    override fun onPause() {
        player?.stop()
        viewModel.background()
        super.onPause()
    }

    override fun onDestroy() {
        shareController?.destroy()
        viewModel.leave()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results come back here and are passed on to the controller.
        shareController?.onActivityResult(requestCode, resultCode, data)
    }

    internal fun showState(state: VoiceToneViewModel.State) {
        val progress = state.progress
        val card = progress?.displayCard()
        // Until the first answer comes back, a page opened right after submitting shows the wait.
        val processing = state.awaitingResult ||
                (progress == null && state.error == null && intent.getBooleanExtra("processing", false))
        // The wait panel shows only while there is no card, even if the state still says
        // awaitingResult.
        binding.processing.visibility = if (processing && card == null) View.VISIBLE else View.GONE
        binding.processingLabel.setText(R.string.voice_tone_processing)
        binding.resultScroll.visibility = if (card != null) View.VISIBLE else View.GONE
        binding.shares.visibility = if (card != null) View.VISIBLE else View.GONE
        if (card != null && card != shownCard) {
            shownCard = card
            binding.card.bind(card, intent.getStringExtra("name"), intent.getStringExtra("avatar"), false) {
                player?.toggle(card.audioUrl)
            }
            binding.card.applyBackdrop(binding.root, card.voiceGender)
        }
        // Statuses 3 and 4 count as failure; the status panel then shows only when neither a card
        // nor the wait panel is displayed.
        val failed = progress?.status == 3 || progress?.status == 4
        binding.statusPanel.visibility =
            if (card == null && !processing && (failed || state.error != null)) View.VISIBLE else View.GONE
        // Priority goes to loading, then the error text, then the progress message; a blank
        // message falls back to the generic failure text.
        binding.status.text = when {
            state.loading -> getString(R.string.voice_tone_loading)
            state.error != null -> state.error
            else -> progress?.message.orEmpty().ifBlank { getString(R.string.voice_tone_identification_failed) }
        }
        binding.record.visibility = if (progress?.mayRecord() == true) View.VISIBLE else View.GONE
        // Refresh stays disabled while a load or other work is running, so requests do not
        // overlap.
        binding.refresh.isEnabled = !state.loading && !state.busy
    }

    private fun share(which: Int) {
        // Sharing does nothing until a card has been shown, and it stops playback first.
        val card = shownCard ?: return
        player?.stop()
        shareController?.share(card, which, intent.getStringExtra("name"), intent.getStringExtra("avatar"))
    }

    /** 重新录音：带上失败原因进入录音页 */
    private fun openRecordPage() {
        val progress = viewModel.state.value.progress
        startActivity(
            Intent(this, VoiceToneRecordActivity::class.java)
                .putExtra("name", intent.getStringExtra("name"))
                .putExtra("avatar", intent.getStringExtra("avatar"))
                .putExtra(VoiceToneRecordActivity.EXTRA_FAILURE_MESSAGE, progress?.message)
        )
        // The result page closes, so going back from the record page does not return to the old
        // result.
        finish()
    }
}
