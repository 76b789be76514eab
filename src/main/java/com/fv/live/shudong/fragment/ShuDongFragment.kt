/*
 * Builds the ShuDong home and compose screen and keeps it in step with ShuDongViewModel. initData
 * subscribes to the view model's flows for home, inspiration, templates, AI text and events, then
 * starts the loads, while initView wires each button to a view model call or a route. The editor
 * receives typed text, AI output and speech results alike, and setEditorText and endSpeech keep
 * one earlier text in restoreText for the restore button. Speech runs in two stages:
 * ShuDongSpeechViewModel approves a session, then recognizer callbacks reach the editor through
 * the main-thread handler.
 */
package com.fv.live.shudong.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.activity.ShuDongPrivacyActivity
import com.fv.live.shudong.adapter.ShuDongPostAdapter
import com.fv.live.shudong.asr.TencentAsrListener
import com.fv.live.shudong.asr.TencentAsrManager
import com.fv.live.shudong.asr.TencentAsrProxy
import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.InspirationConfig
import com.fv.live.shudong.bean.ShuDongCardTemplate
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.ShuDongPost
import com.fv.live.shudong.databinding.FragmentShudongBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.util.ShuDongUncleBubbleStore
import com.fv.live.shudong.viewmodel.ShuDongAiGenerationState
import com.fv.live.shudong.viewmodel.ShuDongSpeechEvent
import com.fv.live.shudong.viewmodel.ShuDongSpeechViewModel
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.fv.live.shudong.widget.ShuDongBackgroundDialog
import com.fv.live.shudong.widget.ShuDongCardLayout
import com.fv.live.shudong.widget.ShuDongInspirationDialog
import com.fv.live.shudong.widget.ShuDongIntroGuideDialog
import com.fv.live.shudong.widget.ShuDongSpotlightGuideDialog
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.time.LocalDate

/**
 * 树洞首页（MainActivity 的树洞 tab，也是发布页 ShuDongPublishActivity 的内容）：写文字或录语音发布，
 * 灵感标签和 AI 润色，等级进度，以及好运、MBTI、我的发布、小听等入口。
 */
@Route(path = "/shudong/ShuDongFragment")
class ShuDongFragment : BaseVBVMFragment<FragmentShudongBinding, ShuDongViewModel>() {

    /**
     * ARG_PUBLISH_ONLY is the argument key that publishOnly reads; GUIDE_HOME is the guide name
     * sent with every reportGuide call of the home guide.
     */
    companion object {
        private const val ARG_PUBLISH_ONLY = "publishOnly"
        private const val GUIDE_HOME = "home"

        /** publishOnly 为 true 时作为独立发布页使用：显示返回键，发布成功后关闭页面。 */
        fun newInstance(publishOnly: Boolean): ShuDongFragment = ShuDongFragment().apply {
            arguments = bundleOf(ARG_PUBLISH_ONLY to publishOnly)
        }
    }

    /**
     * Missing arguments or a missing key read as false, so a fragment created without newInstance
     * behaves as the main tab.
     */
    private val publishOnly: Boolean
        get() = arguments?.getBoolean(ARG_PUBLISH_ONLY) == true

    /**
     * True while the voice recorder is shown; setEditorText and endSpeech use it to keep the
     * restore button hidden in voice mode.
     */
    private var voiceMode = false
    // 0 means the home setting has not arrived yet; the default visibility is public (4).
    private var visibility = 0
    /**
     * The chosen card background; its templateId is sent with a text publish, and onPublished
     * clears it.
     */
    private var selectedTemplate: ShuDongCardTemplate? = null
    /**
     * Filled by the cardTemplates collector; while it is empty, the background button only asks
     * for a load.
     */
    private var templates: List<ShuDongCardTemplate> = emptyList()
    /**
     * The last inspiration config; the inspiration title does nothing until one has arrived.
     */
    private var inspirationConfig: InspirationConfig? = null

