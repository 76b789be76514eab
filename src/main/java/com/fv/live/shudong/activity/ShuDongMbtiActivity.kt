/*
 * Runs a two-choice MBTI quiz screen: it asks the view model for a question set, validates it,
 * then shows one question at a time and records each choice by question id until the last answer
 * triggers submission. The view model's content flow switches between the question and result
 * screens, its busy-state flow shows the loading panel, and its event flow reports load or submit
 * failures. The question list, answer map, current index and the answering guard are kept in the
 * activity, and they are reset whenever a valid question set arrives or the quiz is restarted.
 */
package com.fv.live.shudong.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.R
import com.fv.live.shudong.adapter.ShuDongMbtiTraitAdapter
import com.fv.live.shudong.bean.ShuDongMbtiEntry
import com.fv.live.shudong.bean.ShuDongMbtiQuestion
import com.fv.live.shudong.bean.ShuDongMbtiResult
import com.fv.live.shudong.databinding.ActivityShudongMbtiBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongMbtiBusyState
import com.fv.live.shudong.viewmodel.ShuDongMbtiContent
import com.fv.live.shudong.viewmodel.ShuDongMbtiEvent
import com.fv.live.shudong.viewmodel.ShuDongMbtiViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/shudong/MbtiActivity")
class ShuDongMbtiActivity : BaseViewBindingActivity<ActivityShudongMbtiBinding>() {

    /**
     * ViewModelProvider scopes the instance to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: ShuDongMbtiViewModel by lazy {
        ViewModelProvider(this).get(ShuDongMbtiViewModel::class.java)
    }
    private val traitAdapter = ShuDongMbtiTraitAdapter()
    private var questions: List<ShuDongMbtiQuestion> = emptyList()
    /**
     * Insertion-ordered map with one entry per questionId, so answering the same question again
     * replaces its earlier code instead of adding a second one.
     */
    private val answers = LinkedHashMap<String, String>()
    private var currentIndex = 0
    /**
     * Version string of the question set being answered; it is sent with the answers on submit.
     */
    private var questionVersion: String = ""
    /**
     * Set while a chosen option's feedback delay is pending, so further taps are ignored until the
     * answer has been recorded.
     */
    private var answering = false
    /**
     * Uppercased codes shown on the two buttons for the current question; showCurrentQuestion
     * refreshes them and the click listeners pass them to chooseOption.
     */
    private var optionACode = "A"
    private var optionBCode = "B"

