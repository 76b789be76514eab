/*
 * Shows a fortune for one zodiac value and handles switching to another value. initData starts
 * collecting the view model's UI state and one-shot events, then calls loadFortune. renderState
 * shows exactly one of the loading, error or content panels. For content, bindFortune fills the
 * header, four status rows with star meters, two advice rows and six lucky items. The zodiac field
 * is state shared by two methods: bindFortune writes it from each content state, and
 * showZodiacDialog reads it both to preselect a value and to skip a reload when that same value is
 * picked again.
 */
package com.fv.live.shudong.activity

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.shudong.R
import com.fv.live.shudong.bean.ShuDongFortune
import com.fv.live.shudong.bean.ShuDongFortuneLuckyItem
import com.fv.live.shudong.bean.ShuDongFortuneStatusItem
import com.fv.live.shudong.databinding.ActivityShudongLuckBinding
import com.fv.live.shudong.databinding.ItemShudongLuckAdviceBinding
import com.fv.live.shudong.databinding.ItemShudongLuckGuideBinding
import com.fv.live.shudong.databinding.ItemShudongLuckStatusBinding
import com.fv.live.shudong.statistic.ShuDongStatisticReporter
import com.fv.live.shudong.viewmodel.ShuDongLuckEvent
import com.fv.live.shudong.viewmodel.ShuDongLuckUiState
import com.fv.live.shudong.viewmodel.ShuDongLuckViewModel
import com.fv.live.shudong.widget.ShuDongZodiacDialog
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.imageload.HFImageView
import com.hjq.toast.Toaster

@Route(path = "/shudong/LuckActivity")
class ShuDongLuckActivity : BaseViewBindingActivity<ActivityShudongLuckBinding>() {

    /**
     * Created lazily on first access, which happens in initData. It is scoped to this activity
     * through ViewModelProvider.
     */
    private val viewModel: ShuDongLuckViewModel by lazy {
        ViewModelProvider(this)[ShuDongLuckViewModel::class.java]
    }
    /**
     * Holds the zodiac of the last bound fortune, always in 1..MAX_ZODIAC. Until the first content
     * state arrives it stays DEFAULT_ZODIAC, so a dialog opened before then preselects 1.
     */
    private var zodiac = DEFAULT_ZODIAC