    // 语音转文字：speechSession 是等待批准或识别中的会话，asrRequestId 非 0 表示正在识别。
    private val speechViewModel: ShuDongSpeechViewModel by lazy {
        // The fragment is the owner here, not the activity, so speech sessions belong to this
        // screen instance.
        ViewModelProvider(this)[ShuDongSpeechViewModel::class.java]
    }
    /**
     * Runs recognizer callbacks through onAsr; onDestroyView clears it, so no posted callback runs
     * after the view is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var speechSession = 0L
    private var asrRequestId = 0L
    /**
     * The editor text at the moment recognition began; recognized segments are appended to it.
     */
    private var speechBaseText = ""
    /**
     * Keyed by the recognizer's seq, so a later result for the same seq replaces the earlier one
     * and the joined text stays in seq order.
     */
    private val speechSegments = sortedMapOf<Int, String>()
    // 语音识别、润色或灵感生成替换输入框之前的文字，「恢复」按钮把它放回去。
    private var restoreText: String? = null
    /**
     * The latest guide from the view model, kept until the fragment is visible and has a view.
     */
    private var pendingHomeGuide: EntryGuide? = null
    /**
     * Never reset, so the guide starts at most once for this fragment instance.
     */
    private var homeGuideStarted = false
    // Set when the privacy page or a post's detail opens: the home is read again on return.
    private var reloadOnResume = false