    override fun initView() {
        ShuDongStatisticReporter.reportMbtiShow()
        binding.toolbar.title.setText(com.hf.baselib.R.string.shudong_mbti_title)
        binding.toolbar.back.apply {
            setImageResource(R.drawable.shudong_mbti_back)
            imageTintList = null
            setPadding(dpToPx(15), dpToPx(9), dpToPx(7), dpToPx(9))
            setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
        }

        binding.optionA.setOnClickListener {
            Tracker.onClick(it)
            chooseOption(optionACode, true)
        }
        binding.optionB.setOnClickListener {
            Tracker.onClick(it)
            chooseOption(optionBCode, false)
        }
        binding.restart.setOnClickListener {
            Tracker.onClick(it)
            restartQuiz()
        }
        // Tapping the error panel retries the initial load.
        binding.error.setOnClickListener {
            Tracker.onClick(it)
            viewModel.loadEntry()
        }

        binding.resultTraits.layoutManager = LinearLayoutManager(this)
        binding.resultTraits.adapter = traitAdapter

        // Pull the result background up behind the status bar once the insets are known.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val rootInsets = ViewCompat.getRootWindowInsets(binding.root)
            // Falls back to 0 when the root insets are not available, which leaves the background
            // untranslated.
            val statusBarTop = rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            binding.resultBackground.translationY = -statusBarTop.toFloat()
        } else {
            // Before the first layout the insets are not known yet, so the offset is applied on
            // the first layout pass, and the listener removes itself so the offset is set only
            // once.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val rootInsets = ViewCompat.getRootWindowInsets(binding.root)
                    val statusBarTop = rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
                    binding.resultBackground.translationY = -statusBarTop.toFloat()
                }
            })
        }
    }

    override fun initData() {
        viewModel.content.collectWithLifecycle(this) { content ->
            when (content) {
                is ShuDongMbtiContent.Questions -> showQuestions(content.entry)
                is ShuDongMbtiContent.Result -> showResult(content.result)
            }
        }
        viewModel.busyState.collectWithLifecycle(this) { state ->
            renderBusyState(state)
        }
        viewModel.event.collectWithLifecycle(this) { event ->
            handleEvent(event)
        }
        // The first load passes no argument, while restartQuiz passes true.
        viewModel.loadEntry()
    }

    private fun showQuestions(entry: ShuDongMbtiEntry) {
        // Sorting by questionNo makes the display order follow the numbering regardless of the
        // order the entry lists them in, and validation checks the sorted list.
        val sortedQuestions = entry.questions.sortedBy { it.questionNo }
        if (!isValidEntry(entry, sortedQuestions)) {
            showError(getString(com.hf.baselib.R.string.shudong_error_mbti_questions))
            return
        }
        // Fields are replaced only after validation passes, so an invalid set leaves the old
        // values in place, hidden behind the error panel.
        questions = sortedQuestions
        questionVersion = entry.questionVersion
        answers.clear()
        currentIndex = 0
        answering = false
        binding.loading.isVisible = false
        binding.error.isVisible = false
        binding.resultBackground.isVisible = false
        binding.resultGroup.isVisible = false
        binding.questionGroup.isVisible = true
        showCurrentQuestion()
    }

    private fun showCurrentQuestion() {
        // An out-of-range index does nothing.
        val question = questions.getOrNull(currentIndex) ?: return
        val options = question.options
        if (options.size < 2) {
            showError(getString(com.hf.baselib.R.string.shudong_error_mbti_questions))
            return
        }

        // Prefers the option whose code is A or B ignoring case, otherwise falls back to position;
        // codes ["b","a"] put "a" on button A, shown as "A".
        val optionA = options.firstOrNull { it.code.equals("A", ignoreCase = true) } ?: options[0]
        val optionB = options.firstOrNull { it.code.equals("B", ignoreCase = true) } ?: options[1]
        optionACode = optionA.code.uppercase()
        optionBCode = optionB.code.uppercase()

        val displayIndex = currentIndex + 1
        val total = questions.size
        binding.progressTitle.text = getString(
            com.hf.baselib.R.string.shudong_mbti_question_no,
            displayIndex
        )
        // The span colours as many leading characters as displayIndex has digits, two for question
        // 12, which marks the current number when the formatted text begins with it.
        binding.progress.text = SpannableString(
            getString(com.hf.baselib.R.string.shudong_mbti_progress, displayIndex, total)
        ).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ShuDongMbtiActivity,
                        com.hf.baselib.R.color.shudong_mbti_progress_current
                    )
                ),
                0,
                displayIndex.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // For question 3 of 20 the bar reads 3/20, so it counts the question being shown, not the
        // ones already answered.
        binding.progressBar.max = total
        binding.progressBar.progress = displayIndex
        binding.question.text = question.questionText
        binding.optionA.text = getString(com.hf.baselib.R.string.shudong_mbti_option_format, optionACode, optionA.text)
        binding.optionB.text = getString(com.hf.baselib.R.string.shudong_mbti_option_format, optionBCode, optionB.text)
        // Both buttons are reset to the default background, which clears the highlight left by the
        // previous choice.
        binding.optionA.background = ContextCompat.getDrawable(
            this,
            R.drawable.shudong_bg_mbti_option_default
        )
        binding.optionB.background = ContextCompat.getDrawable(
            this,
            R.drawable.shudong_bg_mbti_option_default
        )
    }

    private fun chooseOption(code: String, isOptionA: Boolean) {
        // Ignores taps while a previous choice is pending, when the code is blank, or when there
        // is no current question.
        if (answering || code.isBlank() || currentIndex !in questions.indices) return
        answering = true
        binding.optionA.background = ContextCompat.getDrawable(
            this,
            if (isOptionA) R.drawable.shudong_bg_mbti_option_selected
            else R.drawable.shudong_bg_mbti_option_default
        )
        binding.optionB.background = ContextCompat.getDrawable(
            this,
            if (isOptionA) R.drawable.shudong_bg_mbti_option_default
            else R.drawable.shudong_bg_mbti_option_selected
        )

        // The delay keeps the selected highlight visible for a moment before advancing;
        // currentIndex cannot change meanwhile because the answering flag blocks further choices.
        lifecycleScope.launch {
            delay(OPTION_FEEDBACK_DURATION_MS)
            answers[questions[currentIndex].questionId] = code
            // On the last question the whole answer map is submitted; the flag is cleared first,
            // so after SubmitFailed the last question can be answered again and its entry is
            // overwritten.
            if (currentIndex == questions.lastIndex) {
                answering = false
                viewModel.submit(questionVersion, answers)
            } else {
                currentIndex += 1
                answering = false
                showCurrentQuestion()
            }
        }
    }

    private fun restartQuiz() {
        // Restart is ignored while the view model is in any state other than IDLE.
        if (viewModel.busyState.value != ShuDongMbtiBusyState.IDLE) return
        answers.clear()
        currentIndex = 0
        answering = false
        viewModel.loadEntry(true)
    }

    private fun showResult(result: ShuDongMbtiResult) {
        with(binding) {
            loading.isVisible = false
            error.isVisible = false
            resultBackground.isVisible = true
            questionGroup.isVisible = false
            resultGroup.isVisible = true

            resultType.text = result.resultCode
            resultName.text = result.resultName
            resultSummary.text = result.summary.ifBlank {
                getString(com.hf.baselib.R.string.shudong_mbti_result_hint)
            }

            // Fills up to four keyword tags and hides a tag whose keyword is missing or blank;
            // keywords ["x",""] show tag1 only.
            listOf(tag1, tag2, tag3, tag4).forEachIndexed { index, textView ->
                val tag = result.keywords.getOrNull(index)?.takeIf { it.isNotBlank() }
                textView.isVisible = tag != null
                textView.text = tag.orEmpty()
            }

            // The trait list is handed to the adapter as received.
            traitAdapter.submitTraits(result.traits)
        }
    }

    /**
     * A valid entry has a non-blank version, at least one question, a matching questionTotal when
     * that value is positive, unique non-blank ids, and exactly options A and B on every question.
     */
    private fun isValidEntry(
        entry: ShuDongMbtiEntry,
        sortedQuestions: List<ShuDongMbtiQuestion>
    ): Boolean {
        if (entry.questionVersion.isBlank() || sortedQuestions.isEmpty()) return false
        // A questionTotal of 0 or below skips the count check.
        if (entry.questionTotal > 0 && entry.questionTotal != sortedQuestions.size) return false

        val questionIds = sortedQuestions.map { it.questionId }
        if (questionIds.any { it.isBlank() }) return false
        if (questionIds.distinct().size != sortedQuestions.size) return false
        return sortedQuestions.all { question ->
            val codes = question.options.map { it.code.uppercase() }
            // ["a","B"] passes after uppercasing, while ["A","A"] fails because B is missing and
            // ["A","B","C"] fails on size.
            codes.size == 2 && codes.containsAll(listOf("A", "B"))
        }
    }

    private fun renderBusyState(state: ShuDongMbtiBusyState) {
        // Any state other than IDLE shows loading and hides every other panel; on IDLE only
        // loading is hidden, and the content or event handlers decide what appears next.
        val busy = state != ShuDongMbtiBusyState.IDLE
        binding.loading.isVisible = busy
        if (!busy) return
        binding.resultBackground.isVisible = false
        binding.questionGroup.isVisible = false
        binding.resultGroup.isVisible = false
        binding.error.isVisible = false
    }

    private fun showError(message: String) {
        binding.loading.isVisible = false
        binding.resultBackground.isVisible = false
        binding.questionGroup.isVisible = false
        binding.resultGroup.isVisible = false
        binding.error.isVisible = true
        // A blank message shows no toast, but the error panel is still shown.
        if (message.isNotBlank()) {
            Toaster.show(message)
        }
    }

    private fun handleEvent(event: ShuDongMbtiEvent) {
        when (event) {
            is ShuDongMbtiEvent.LoadFailed -> showError(event.text)
            is ShuDongMbtiEvent.SubmitFailed -> {
                binding.loading.isVisible = false
                binding.error.isVisible = false
                binding.resultBackground.isVisible = false
                binding.resultGroup.isVisible = false
                binding.questionGroup.isVisible = true
                showCurrentQuestion()
                // The view model's text is used unless it is blank, in which case a local fallback
                // string is shown.
                Toaster.show(event.text.ifBlank { getString(com.hf.baselib.R.string.shudong_error_mbti_submit) })
            }
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel: 15dp at density 2.75 gives 41.25 + 0.5, which truncates to
        // 41.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private companion object {
        /**
         * Length in milliseconds of the selected-option highlight before the quiz advances or
         * submits.
         */
        const val OPTION_FEEDBACK_DURATION_MS = 250L
    }
}