    private fun getEmptyValue(): String {
        return getString(com.hf.baselib.R.string.shudong_luck_empty_value)
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
     * 11dp at density 2.75 gives 30.25 + 0.5 = 30.75, which becomes 30.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun bindAdvice(
        binding: ItemShudongLuckAdviceBinding,
        title: String,
        description: String,
        icon: String
    ) {
        binding.title.text = title
        // A blank description, including one joined from an empty list, shows the shared
        // placeholder instead.
        binding.description.text = description.ifBlank { getEmptyValue() }
        binding.icon.loadIcon(icon)
    }

    private fun bindLuckyItem(
        binding: ItemShudongLuckGuideBinding,
        item: ShuDongFortuneLuckyItem,
        defaultIcon: Int = 0
    ) {
        binding.title.text = item.title
        binding.value.text = item.value.ifBlank { getEmptyValue() }
        binding.icon.loadIcon(item.icon, defaultIcon)
    }

    /**
     * A URL takes precedence over the fallback resource. Clearing the drawable in the last case
     * stops an icon from an earlier fortune staying visible when the view is bound again.
     */
    private fun HFImageView.loadIcon(url: String, defaultIcon: Int = 0) {
        when {
            url.isNotBlank() -> setImageURI(url)
            defaultIcon != 0 -> setImageResource(defaultIcon)
            else -> setImageDrawable(null)
        }
    }

    private fun bindStatus(binding: ItemShudongLuckStatusBinding, item: ShuDongFortuneStatusItem) {
        binding.title.text = item.title
        binding.description.text = item.text
        binding.icon.loadIcon(item.icon)
        // bindStatus runs on every content state, so the old stars must be removed first.
        // Otherwise each render would add five more.
        binding.stars.removeAllViews()
        // Stars are tinted as active by index. With stars = 3, indices 0 to 2 are primary and 3 to
        // 4 are inactive. A value of 7 clamps to 5, and a negative value clamps to 0, which leaves
        // all stars inactive.
        repeat(STAR_COUNT) { index ->
            binding.stars.addView(
                ImageView(this).apply {
                    setImageResource(R.drawable.shudong_luck_star)
                    imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@ShuDongLuckActivity,
                            if (index < item.stars.coerceIn(0, STAR_COUNT)) {
                                com.hf.baselib.R.color.shudong_text_primary
                            } else {
                                com.hf.baselib.R.color.shudong_luck_star_inactive
                            }
                        )
                    )
                },
                LinearLayout.LayoutParams(dpToPx(11), dpToPx(11)).apply {
                    // Only the gaps between stars get a margin, so a row is 5 × 11 + 4 × 2 = 63dp
                    // wide.
                    if (index > 0) {
                        marginStart = dpToPx(2)
                    }
                }
            )
        }
    }

    private fun bindFortune(fortune: ShuDongFortune) {
        // Out-of-range values such as 0 or 13 fall back to 1. This keeps the dialog's preselection
        // inside 1..12.
        zodiac = fortune.zodiac.takeIf { it in 1..MAX_ZODIAC } ?: DEFAULT_ZODIAC
        binding.date.text = getString(
            com.hf.baselib.R.string.shudong_luck_date_format,
            fortune.dateText,
            fortune.weekdayText
        )
        binding.zodiacName.text = fortune.zodiacName
        // U+FE0E is the Unicode text variation selector. It asks for text-style rather than
        // emoji-style rendering of the preceding symbol.
        binding.zodiacSymbol.text = "${fortune.zodiacSymbol}${TEXT_VARIATION_SELECTOR}"
        binding.keyword.text = fortune.keyword
        // The score is clamped before display, so 130 shows "100" and -5 shows "0".
        binding.score.text = fortune.score.coerceIn(0, 100).toString()
        binding.summary.text = fortune.summary
        bindStatus(binding.workStatus, fortune.status.workStudy)
        bindStatus(binding.loveStatus, fortune.status.love)
        bindStatus(binding.wealthStatus, fortune.status.wealth)
        bindStatus(binding.interpersonalStatus, fortune.status.interpersonal)
        bindAdvice(
            binding = binding.doAdvice,
            title = fortune.advice.doTitle,
            description = fortune.advice.`do`.joinToString(getString(com.hf.baselib.R.string.shudong_luck_list_separator)),
            icon = fortune.advice.doIcon
        )
        bindAdvice(
            binding = binding.dontAdvice,
            title = fortune.advice.dontTitle,
            description = fortune.advice.dont.joinToString(getString(com.hf.baselib.R.string.shudong_luck_list_separator)),
            icon = fortune.advice.dontIcon
        )
        bindLuckyItem(binding.luckyColor, fortune.lucky.color)
        bindLuckyItem(binding.luckyItem, fortune.lucky.item)
        bindLuckyItem(binding.luckyTime, fortune.lucky.time)
        bindLuckyItem(binding.luckyDirection, fortune.lucky.direction)
        bindLuckyItem(binding.luckyNumber, fortune.lucky.number)
        // The flower is the only lucky item with a fallback drawable. The others clear their icon
        // when the URL is blank.
        bindLuckyItem(binding.luckyFlower, fortune.lucky.flower, R.drawable.shudong_luck_flower_fallback)
    }

    override fun initData() {
        viewModel.uiState.collectWithLifecycle(this, ::renderState)
        viewModel.event.collectWithLifecycle(this) { event ->
            when (event) {
                is ShuDongLuckEvent.SwitchFailed -> {
                    // A blank failure message falls back to the generic switch-failed string.
                    Toaster.show(event.message.ifBlank {
                        getString(com.hf.baselib.R.string.shudong_luck_switch_failed)
                    })
                }
            }
        }
        // The initial load passes no zodiac. Later switches pass the chosen value from
        // showZodiacDialog.
        viewModel.loadFortune()
    }

    /**
     * Each branch sets the visibility of all three panels, so the result does not depend on which
     * state was shown before.
     */
    private fun renderState(state: ShuDongLuckUiState) {
        when (state) {
            ShuDongLuckUiState.Loading -> {
                binding.contentScroller.visibility = View.GONE
                binding.error.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
            }
            is ShuDongLuckUiState.Error -> {
                binding.contentScroller.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.error.visibility = View.VISIBLE
                binding.error.text = state.message.ifBlank {
                    getString(com.hf.baselib.R.string.shudong_luck_load_failed)
                }
            }
            is ShuDongLuckUiState.Content -> {
                binding.loading.visibility = View.GONE
                binding.error.visibility = View.GONE
                binding.contentScroller.visibility = View.VISIBLE
                // While a switch is in progress, the button is disabled and dimmed to 0.6. This
                // blocks opening another dialog, while the previous fortune stays bound and
                // visible.
                binding.zodiacButton.isEnabled = !state.switching
                binding.zodiacButton.alpha = if (state.switching) SWITCHING_ALPHA else 1f
                bindFortune(state.fortune)
            }
        }
    }

    override fun initView() {
        ShuDongStatisticReporter.reportLuckShow()
        binding.toolbar.title.setText(com.hf.baselib.R.string.shudong_luck_title)
        binding.toolbar.back.apply {
            setImageResource(R.drawable.shudong_mbti_back)
            // Clearing the tint lets the back drawable show its own colors.
            imageTintList = null
            setPadding(dpToPx(15), dpToPx(9), dpToPx(7), dpToPx(9))
            contentDescription = getString(com.hf.baselib.R.string.shudong_back)
            setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
        }
        // Tapping the error text acts as a retry.
        binding.error.setOnClickListener {
            Tracker.onClick(it)
            viewModel.loadFortune()
        }
        binding.zodiacButton.setOnClickListener {
            Tracker.onClick(it)
            showZodiacDialog()
        }
        // Shift the header background up by the status bar height so it extends behind it.
        val initializeHeaderOffset = {
            val statusBarTop = ViewCompat.getRootWindowInsets(binding.root)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())
                ?.top
                ?: 0
            binding.headerBackground.translationY = -statusBarTop.toFloat()
        }
        // Root insets are read only once the root has been laid out. If layout is already done
        // with nothing pending, the offset is applied now; otherwise it waits for the next layout
        // pass. When no insets are available, the offset is 0.
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            initializeHeaderOffset()
        } else {
            binding.root.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before applying the offset. This makes it
                        // one-shot, so later relayouts do not recompute the offset.
                        view.removeOnLayoutChangeListener(this)
                        initializeHeaderOffset()
                    }
                }
            )
        }
    }

    private fun showZodiacDialog() {
        ShuDongZodiacDialog(this, zodiac) { selectedZodiac ->
            if (selectedZodiac != zodiac) {
                viewModel.loadFortune(selectedZodiac)
            }
        }.show()
    }

    /**
     * MAX_ZODIAC bounds the accepted zodiac range in bindFortune. STAR_COUNT fixes the length of
     * each star meter.
     */
    companion object {
        private const val DEFAULT_ZODIAC = 1
        private const val MAX_ZODIAC = 12
        private const val STAR_COUNT = 5
        private const val SWITCHING_ALPHA = 0.6f
        private const val TEXT_VARIATION_SELECTOR = "\uFE0E"
    }
}
