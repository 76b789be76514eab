/*
 * Lets the user pick a post visibility (four options) and a reply rule (two options), then hands
 * the choice back as an activity result. In full mode, Save sends the values to
 * ShuDongViewModel.savePrivacy and waits for a PrivacySaved event before finishing, and a Message
 * event re-enables Save. In single-post mode the reply section is hidden and Save returns the
 * checked post value at once, without the view model. The radio buttons are built in code from
 * value/label pairs and stored in maps keyed by option value. Those maps are used both to
 * pre-check the values from the intent and to read back the checked value.
 */
package com.fv.live.shudong.activity

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.bean.ShuDongEvent
import com.fv.live.shudong.databinding.ActivityShudongPrivacyBinding
import com.fv.live.shudong.databinding.ItemShudongRadioBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.DensityUtil
import com.hjq.toast.Toaster

@Route(path = "/shudong/PrivacyActivity")
class ShuDongPrivacyActivity : BaseViewBindingActivity<ActivityShudongPrivacyBinding>() {

    companion object {
        const val EXTRA_POST_VISIBILITY = "postVisibility"
        const val EXTRA_REPLY_VISIBILITY = "replyVisibility"
        const val EXTRA_SINGLE_POST_MODE = "singlePostMode"
    }

    @Autowired(name = EXTRA_SINGLE_POST_MODE)
    @JvmField
    var singlePostMode: Boolean = false

    /**
     * The values 1 to 4 match the keys given to bindOptions for postGroup. A value outside that
     * range pre-checks no button, and Save then falls back to 1.
     */
    @Autowired(name = EXTRA_POST_VISIBILITY)
    @JvmField
    var postVisibility: Int = 1

    @Autowired(name = EXTRA_REPLY_VISIBILITY)
    @JvmField
    var replyVisibility: Int = 1

    /**
     * Resolved on first use, scoped to this activity.
     */
    private val viewModel: ShuDongViewModel by lazy {
        ViewModelProvider(this).get(ShuDongViewModel::class.java)
    }

    /** 记录「发帖可见性」的各选项 value -> button */
    private val postButtons = linkedMapOf<Int, RadioButton>()

    /** 记录「回复规则」的各选项 value -> button */
    private val replyButtons = linkedMapOf<Int, RadioButton>()

    /** 最近一次提交保存的值 */
    private var savingPostVisibility: Int = 1
    private var savingReplyVisibility: Int = 1

    override fun initView() {
        // Must run before singlePostMode is read below; otherwise the statistics call and
        // applySinglePostLayout see only the defaults.
        ARouter.getInstance().inject(this)
        if (singlePostMode) {
            ShuDongStatisticReporter.reportSinglePrivacySettingShow()
        } else {
            ShuDongStatisticReporter.reportPrivacySettingShow()
        }
        binding.toolbar.title.setText(R.string.shudong_privacy_title)
        binding.toolbar.back.setOnClickListener { onCloseClick(it) }
        applySinglePostLayout()

        // 选项列表由代码逐项构造；选项复用项样式
        bindOptions(
            binding.postGroup, listOf(
                1 to getString(R.string.shudong_privacy_self_option),
                2 to getString(R.string.shudong_privacy_mutual_option),
                3 to getString(R.string.shudong_privacy_followers_option),
                4 to getString(R.string.shudong_privacy_public_option),
            ), postButtons
        )
        // The reply group is filled even in single-post mode, where it is hidden, so replyButtons
        // is never empty.
        bindOptions(
            binding.replyGroup, listOf(
                1 to getString(R.string.shudong_reply_both_option),
                2 to getString(R.string.shudong_reply_people_option),
            ), replyButtons
        )
        // 回填当前设置
        postButtons[postVisibility]?.isChecked = true
        // With no matching key the safe call does nothing, and the group starts with nothing
        // checked.
        replyButtons[replyVisibility]?.isChecked = true

        binding.save.setOnClickListener { onSaveClick(it) }
    }

    override fun initData() {
        viewModel.event.collectWithLifecycle(this) {
            when (it) {
                ShuDongEvent.PrivacySaved -> {
                    // Returns the values passed to savePrivacy, not whichever buttons are checked
                    // when the event arrives.
                    Toaster.show(R.string.shudong_privacy_saved)
                    finishWithResult(savingPostVisibility, savingReplyVisibility)
                }

                is ShuDongEvent.Message -> {
                    // Restores the Save button so the user can retry; a blank message text falls
                    // back to the event's string resource.
                    setSaving(false)
                    Toaster.show(it.text.ifBlank { getString(it.fallbackRes) })
                }

                else -> {}
            }
        }
    }

    /** 关闭页面 */
    fun onCloseClick(view: View) {
        Tracker.onClick(view)
        finish()
    }

