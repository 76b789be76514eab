/*
 * Lets the user pick a birthday and a direction chip, has the ViewModel generate a Xiaoting
 * question, lets them edit it, and publishes it with the chosen visibility before opening the new
 * post's detail page. State comes from ViewModel flows collected in initData: the home setting,
 * birthday, directions, draft, busy state and one-off events. The activity itself keeps the chosen
 * visibility, the selected direction and the last generated result. busyState gates the publish
 * and change buttons and decides whether exiting asks about a draft. After a save or delete chosen
 * in that dialog, exitAfterDraft makes the matching event finish the activity.
 */
package com.fv.live.shudong.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.adapter.ShuDongPostAdapter
import com.fv.live.shudong.bean.XiaotingDirection
import com.fv.live.shudong.bean.XiaotingDirectionConfig
import com.fv.live.shudong.bean.XiaotingQuestionResult
import com.fv.live.shudong.databinding.ActivityShudongXiaotingBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongXiaotingViewModel
import com.fv.live.shudong.viewmodel.XiaotingBusyState
import com.fv.live.shudong.viewmodel.XiaotingEvent
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster
import java.time.LocalDate

/**
 * 找小听：选生日、按方向让小听出题（可换一个），编辑后以小听来源发帖；退出时可存草稿。
 */
@Route(path = "/shudong/XiaotingActivity")
class ShuDongXiaotingActivity : BaseViewBindingActivity<ActivityShudongXiaotingBinding>() {

    private val viewModel: ShuDongXiaotingViewModel by lazy {
        ViewModelProvider(this).get(ShuDongXiaotingViewModel::class.java)
    }

    // 0 means the home setting has not arrived yet; the default visibility is public (4).
    private var visibility = 0
    /**
     * Null until the ViewModel emits a birthday; publish refuses to run without one.
     */
    private var birthday: LocalDate? = null
    private var selectedDirection: XiaotingDirection? = null
    /**
     * Its generatedText is passed back to the ViewModel on the next generate, and renderBusy
     * restores the tip from it.
     */
    private var lastGenerated: XiaotingQuestionResult? = null
    private var draftApplied = false
    /**
     * Set by the exit dialog. A Message event clears it, so a failed draft save or delete keeps
     * the user on the screen.
     */
    private var exitAfterDraft = false

