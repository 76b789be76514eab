/*
 * Drives a voice-sample recording screen: the user reads a text aloud, records through the view
 * model, previews the recording with a player and submits it, then goes on to a result page. Every
 * emission of viewModel.state goes through handleState, which redraws the whole screen from that
 * one snapshot, while one-off events become toasts or navigation. Taps on the record button pass
 * through local guards and a runtime permission request before recording starts. The lifecycle
 * callbacks stop preview playback, send the view model to the background, make any pending
 * permission grant stale and finally call leave().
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
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.audio.VoiceTonePlayer
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UrlUtils
import com.hf.usercenter.databinding.ActivityVoiceToneRecordBinding
import com.hf.usercenter.viewmodel.VoiceToneViewModel
import com.hjq.toast.Toaster
import io.rong.imkit.manager.AudioPlayManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Route(path = "/user/VoiceToneRecordActivity")
class VoiceToneRecordActivity : BaseViewBindingActivity<ActivityVoiceToneRecordBinding>() {
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[VoiceToneViewModel::class.java] }
    /**
     * Assigned in initView, so every use goes through ?. and does nothing before then.
     */
    private var player: VoiceTonePlayer? = null
    /**
     * The 200 ms timer-refresh loop that runs while preview plays; updatePreviewState cancels it
     * and starts a new one on every play-state change.
     */
    private var playJob: Job? = null
    /**
     * True while a permission request is open, so repeat taps are ignored; it is cleared on grant,
     * on denial and in onStop.
     */
    private var permissionPending = false
    /**
     * Counter that identifies the latest record tap; a grant only starts recording if its captured
     * id still equals this value.
     */
    private var recordRequestId = 0L
    /**
     * The animation state last shown, kept so updateRecordingState only reloads the image when the
     * state changes.
     */
    private var recording = false
    /**
     * Failure reason passed in by the caller; status text shows it until a recording, a local file
     * or progress status 1 or 2 clears it.
     */
    private var failureMessage: String? = null

    companion object {
        /**
         * Intent extra key read in initView and removed once the failure no longer applies.
         */
        const val EXTRA_FAILURE_MESSAGE = "voice_tone_failure_message"
    }

    /** 停止其他音频播放 */
    private fun stopAudioPlayback() {
        AudioPlayManager.getInstance().stopPlay()
    }

    /**
     * Sets up images and click handlers and starts the state and event collectors; all button
     * logic reads viewModel.state.value at tap time.
     */
    override fun initView() {
        failureMessage = intent.getStringExtra(EXTRA_FAILURE_MESSAGE)

        binding.readingBackground.setImageURI(UrlUtils.getStaticDrawablePath("ai_voice_record_card_bg.png"))
        binding.readingDisc.setImageURI(UrlUtils.getStaticDrawablePath("ai_voice_record_card_icon.png"))
        // Gives the shared coordinator a lambda that stops AudioPlayManager playback.
        VoiceToneAudioCoordinator.stopOtherPlayback = { AudioPlayManager.getInstance().stopPlay() }
        // The player reports each play/pause change, which updates the preview button and the
        // timer loop.
        player = VoiceTonePlayer(this, this) { playing ->
            updatePreviewState(playing)
        }
        binding.back.setOnClickListener { finish() }
        binding.change.setOnClickListener { viewModel.config() }
        binding.preview.setOnClickListener {
            // Preview needs a passing account check and uses the preview URL current at the moment
            // of the tap.
            if (viewModel.checkAccount()) {
                player?.toggle(viewModel.state.value.previewUrl)
            }
        }
        binding.confirm.setOnClickListener {
            // Preview playback is stopped before the upload is requested.
            player?.stop()
            viewModel.submit()
        }
        // Re-record reuses the record button's handler, so it goes through the same guards and
        // permission flow.
        binding.reRecord.setOnClickListener { binding.record.performClick() }
        binding.record.setOnClickListener {
            // This check comes first, so a running recording can always be stopped even when
            // recording is not allowed.
            if (viewModel.state.value.recording) {
                viewModel.requestStopRecording()
                return@setOnClickListener
            }
            // Ignores taps while a permission request is open or while the view model does not
            // allow recording.
            if (permissionPending || !viewModel.state.value.mayRecord) {
                return@setOnClickListener
            }
            // When the coordinator reports audio as busy, the user gets a toast and no permission
            // request is made.
            if (VoiceToneAudioCoordinator.blocked(this)) {
                Toaster.show(R.string.voice_tone_audio_busy)
                return@setOnClickListener
            }
            permissionPending = true
            // Each tap gets a new id. A grant that comes back for an older id, or after the page
            // has stopped, must not start recording. The system's permission dialog only pauses it.
            val requestId = ++recordRequestId
            PermissionManager.checkRecordPermission(this, object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    permissionPending = false
                    // The page may have stopped or finished while the permission dialog was open.
                    if (requestId != recordRequestId ||
                        !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
                        isFinishing
                    ) {
                        return
                    }
                    // The account is checked again after the grant, because time may have passed
                    // while the dialog was open.
                    if (!viewModel.checkAccount()) {
                        return
                    }
                    // 开始录音前停止试听播放
                    player?.stop()
                    viewModel.startRecording(this@VoiceToneRecordActivity)
                }

                override fun onDenied() {
                    permissionPending = false
                    Toaster.show(R.string.voice_tone_permission)
                }
            })
        }
        // Both collectors run in parallel only while the activity is at least STARTED; they are
        // cancelled when it falls below that state and restarted when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::handleState) }
                launch { viewModel.events.collect(::handleEvent) }
            }
        }
    }

    /**
     * prepare runs before the first config request.
     */
    override fun initData() {
        viewModel.prepare(this)
        viewModel.config()
    }

    /**
     * Finishes when the account check fails; otherwise it refreshes and asks for config again if
     * no reading text has loaded yet.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.checkAccount()) {
            finish()
            return
        }
        viewModel.refresh()
        if (viewModel.state.value.reading.isBlank()) {
            viewModel.config()
        }
    }

    /**
     * Hides the recording animation right away instead of waiting for the next state emission.
     */
    override fun onPause() {
        player?.stop()
        viewModel.background()
        updateRecordingState(false)
        super.onPause()
    }

    override fun onStop() {
        // Incrementing the id makes any grant still in flight fail the id check in onGranted.
        recordRequestId++
        permissionPending = false
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.leave()
        super.onDestroy()
    }

    /**
     * Runs on every state emission and sets each view from that one snapshot, so the order of
     * checks below decides priority.
     */
    private fun handleState(state: VoiceToneViewModel.State) {
        // 录制中、已有本地录音或服务状态为 1/2 时清除进入页带来的失败原因
        if (state.recording || state.local != null) {
            failureMessage = null
            intent.removeExtra(EXTRA_FAILURE_MESSAGE)
        } else if (state.progress?.status == 1) {
            failureMessage = null
            intent.removeExtra(EXTRA_FAILURE_MESSAGE)
        } else if (state.progress?.status == 2) {
            failureMessage = null
            intent.removeExtra(EXTRA_FAILURE_MESSAGE)
        }
        binding.reading.text = state.reading
        binding.readingGuide.setText(
            if (state.recording || state.previewUrl.isNullOrBlank()) {
                R.string.voice_tone_read_guide
            } else {
                R.string.voice_tone_confirm_guide
            }
        )
        updateTimer()
        // The first matching case wins: loading beats an error. With status 3 or 4, no recording
        // and no local file, a blank server message falls back to failureMessage.
        binding.status.text = when {
            state.loading || state.busy -> getString(R.string.voice_tone_loading)
            state.error != null -> state.error
            state.local != null && !state.valid -> getString(R.string.voice_tone_short)
            !state.recording && state.local == null &&
                    (state.progress?.status == 3 || state.progress?.status == 4) ->
                state.progress?.message.orEmpty().ifBlank { failureMessage.orEmpty() }

            failureMessage != null -> failureMessage
            state.progress?.status == 1 -> state.progress?.message.orEmpty()
            else -> state.readingError.orEmpty()
        }
        // 录音中始终可停止；否则需允许录音且已有朗读文本
        binding.record.isEnabled = state.recording || (state.mayRecord && state.reading.isNotBlank())
        binding.record.alpha = if (binding.record.isEnabled) 1.0f else 0.4f
        // When a preview is ready, record is INVISIBLE so it keeps its layout space, while
        // preview, re-record and confirm are shown.
        val previewReady = !state.recording && !state.previewUrl.isNullOrBlank()
        binding.recordLabel.setText(
            when {
                state.recording -> R.string.voice_tone_recording
                previewReady -> R.string.voice_tone_click_preview
                else -> R.string.voice_tone_click_record
            }
        )
        binding.record.contentDescription = getString(
            when {
                state.recording -> R.string.voice_tone_stop
                // 已有试听地址时按钮读屏文案为重录
                state.previewUrl != null -> R.string.voice_tone_re_record
                else -> R.string.voice_tone_record
            }
        )
        binding.record.visibility = if (previewReady) View.INVISIBLE else View.VISIBLE
        binding.preview.visibility = if (previewReady) View.VISIBLE else View.GONE
        binding.reRecord.visibility = if (previewReady) View.VISIBLE else View.GONE
        binding.confirm.visibility = if (previewReady) View.VISIBLE else View.GONE
        binding.reRecord.isEnabled = state.mayRecord
        binding.reRecord.alpha = if (state.mayRecord) 1.0f else 0.4f
        binding.recordIcon.setImageResource(
            if (state.recording) R.drawable.voice_tone_recording_button
            else R.drawable.voice_tone_record_button
        )
        // Keeps the animation in step with the state; onPause also hides it directly.
        updateRecordingState(state.recording)
        binding.record.isSelected = state.recording
        binding.change.isEnabled = !state.recording && !state.busy
        binding.preview.isEnabled = !state.recording && !state.busy && !state.previewUrl.isNullOrBlank()
        binding.confirm.isEnabled = state.canSubmit
        binding.confirm.alpha = if (binding.confirm.isEnabled) 1.0f else 0.4f
    }

    /** 根据录制状态显示或隐藏录音动画 */
    private fun updateRecordingState(active: Boolean) {
        // Repeated emissions with the same recording flag do not reload the gif.
        if (recording == active) {
            return
        }
        recording = active
        if (active) {
            binding.recordAnimation.visibility = View.VISIBLE
            binding.recordAnimation.setImageURI(UrlUtils.getStaticDrawablePath("ai_voice_recording_compact.gif"))
        } else {
            binding.recordAnimation.setImageURI("")
            binding.recordAnimation.visibility = View.GONE
        }
    }

    private fun handleEvent(event: VoiceToneViewModel.Event) {
        when (event) {
            is VoiceToneViewModel.Event.Message -> Toaster.show(event.res)
            // After a successful submit the result page opens in its processing mode.
            VoiceToneViewModel.Event.Submitted -> {
                Toaster.show(R.string.voice_tone_upload_success)
                openResultPage(processing = true)
            }

            VoiceToneViewModel.Event.ShowResult -> openResultPage()
        }
    }

    /** 跳转结果页并关闭当前录音页 */
    private fun openResultPage(processing: Boolean = false) {
        // CLEAR_TOP is set, name and avatar are passed through from this page's own intent, and
        // finish() means Back does not return to the recorder.
        startActivity(
            Intent(this, VoiceToneResultActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // 透传名称与头像
                .putExtra("name", intent.getStringExtra("name"))
                .putExtra("avatar", intent.getStringExtra("avatar"))
                .putExtra("processing", processing)
        )
        finish()
    }

    /**
     * Reads the current state itself rather than taking it as a parameter, so the player callback
     * and the polling loop can call it too.
     */
    private fun updateTimer() {
        val state = viewModel.state.value
        val previewHasSource = !state.previewUrl.isNullOrBlank()
        // 试听时显示播放进度；达到上限自动停止时显示 60 秒；否则显示录音时长
        val milliseconds = (if (!state.recording && previewHasSource) player?.positionMs?.toLong() else null)
            ?: if (!state.recording && state.local != null && state.autoStoppedAtLimit) 60_000L
            else state.durationMs
        // Formats minutes and seconds: 75,000 ms gives 1 and 15. The limit format is used while
        // recording or when a preview exists.
        binding.timer.text = getString(
            if (!state.recording && !previewHasSource) {
                R.string.voice_tone_timer
            } else {
                R.string.voice_tone_timer_limit
            },
            (milliseconds / 60_000).toInt(),
            (milliseconds / 1_000 % 60).toInt()
        )
    }

    /**
     * Updates the preview icon and its accessibility text, then replaces the refresh loop.
     */
    private fun updatePreviewState(playing: Boolean) {
        binding.previewIcon.setImageResource(
            if (playing) R.drawable.voice_tone_recording_button else R.drawable.voice_tone_preview_button
        )
        binding.preview.contentDescription = getString(
            if (playing) R.string.voice_tone_pause else R.string.voice_tone_preview
        )
        // Cancelling first means there is never more than one refresh loop; one direct refresh
        // covers the pause case, where no loop is started.
        playJob?.cancel()
        updateTimer()
        if (playing) {
            // While playing, the timer is refreshed every 200 ms until the next state change
            // cancels the loop or the lifecycle scope ends.
            playJob = lifecycleScope.launch {
                while (isActive) {
                    updateTimer()
                    delay(200)
                }
            }
        }
    }
}