    /**
     * Registered as a field because AndroidX requires result launchers to be registered before the
     * fragment is created; a denial only shows a toast.
     */
    private val micPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startSpeech() else Toaster.show(R.string.shudong_microphone_permission)
    }

    // In the main tab the activity's view model is shared, so the tab sees the home MainActivity loads.
    override fun isParentActivity(): Boolean = !publishOnly

    override fun initView() {
        binding.back.isVisible = publishOnly
        binding.back.setOnClickListener {
            Tracker.onClick(it)
            activity?.finish()
        }
        binding.settings.setOnClickListener {
            Tracker.onClick(it)
            // replayCache gives the last home without waiting; before any home has arrived, both
            // extras are null.
            val setting = viewModel.home.replayCache.lastOrNull()?.setting
            // Set before navigating, so the next resume reloads the home with the settings saved
            // on that page.
            reloadOnResume = true
            HFRouterManager.getInstance().build("/shudong/PrivacyActivity")
                .with(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, setting?.postVisibility)
                .with(ShuDongPrivacyActivity.EXTRA_REPLY_VISIBILITY, setting?.replyVisibility)
                .navigation(context)
        }
        binding.textMode.setOnClickListener {
            Tracker.onClick(it)
            switchMode(false)
        }
        binding.voiceMode.setOnClickListener {
            Tracker.onClick(it)
            switchMode(true)
        }
        binding.publish.setOnClickListener {
            Tracker.onClick(it)
            publishText()
        }
        binding.polish.setOnClickListener {
            Tracker.onClick(it)
            ShuDongStatisticReporter.reportPolishClick()
            // Blank or whitespace-only text sends no polish request and shows nothing.
            val text = binding.editor.text?.toString().orEmpty().trim()
            if (text.isNotEmpty()) viewModel.polish(text, null)
        }
        binding.background.setOnClickListener {
            Tracker.onClick(it)
            showBackgroundDialog()
        }
        binding.visibility.setOnClickListener {
            Tracker.onClick(it)
            // Steps through the four ranges: public, followers, mutual, only me.
            visibility = if (currentVisibility() <= 1) 4 else currentVisibility() - 1
            renderVisibility()
        }
        binding.inspirationTitle.setOnClickListener {
            Tracker.onClick(it)
            // Without a loaded config the tap does nothing; a tag picked in the dialog generates
            // from the current editor text, as a chip tap does.
            val config = inspirationConfig ?: return@setOnClickListener
            ShuDongStatisticReporter.reportInspirationPopShow()
            ShuDongInspirationDialog(requireContext(), config.categories) { tag ->
                viewModel.generate(listOf(tag.tagId), binding.editor.text?.toString())
            }.show()
        }
        binding.uncleBubble.setOnClickListener {
            Tracker.onClick(it)
            binding.uncleBubble.isVisible = false
            // The close is stored under the logged-in uid and today's ISO date.
            ShuDongUncleBubbleStore.close(UserInfoUtils.getLoginUid(), LocalDate.now().toString())
        }
        binding.moduleLuck.name.setText(R.string.shudong_daily_luck)
        binding.moduleLuck.root.setOnClickListener { navigate("/shudong/LuckActivity") }
        binding.moduleMbti.name.setText(R.string.shudong_mbti)
        binding.moduleMbti.root.setOnClickListener { navigate("/shudong/MbtiActivity") }
        binding.moduleMine.name.setText(R.string.shudong_my_publish)
        binding.moduleMine.root.setOnClickListener { navigate("/shudong/MyPublishActivity") }
        binding.moduleXiaoting.name.setText(R.string.shudong_xiaoting_title)
        binding.moduleXiaoting.root.setOnClickListener { navigate("/shudong/XiaotingActivity") }
        binding.taskEntry.setOnClickListener { navigate("/shudong/TaskActivity") }
        binding.moduleRow.isVisible = !publishOnly
        binding.levelPanel.isVisible = !publishOnly
        // Starts hidden; setEditorText and endSpeech show it once there is text to give back.
        binding.restore.isVisible = false
        binding.restore.setText(R.string.shudong_restore)
        binding.restore.setOnClickListener {
            Tracker.onClick(it)
            // restoreText is cleared here, so a second tap does nothing, and the text being
            // replaced is not offered back.
            val previous = restoreText ?: return@setOnClickListener
            restoreText = null
            binding.restore.isVisible = false
            binding.editor.setText(previous)
            binding.editor.setSelection(previous.length)
        }
        binding.speechMic.setOnClickListener {
            Tracker.onClick(it)
            onMicClick()
        }
        renderMic()
        // In voice mode the recorder publishes by itself, with the visibility in effect at that
        // moment, because no publish button is shown.
        binding.voiceRecorder.onRecorded = { file, seconds ->
            viewModel.publishVoice(file, seconds, currentVisibility())
        }
        binding.voiceRecorder.onRecordFailed = {
            Toaster.show(R.string.shudong_microphone_permission)
        }
        // Starts in text mode, which also decides whether the mic is shown.
        switchMode(false)
        renderVisibility()
    }

    override fun initData() {
        viewModel.home.collectWithLifecycle(viewLifecycleOwner) { renderHome(it) }
        viewModel.inspiration.collectWithLifecycle(viewLifecycleOwner) { renderInspiration(it) }
        viewModel.cardTemplates.collectWithLifecycle(viewLifecycleOwner) { templates = it.list }
        // AI output from both inspiration and polish goes through setEditorText, so the text it
        // replaces can be restored.
        viewModel.generatedText.collectWithLifecycle(viewLifecycleOwner) { setEditorText(it) }
        viewModel.polishedText.collectWithLifecycle(viewLifecycleOwner) { setEditorText(it) }
        viewModel.voiceStage.collectWithLifecycle(viewLifecycleOwner) { showMessage(it) }
        viewModel.aiGenerationState.collectWithLifecycle(viewLifecycleOwner) { renderAiGeneration(it) }
        speechViewModel.events.collectWithLifecycle(viewLifecycleOwner) { onSpeechEvent(it) }
        // The guide is shown at once only if the fragment is visible; otherwise onFragmentResume
        // shows it.
        viewModel.guide.collectWithLifecycle(viewLifecycleOwner) { guide ->
            pendingHomeGuide = guide
            if (isFragmentVisible()) showHomeGuide()
        }
        viewModel.event.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is ShuDongEvent.Message -> showMessage(event)
                is ShuDongEvent.PublishSuccess -> onPublished()
                // Nothing to do here; the saved setting is picked up when the home reloads on
                // resume.
                ShuDongEvent.PrivacySaved -> Unit
            }
        }
        // Another account's saved setting becomes the tab's visibility when its home is read again.
        HFBus.getInstance().register(TAG, LoginEvent::class.java, viewLifecycleOwner) { visibility = 0; renderVisibility(); viewModel.loadHome(force = true, silent = true) }
        // On logout the visibility goes back to unset, so public (4) is shown until a home arrives
        // again.
        HFBus.getInstance().register(TAG, LogoutEvent::class.java, viewLifecycleOwner) { visibility = 0; renderVisibility() }
        // The loads start only after every collector above is registered.
        viewModel.loadHome()
        viewModel.loadInspiration()
        viewModel.loadCardTemplates()
        // The guide is loaded only in the main tab; showHomeGuide also refuses to run in
        // publish-only mode.
        if (!publishOnly) viewModel.loadGuide()
    }

    private fun navigate(path: String) {
        HFRouterManager.getInstance().build(path).navigation(context)
    }

    private fun switchMode(voice: Boolean) {
        voiceMode = voice
        binding.textMode.isSelected = !voice
        binding.voiceMode.isSelected = voice
        binding.textEditorGroup.isVisible = !voice
        binding.polishActions.isVisible = !voice
        binding.voiceRecorder.isVisible = voice
        binding.publish.isVisible = !voice
        // Entering voice mode first cancels a speech session that is pending or running.
        if (voice) cancelSpeech()
        // The mic is offered only in text mode, and only when the recognizer proxy reports that it
        // is available.
        binding.speechMicContainer.isVisible = !voice && TencentAsrProxy.isAvailable()
        // When returning to text mode, the restore button comes back if restoreText is still set.
        binding.restore.isVisible = !voice && restoreText != null
    }

    /**
     * Any value of 0 or below counts as 4; for example, visibility 0 before the home arrives is
     * shown and published as 4.
     */
    private fun currentVisibility(): Int = visibility.takeIf { it > 0 } ?: 4

    private fun renderVisibility() {
        binding.visibilityText.text = ShuDongPostAdapter.visibilityText(requireContext(), currentVisibility())
    }

    private fun renderHome(home: ShuDongHome) {
        // The server's setting is adopted only while visibility is unset, so later home emissions
        // do not override a range picked by tapping.
        if (visibility == 0 && home.setting.postVisibility > 0) {
            visibility = home.setting.postVisibility
            renderVisibility()
        }
        val growth = home.growth
        binding.levelText.text = getString(R.string.shudong_level_format, growth.level)
        binding.levelProgress.progress = growth.progress
        binding.progressText.text = getString(R.string.shudong_progress_percent, growth.progress)
        // Only the my-publish entry can carry an unread dot; the other three are always cleared
        // here.
        binding.moduleMine.unreadDot.isVisible = home.hasUnread
        binding.moduleLuck.unreadDot.isVisible = false
        binding.moduleMbti.unreadDot.isVisible = false
        binding.moduleXiaoting.unreadDot.isVisible = false
        renderRecentPosts(home.recentPosts)
        // The bubble is shown only when the store has an entry for this uid and today's date; this
        // method never hides it, only a tap does.
        val entry = ShuDongUncleBubbleStore.takePending(UserInfoUtils.getLoginUid(), LocalDate.now().toString())
        if (entry != null) {
            binding.uncleBubble.text = entry.bubble.content
            binding.uncleBubble.isVisible = true
        }
    }

    /** The recent posts hang on the tree as tags, alternating sides downwards; a tap opens the post. */
    private fun renderRecentPosts(posts: List<ShuDongPost>) {
        // Every tag is rebuilt on each home, so no tag of an older list is left behind.
        binding.recentPosts.removeAllViews()
        // The tree stays hidden in publish-only mode and when there are no recent posts.
        binding.treeArea.isVisible = !publishOnly && posts.isNotEmpty()
        val context = requireContext()
        val padding = ShuDongCardLayout.dp(context, 8f)
        posts.forEachIndexed { index, post ->
            val tag = TextView(context).apply {
                // Blank display text falls back to the formatted audioDuration.
                text = post.displayText.ifBlank { ShuDongPostAdapter.formatDuration(post.audioDuration) }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                maxWidth = ShuDongCardLayout.dp(context, 160f)
                setTextColor(ContextCompat.getColor(context, R.color.shudong_tree_text))
                setPadding(padding, padding / 2, padding, padding / 2)
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, R.color.shudong_tree_tag_bg))
                    setStroke(ShuDongCardLayout.dp(context, 1f), ContextCompat.getColor(context, R.color.shudong_tree_tag_border))
                    cornerRadius = padding.toFloat()
                }
                setOnClickListener {
                    Tracker.onClick(it)
                    // Returning from the detail page reloads the home, so the tree is rebuilt from
                    // fresh data.
                    reloadOnResume = true
                    HFRouterManager.getInstance().build("/shudong/DetailActivity").with("postId", post.id).navigation(context)
                }
            }
            // Even indexes hang at the start edge and odd ones at the end, each 36dp lower than
            // the one before: index 3 sits at the end, 108dp from the top.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                if (index % 2 == 0) Gravity.START else Gravity.END)
            params.topMargin = index * ShuDongCardLayout.dp(context, 36f)
            binding.recentPosts.addView(tag, params)
        }
    }

    private fun renderAiGeneration(state: ShuDongAiGenerationState) {
        // Any running generation, polish or inspiration, disables polish and every inspiration
        // chip; only the matching label switches to its generating text.
        val busy = state != ShuDongAiGenerationState.IDLE
        binding.polish.isEnabled = !busy
        binding.polish.setText(if (state == ShuDongAiGenerationState.POLISH) R.string.shudong_ai_generating else R.string.shudong_ai_polish)
        binding.inspirationTitle.setText(
            if (state == ShuDongAiGenerationState.INSPIRATION) R.string.shudong_ai_inspiration_generating else R.string.shudong_ai_inspiration
        )
        for (i in 0 until binding.inspirationTags.childCount) binding.inspirationTags.getChildAt(i).isEnabled = !busy
    }

    private fun renderInspiration(config: InspirationConfig) {
        inspirationConfig = config
        // A blank placeholder keeps the editor's current hint.
        if (config.inputPlaceholder.isNotBlank()) binding.editor.hint = config.inputPlaceholder
        binding.inspirationTags.removeAllViews()
        // With no visible tags only the empty group shows and no chip is added.
        binding.emptyInspirationGroup.isVisible = config.visibleTags.isEmpty()
        val inflater = LayoutInflater.from(requireContext())
        config.visibleTags.forEach { tag ->
            val chip = TextView(inflater.context).apply {
                text = tag.tagName
                setOnClickListener {
                    Tracker.onClick(it)
                    ShuDongStatisticReporter.reportInspirationClick()
                    // The chip sends its tag with whatever the editor holds, even empty text.
                    viewModel.generate(listOf(tag.tagId), binding.editor.text?.toString())
                }
            }
            binding.inspirationTags.addView(chip)
        }
    }

    private fun showBackgroundDialog() {
        val text = binding.editor.text?.toString().orEmpty()
        // With no templates yet the tap only requests them; the dialog opens on a later tap, after
        // the collector has stored them.
        if (templates.isEmpty()) {
            viewModel.loadCardTemplates()
            return
        }
        ShuDongStatisticReporter.reportBottomPicPopShow()
        // The dialog gets the editor text and the selected id; a null pick clears both the
        // selection and the button's selected state.
        ShuDongBackgroundDialog(requireContext(), text, templates, selectedTemplate?.templateId) { template ->
            selectedTemplate = template
            binding.background.isSelected = template != null
        }.show()
    }

    private fun publishText() {
        val text = binding.editor.text?.toString().orEmpty().trim()
        // Whitespace-only text counts as empty and only shows a hint toast.
        if (text.isEmpty()) {
            Toaster.show(R.string.shudong_publish_hint)
            return
        }
        // Stays disabled until a message or a PublishSuccess event arrives, which blocks a second
        // submit of the same text.
        binding.publish.isEnabled = false
        // With no background chosen, template id 0 is sent.
        viewModel.publishText(text, currentVisibility(), selectedTemplate?.templateId ?: 0)
    }

    private fun setEditorText(text: String) {
        val previous = binding.editor.text?.toString().orEmpty()
        // Only one earlier text is kept; it is saved only when it is non-blank and differs, so
        // replacing empty text, or text with itself, leaves restoreText unchanged.
        if (previous.isNotBlank() && previous != text) {
            restoreText = previous
            binding.restore.isVisible = !voiceMode
        }
        binding.editor.setText(text)
        binding.editor.setSelection(binding.editor.text?.length ?: 0)
    }

    private fun showMessage(message: ShuDongEvent.Message) {
        // Every message re-enables publish, whether it came from voiceStage or the event flow; the
        // view check skips binding once the view is gone.
        if (view != null) binding.publish.isEnabled = true
        // Blank text falls back to fallbackRes; if fallbackRes is also 0, nothing is shown.
        val text = message.text.ifBlank { if (message.fallbackRes != 0) getString(message.fallbackRes) else "" }
        if (text.isNotBlank()) Toaster.show(text)
    }

    private fun onPublished() {
        Toaster.show(R.string.shudong_publish_success)
        binding.publish.isEnabled = true
        binding.editor.setText("")
        restoreText = null
        binding.restore.isVisible = false
        selectedTemplate = null
        binding.background.isSelected = false
        // A silent forced reload refreshes the level and the recent posts after publishing.
        viewModel.loadHome(force = true, silent = true)
        if (publishOnly) activity?.finish()
    }

    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        // The home-show statistic is reported only for the main tab.
        if (!publishOnly) ShuDongStatisticReporter.reportHomeShow()
        // Runs on every resume, so a guide that arrived while the fragment was hidden starts now;
        // its own guards stop repeats.
        showHomeGuide()
        if (reloadOnResume) {
            // Cleared first, so the reload happens once per return.
            reloadOnResume = false
            // The reloaded home's setting (saved on the privacy page) becomes the tab's visibility again.
            visibility = 0
            renderVisibility()
            viewModel.loadHome(force = true, silent = true)
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // No speech continues while paused: a running recognition is cancelled and its seconds are
        // reported.
        cancelSpeech()
    }

    override fun onDestroyView() {
        // cancelSpeech runs before super so that endSpeech still has the binding; removing handler
        // messages afterwards drops recognizer callbacks already posted.
        cancelSpeech()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // ---- 首页引导：介绍页，然后依次高亮小听入口和发布按钮 ----

    private fun showHomeGuide() {
        // Starting needs a pending guide flagged showHomeGuide, the main tab, a view, no earlier
        // start and a step still below the total.
        val guide = pendingHomeGuide ?: return
        if (publishOnly || homeGuideStarted || view == null || !guide.showHomeGuide) return
        if (guide.homeGuideStep >= guide.homeGuideTotalSteps) return
        homeGuideStarted = true
        // Text mode is forced because the publish button, the last spotlight target, is hidden in
        // voice mode.
        switchMode(false)
        showHomeGuideStep(guide.homeGuideStep, guide.homeGuideTotalSteps)
    }

    /** Each finished step is reported, so the server resumes the guide at the next one. */
    private fun showHomeGuideStep(step: Int, total: Int) {
        val activity = activity ?: return
        if (view == null || step >= total) return
        when (step) {
            // Step 0 is the intro: closing it reports total, the same value the last step reports,
            // and continuing reports 1 and moves on.
            0 -> ShuDongIntroGuideDialog(
                activity,
                onClose = { viewModel.reportGuide(GUIDE_HOME, total) },
                onContinue = {
                    viewModel.reportGuide(GUIDE_HOME, 1)
                    showHomeGuideStep(1, total)
                }
            ).show()
            // Trace: with homeGuideStep 1 and total 2, the Xiaoting spotlight reports 2, and the
            // next call returns at once because step equals total, so the publish spotlight is
            // skipped.
            1 -> ShuDongSpotlightGuideDialog(activity, binding.moduleXiaoting.root, ShuDongSpotlightGuideDialog.Type.XIAOTING) {
                viewModel.reportGuide(GUIDE_HOME, 2)
                showHomeGuideStep(2, total)
            }.show()
            else -> ShuDongSpotlightGuideDialog(activity, binding.publish, ShuDongSpotlightGuideDialog.Type.PUBLISH) {
                viewModel.reportGuide(GUIDE_HOME, total)
            }.show()
        }
    }

    // ---- 语音转文字 ----

    private fun onMicClick() {
        // Checks run in order: a running recognition is asked to stop, a session still waiting for
        // approval is cancelled, and only an idle mic checks the permission.
        when {
            // No state is cleared here; the mic keeps its recording look until a listener callback
            // reaches endSpeech.
            asrRequestId != 0L -> TencentAsrManager.getInstance().stopRecognize(asrRequestId)
            speechSession != 0L -> cancelSpeech()
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED -> startSpeech()
            else -> micPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun startSpeech() {
        // A session that is already pending or running blocks a second start.
        if (view == null || speechSession != 0L) return
        // A failed recognizer setup returns before the server is asked for a session.
        if (!TencentAsrProxy.ensureInitialized(requireActivity().application)) {
            Toaster.show(R.string.shudong_speech_recognition_failed)
            return
        }
        // The returned id is kept so that only this session's events are handled.
        speechSession = speechViewModel.start()
        renderMic()
    }

    private fun onSpeechEvent(event: ShuDongSpeechEvent) {
        // Events whose id no longer matches are ignored, including the Cancelled that follows
        // cancelSpeech, because speechSession is already 0 by then.
        if (event.sessionId != speechSession) return
        when (event) {
            is ShuDongSpeechEvent.StartApproved -> beginRecognition(event.sessionId)
            is ShuDongSpeechEvent.Cancelled -> {
                speechSession = 0L
                renderMic()
            }
            is ShuDongSpeechEvent.Failed -> {
                speechSession = 0L
                renderMic()
                Toaster.show(event.message.ifBlank { getString(R.string.shudong_speech_recognition_failed) })
            }
        }
    }

    private fun beginRecognition(session: Long) {
        // Text typed earlier stays in front of the recognized text and is what the restore button
        // later offers back.
        speechBaseText = binding.editor.text?.toString().orEmpty()
        speechSegments.clear()
        // Callbacks arrive on the recognizer's thread and are handed to the main thread; ones for
        // an ended session are dropped there.
        val listener = object : TencentAsrListener {
            override fun onStart() = onAsr(session) { renderMic() }
            override fun onVolume(db: Float) = onAsr(session) { renderVolume(db) }
            // Slice and segment results both go to showSegment under their seq, so a later result
            // replaces an earlier one with the same seq.
            override fun onSliceResult(seq: Int, text: String) = onAsr(session) { showSegment(seq, text) }
            override fun onSegmentResult(seq: Int, text: String) = onAsr(session) { showSegment(seq, text) }
            // The final text itself is unused, because the editor already holds the segments; the
            // run just ends.
            override fun onFinalResult(text: String) = onAsr(session) { endSpeech(session) }
            override fun onSilent() = Unit
            override fun onError(msg: String) = onAsr(session) {
                Toaster.show(msg.ifBlank { getString(R.string.shudong_speech_recognition_failed) })
                endSpeech(session)
            }
            override fun onStop() = onAsr(session) { endSpeech(session) }
        }
        // A non-zero id marks recognition as running for onMicClick, cancelSpeech and renderMic.
        asrRequestId = TencentAsrManager.getInstance().startRecognize(listener)
        renderMic()
    }

    private fun onAsr(session: Long, block: () -> Unit) {
        mainHandler.post {
            // The session check drops callbacks from a run that has ended or been replaced.
            if (view != null && session == speechSession) block()
        }
    }

    private fun showSegment(seq: Int, text: String) {
        speechSegments[seq] = text
        // Trace: base 'Hi ', then seq 0 'good', then seq 0 'good morning' and seq 1 'all' give 'Hi
        // good morningall'; segments are joined with no separator.
        val recognized = speechBaseText + speechSegments.values.joinToString("")
        binding.editor.setText(recognized)
        // Each result rewrites the whole editor, so text typed during recognition is replaced by
        // the next result.
        binding.editor.setSelection(recognized.length)
    }

    /** Ends the current run: reports its seconds and offers the text from before it back. */
    private fun endSpeech(session: Long) {
        if (session != speechSession) return
        // Seconds are reported only when recognition actually ran, that is, when asrRequestId was
        // set.
        if (asrRequestId != 0L) speechViewModel.finish(session)
        asrRequestId = 0L
        speechSession = 0L
        val current = binding.editor.text?.toString().orEmpty()
        // Trace: base 'Hello' with result 'Hello world' offers 'Hello' back; with a blank base
        // nothing is offered.
        if (current != speechBaseText && speechBaseText.isNotBlank()) {
            restoreText = speechBaseText
            binding.restore.isVisible = !voiceMode
        }
        renderMic()
    }

    private fun cancelSpeech() {
        when {
            // A running recognition is cancelled; with a view, endSpeech runs in full, restore
            // included, and without one only the seconds are reported and the ids cleared, because
            // binding cannot be used.
            asrRequestId != 0L -> {
                TencentAsrManager.getInstance().cancelRecognize(asrRequestId)
                if (view != null) endSpeech(speechSession) else {
                    speechViewModel.finish(speechSession)
                    asrRequestId = 0L
                    speechSession = 0L
                }
            }
            // While waiting for approval, the view model drops the session, so a late approval
            // starts nothing.
            speechSession != 0L -> {
                speechViewModel.cancel()
                speechSession = 0L
                if (view != null) renderMic()
            }
        }
    }

    private fun renderMic() {
        val recording = asrRequestId != 0L
        // The recording icon shows while asrRequestId is set, the listening icon while only a
        // session waits for approval, and the normal icon otherwise.
        binding.speechMic.setImageResource(
            when {
                recording -> com.fv.live.shudong.R.drawable.shudong_icon_mic_recording
                speechSession != 0L -> com.fv.live.shudong.R.drawable.shudong_icon_mic_listening
                else -> com.fv.live.shudong.R.drawable.shudong_icon_mic_normal
            }
        )
        binding.speechMic.contentDescription = getString(R.string.shudong_speech_to_text)
        // The rings show only while recognizing; otherwise renderVolume(0f) returns them to rest
        // size.
        binding.speechMicRippleFirst.isVisible = recording
        binding.speechMicRippleSecond.isVisible = recording
        if (!recording) renderVolume(0f)
    }

    /** The two rings grow with the input level; about 30 dB is silence and 90 dB is loud. */
    private fun renderVolume(db: Float) {
        // Trace: 60 dB gives level 0.5, so the first ring scales to 1.15 and the second to 1.3; 25
        // dB clamps to 0 and 100 dB to 1.
        val level = ((db - 30f) / 60f).coerceIn(0f, 1f)
        binding.speechMicRippleFirst.scaleX = 1f + 0.3f * level
        binding.speechMicRippleFirst.scaleY = 1f + 0.3f * level
        binding.speechMicRippleSecond.scaleX = 1f + 0.6f * level
        binding.speechMicRippleSecond.scaleY = 1f + 0.6f * level
    }
}