    private val privacyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A missing extra keeps the current effective visibility. Once set here, the value is
        // above 0, so the home setting no longer replaces it.
        visibility = result.data?.getIntExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, currentVisibility())
            ?: currentVisibility()
        renderVisibility()
    }

    override fun initView() {
        ShuDongStatisticReporter.reportXiaotingShow()
        binding.toolbar.title.setText(R.string.shudong_xiaoting_title)
        binding.toolbar.more.isVisible = false
        binding.toolbar.back.setOnClickListener {
            Tracker.onClick(it)
            onExit()
        }
        // The system back action goes through the same onExit path as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onExit()
        })
        binding.bannerTitle.setText(R.string.shudong_xiaoting_banner_title)
        binding.bannerSubtitle.setText(R.string.shudong_xiaoting_banner_subtitle)
        binding.birthdayTitle.setText(R.string.shudong_xiaoting_birth_title)
        binding.birthdayCard.setOnClickListener {
            Tracker.onClick(it)
            pickBirthday()
        }
        binding.inspirationTitle.setText(R.string.shudong_xiaoting_inspiration_title)
        binding.questionInput.setHint(R.string.shudong_xiaoting_question_hint)
        binding.generatedRow.isVisible = false
        binding.changeText.setOnClickListener {
            Tracker.onClick(it)
            // Does nothing until a direction has been chosen.
            val direction = selectedDirection ?: return@setOnClickListener
            generate(direction)
        }
        binding.visibility.setOnClickListener {
            Tracker.onClick(it)
            privacyLauncher.launch(
                Intent(this, ShuDongPrivacyActivity::class.java)
                    .putExtra(ShuDongPrivacyActivity.EXTRA_SINGLE_POST_MODE, true)
                    .putExtra(ShuDongPrivacyActivity.EXTRA_POST_VISIBILITY, currentVisibility())
            )
        }
        binding.publish.setOnClickListener {
            Tracker.onClick(it)
            publish()
        }
        renderBirthday()
        renderVisibility()
    }

    override fun initData() {
        viewModel.home.collectWithLifecycle(this) { home ->
            if (visibility == 0 && home.setting.postVisibility > 0) {
                visibility = home.setting.postVisibility
                renderVisibility()
            }
        }
        viewModel.birthday.collectWithLifecycle(this) { value ->
            birthday = value
            renderBirthday()
        }
        viewModel.directions.collectWithLifecycle(this) { renderDirections(it) }
        viewModel.draft.collectWithLifecycle(this) { draft ->
            // The draft only fills an empty editor once, so it never overwrites what the user typed.
            if (draft == null || draftApplied) return@collectWithLifecycle
            draftApplied = true
            if (binding.questionInput.text.isNullOrBlank() && draft.textContent.isNotBlank()) {
                setQuestion(draft.textContent)
            }
        }
        viewModel.busyState.collectWithLifecycle(this) { renderBusy(it) }
        viewModel.event.collectWithLifecycle(this) { event ->
            when (event) {
                is XiaotingEvent.Message -> {
                    exitAfterDraft = false
                    Toaster.show(event.text.ifBlank { getString(event.fallbackRes) })
                }
                XiaotingEvent.DraftSaved -> {
                    Toaster.show(R.string.shudong_draft_saved)
                    if (exitAfterDraft) finish()
                }
                XiaotingEvent.DraftDeleted -> if (exitAfterDraft) finish()
                is XiaotingEvent.Generated -> onGenerated(event.result)
                is XiaotingEvent.Published -> {
                    Toaster.show(R.string.shudong_publish_success)
                    // Opens the detail page for the new postId, then closes this screen.
                    HFRouterManager.getInstance().build("/shudong/DetailActivity")
                        .with("postId", event.postId)
                        .navigation(this)
                    finish()
                }
            }
        }
        // Runs after every collector is registered, so no first emission is missed.
        viewModel.loadPage()
    }

    /**
     * Maps the unset 0 to the public default. For example, 0 gives 4 and 3 stays 3.
     */
    private fun currentVisibility(): Int = visibility.takeIf { it > 0 } ?: 4

    private fun renderVisibility() {
        binding.visibilityText.text = ShuDongPostAdapter.visibilityText(this, currentVisibility())
        // The lock shows for any visibility other than public.
        binding.visibilityLock.isVisible = currentVisibility() != 4
    }

    private fun renderBirthday() {
        val value = birthday
        binding.birthdayValue.text = value?.toString() ?: getString(R.string.shudong_xiaoting_select_birthday)
    }

    private fun pickBirthday() {
        // The picker opens on 2000-01-01 when no birthday is set. DatePicker months start at 0,
        // hence month + 1 when saving and monthValue - 1 when opening. maxDate blocks future
        // dates.
        val initial = birthday ?: LocalDate.of(2000, 1, 1)
        DatePickerDialog(this, { _, year, month, day ->
            viewModel.saveBirthday(LocalDate.of(year, month + 1, day))
        }, initial.year, initial.monthValue - 1, initial.dayOfMonth).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun renderDirections(config: XiaotingDirectionConfig) {
        binding.inspirationTitle.isVisible = config.enabled && config.directions.isNotEmpty()
        binding.inspirationScroll.isVisible = config.enabled && config.directions.isNotEmpty()
        if (config.title.isNotBlank()) binding.inspirationTitle.text = config.title
        // Chips are rebuilt on every emission, and their selection is restored from
        // selectedDirection by id.
        binding.inspirationTags.removeAllViews()
        // Density converts dp to pixels; for example, 12dp at density 3.0 becomes 36px of padding.
        val density = resources.displayMetrics.density
        config.directions.forEach { direction ->
            val chip = TextView(this).apply {
                text = direction.directionName
                gravity = Gravity.CENTER
                textSize = 13f
                setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
                background = ContextCompat.getDrawable(context, com.fv.live.shudong.R.drawable.shudong_bg_xiaoting_tag)
                tag = direction.directionId
                isSelected = direction.directionId == selectedDirection?.directionId
                setOnClickListener {
                    Tracker.onClick(it)
                    ShuDongStatisticReporter.reportXiaotingInspirationClick()
                    generate(direction)
                }
            }
            binding.inspirationTags.addView(chip, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = (8 * density).toInt() })
        }
    }

    private fun generate(direction: XiaotingDirection) {
        // The selection and chip highlight change only when the ViewModel accepts the request, so
        // a refused request leaves the previous direction selected.
        if (!viewModel.generate(direction.directionId, lastGenerated?.generatedText)) return
        selectedDirection = direction
        for (i in 0 until binding.inspirationTags.childCount) {
            val chip = binding.inspirationTags.getChildAt(i)
            // Each chip's tag holds its directionId, which is compared here to move the highlight.
            chip.isSelected = chip.tag == direction.directionId
        }
    }

    private fun onGenerated(result: XiaotingQuestionResult) {
        lastGenerated = result
        // A generated question replaces whatever is in the editor.
        setQuestion(result.generatedText)
        binding.generatedRow.isVisible = true
        val name = result.directionName.ifBlank { selectedDirection?.directionName.orEmpty() }
        binding.generatedTip.text = "${getString(R.string.shudong_xiaoting_generated_from)} $name"
        binding.changeText.isVisible = result.canRegenerate
        binding.changeText.setText(R.string.shudong_xiaoting_change)
    }

    private fun setQuestion(text: String) {
        binding.questionInput.setText(text)
        // Moves the cursor to the end of the new text.
        binding.questionInput.setSelection(binding.questionInput.text?.length ?: 0)
    }

    private fun renderBusy(state: XiaotingBusyState) {
        // Publish and change are enabled only when idle, and the publish label switches only while
        // publishing.
        val idle = state == XiaotingBusyState.IDLE
        binding.publish.isEnabled = idle
        binding.publish.setText(
            if (state == XiaotingBusyState.PUBLISHING) R.string.shudong_xiaoting_publishing else R.string.shudong_publish
        )
        binding.changeText.isEnabled = idle
        if (state == XiaotingBusyState.GENERATING) {
            binding.generatedRow.isVisible = true
            binding.generatedTip.setText(R.string.shudong_xiaoting_generating)
        } else if (idle) {
            val last = lastGenerated
            binding.generatedRow.isVisible = last != null
            if (last != null) {
                val name = last.directionName.ifBlank { selectedDirection?.directionName.orEmpty() }
                binding.generatedTip.text = "${getString(R.string.shudong_xiaoting_generated_from)} $name"
            }
        }
    }

    private fun publish() {
        val text = binding.questionInput.text?.toString().orEmpty().trim()
        // The hint string doubles as the message for empty text.
        if (text.isEmpty()) {
            Toaster.show(R.string.shudong_xiaoting_question_hint)
            return
        }
        val date = birthday
        // A missing birthday opens the picker instead of publishing; the user has to tap publish
        // again afterwards.
        if (date == null) {
            Toaster.show(R.string.shudong_xiaoting_select_birthday)
            pickBirthday()
            return
        }
        viewModel.publish(text, currentVisibility(), date.year, date.monthValue, date.dayOfMonth)
    }

    /** 有未发布的内容时询问是否存草稿再退出。 */
    private fun onExit() {
        // Leaves at once when the text is empty or a request is in flight, so no draft dialog
        // appears mid-request. Dismissing the dialog keeps the activity open.
        val text = binding.questionInput.text?.toString().orEmpty().trim()
        if (text.isEmpty() || viewModel.busyState.value != XiaotingBusyState.IDLE) {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.shudong_draft_title)
            .setMessage(R.string.shudong_draft_message)
            .setPositiveButton(R.string.shudong_draft_save_exit) { _, _ ->
                exitAfterDraft = true
                viewModel.saveDraft(text, null)
            }
            .setNegativeButton(R.string.shudong_draft_discard_exit) { _, _ ->
                exitAfterDraft = true
                viewModel.deleteDraft()
            }
            .show()
    }
}