    /** 保存隐私设置 */
    fun onSaveClick(view: View) {
        Tracker.onClick(view)
        // Falls back to 1 when no post option is checked.
        val selectedPostVisibility = getCheckedValue(postButtons, 1)
        if (singlePostMode) {
            // The reply value is the one injected from the intent, passed through unchanged.
            finishWithResult(selectedPostVisibility, replyVisibility)
        } else {
            // Disables Save until the view model answers, so repeated taps cannot submit twice.
            setSaving(true)
            // The values are stored before the call so the PrivacySaved handler can report them.
            savingPostVisibility = selectedPostVisibility
            savingReplyVisibility = getCheckedValue(replyButtons, 1)
            viewModel.savePrivacy(savingPostVisibility, savingReplyVisibility)
        }
    }

    private fun bindOptions(
        group: RadioGroup,
        options: List<Pair<Int, String>>,
        target: MutableMap<Int, RadioButton>,
    ) {
        // Inflating with the group as parent but not attaching gives the button
        // RadioGroup.LayoutParams, which the topMargin cast depends on.
        options.forEachIndexed { index, option ->
            val button = ItemShudongRadioBinding.inflate(LayoutInflater.from(this), group, false).root
            // Each button gets a distinct id, which RadioGroup uses to track the checked child.
            button.id = View.generateViewId()
            button.text = buildOptionLabel(option.second)
            // Only the first option has no top margin, so options after it sit 7dp apart.
            if (index > 0) {
                (button.layoutParams as RadioGroup.LayoutParams).topMargin = DensityUtil.dip2px(7F)
            }
            group.addView(button)
            // A repeated value key would replace the earlier button in the map, although both
            // would stay in the group.
            target[option.first] = button
        }
    }

    /**
     * Uses the same extra names that are injected, so a caller can feed the result straight back
     * into this screen.
     */
    private fun finishWithResult(postVisibility: Int, replyVisibility: Int) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(EXTRA_POST_VISIBILITY, postVisibility)
                .putExtra(EXTRA_REPLY_VISIBILITY, replyVisibility),
        )
        finish()
    }

    private fun getCheckedValue(map: Map<Int, RadioButton>, default: Int): Int {
        // The linked map keeps option order, so the first checked entry in that order wins; the
        // default is returned when none is checked.
        return map.entries.firstOrNull { it.value.isChecked }?.key ?: default
    }

    private fun setSaving(loading: Boolean) {
        binding.save.isEnabled = !loading
        binding.save.alpha = if (loading) 0.6f else 1f
        binding.save.setText(if (loading) R.string.shudong_saving_privacy else R.string.shudong_save_privacy)
    }

    /**
     * Does nothing outside single-post mode. The two margin casts assume the title and Save button
     * sit directly in a LinearLayout.
     */
    private fun applySinglePostLayout() {
        if (!singlePostMode) return
        binding.privacyHelp.visibility = View.GONE
        binding.privacyRules.visibility = View.GONE
        binding.replyVisibilityTitle.visibility = View.GONE
        binding.replyGroup.visibility = View.GONE
        binding.aiPrivateTip.visibility = View.GONE
        binding.postVisibilityTitle.setText(R.string.shudong_single_post_visibility)
        (binding.postVisibilityTitle.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtil.dip2px(1F)
        binding.save.setText(R.string.shudong_save_single_privacy)
        (binding.save.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtil.dip2px(60F)
    }

    /**
     * Styles the text before the first newline as a title and the text after it as a hint. For
     * "AB\nCDE", separatorIndex is 2: indices 0 to 2 get 13dp medium primary text, and 3 to 5 get
     * 11dp regular hint-coloured text. The newline itself gets no span. Without a newline,
     * separatorIndex equals the length, so the whole label is styled as a title.
     */
    private fun buildOptionLabel(label: String): SpannableString {
        val separatorIndex = label.indexOf('\n').let { if (it < 0) label.length else it }
        return SpannableString(label).apply {
            // The true flag makes the size dip, not pixels.
            setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                separatorIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                TypefaceSpan("sans-serif-medium"),
                0,
                separatorIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@ShuDongPrivacyActivity, R.color.shudong_text_primary)),
                0,
                separatorIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Skipped when there is no newline, because there is no hint text to style.
            if (separatorIndex < label.length) {
                setSpan(
                    AbsoluteSizeSpan(11, true),
                    separatorIndex + 1,
                    label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    TypefaceSpan("sans-serif"),
                    separatorIndex + 1,
                    label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@ShuDongPrivacyActivity,
                            R.color.shudong_privacy_text_hint,
                        ),
                    ),
                    separatorIndex + 1,
                    label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
}
