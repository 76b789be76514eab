/*
 * Renders a voice tone result card from a VoiceToneCard: bind fills the inflated layout, picks
 * female or male resources from the gender value, and rebuilds the keyword rows and score tiles on
 * each call. A share flag switches the card to an export form: it sets a fixed minimum height and
 * shows the brand, and it hides the audio controls and clears the avatar, nickname and figure
 * image. applyBackdrop gives any view a gradient and decoration background, and playback shows the
 * playing state on the play button. onMeasure resizes the figure slot and its caption from the
 * offered width before the children are measured, and every size goes through dpToPx.
 */
package com.hf.baselib.widget.voicetone

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.bean.VoiceToneCard
import com.hf.baselib.databinding.ViewVoiceToneResultBinding

import java.util.Locale

import kotlin.jvm.JvmOverloads

class VoiceToneResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set, so the layout's views become children of this FrameLayout
     * and are reached through this binding.
     */
    val binding = ViewVoiceToneResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gender 0 selects the female colours and decoration; any other value falls back to the male
     * set. Each call replaces the target's background with a new drawable instance.
     */
    fun applyBackdrop(target: View, gender: Int) {
        val topColor = if (gender == 0) R.color.voice_tone_female_background_top else R.color.voice_tone_male_background_top
        val middleColor = if (gender == 0) R.color.voice_tone_female_background_middle else R.color.voice_tone_male_background_middle
        target.background = object : Drawable() {
            private val paint = Paint()
            private val decoration = ContextCompat.getDrawable(
                context,
                if (gender == 0) {
                    R.drawable.voice_tone_card_decoration_female
                } else {
                    R.drawable.voice_tone_card_decoration
                }
            )

            // Fills the bounds with the gradient paint, then draws the decoration 21dp past each
            // side and a fixed 319dp tall from the top, not tied to the view's height. Bounds are
            // reset on every draw, so width changes are picked up without extra bookkeeping.
            override fun draw(canvas: Canvas) {
                canvas.drawRect(bounds, paint)
                decoration?.setBounds(
                    -dpToPx(21),
                    0,
                    bounds.width() + dpToPx(21),
                    dpToPx(319)
                )
                decoration?.draw(canvas)
            }

            // Alpha and colour filter reach only the gradient paint; the decoration keeps its own.
            override fun setAlpha(alpha: Int) {
                paint.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                paint.colorFilter = colorFilter
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int = PixelFormat.OPAQUE

            // The gradient spans the full height, so it is rebuilt whenever the bounds change.
            // CLAMP keeps the end colours beyond the first and last stops.
            override fun onBoundsChange(bounds: Rect) {
                super.onBoundsChange(bounds)
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    bounds.height().toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, topColor),
                        ContextCompat.getColor(context, middleColor),
                        ContextCompat.getColor(context, R.color.white)
                    ),
                    floatArrayOf(0f, 0.6923077f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    /**
     * Safe to call repeatedly on the same view because every state is set explicitly, including
     * resets such as minimumHeight 0, cleared text and images, and removal of earlier keyword and
     * score views. A rebind never keeps parts of a previous card.
     */
    fun bind(
        card: VoiceToneCard,
        nickname: String?,
        avatar: String?,
        share: Boolean = false,
        play: (() -> Unit)? = null
    ) {
        // Resetting to 0 outside share mode undoes an earlier share bind.
        minimumHeight = if (share) dpToPx(689) else 0
        binding.cardBackground.setImageResource(
            if (card.voiceGender == 0) {
                R.drawable.voice_tone_card_female
            } else {
                R.drawable.voice_tone_card_male
            }
        )
        // Audio UI appears only when all three hold: not sharing, a play callback is given, and
        // audioUrl has non-whitespace text. Nickname and avatar follow the same flag, so they are
        // blanked whenever the audio row is hidden.
        val hasAudio = !share && play != null && !card.audioUrl.isNullOrBlank()
        binding.nickname.text = if (hasAudio) nickname.orEmpty() else ""
        binding.avatar.setImageURI(if (hasAudio) avatar.orEmpty() else "")
        val titleStart = if (card.voiceGender == 0) {
            R.color.voice_tone_female_title_start
        } else {
            R.color.voice_tone_male_title_start
        }
        val titleEnd = if (card.voiceGender == 0) {
            R.color.voice_tone_female_title_end
        } else {
            R.color.voice_tone_male_title_end
        }
        // The horizontal gradient spans the view's width, so it needs a measured width. If the
        // view is laid out with no pending layout, the shader is applied at once. Otherwise a
        // layout listener applies it on the next layout.
        listOf(binding.timbre, binding.timbreEn, binding.keywordsTitle).forEach { view ->
            if (view.isLaidOut && !view.isLayoutRequested) {
                view.paint.shader = LinearGradient(
                    0f,
                    0f,
                    view.width.toFloat(),
                    0f,
                    ContextCompat.getColor(context, titleStart),
                    ContextCompat.getColor(context, titleEnd),
                    Shader.TileMode.CLAMP
                )
                view.invalidate()
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        changedView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the shader is built once, not on every later layout
                        // pass.
                        changedView.removeOnLayoutChangeListener(this)
                        view.paint.shader = LinearGradient(
                            0f,
                            0f,
                            view.width.toFloat(),
                            0f,
                            ContextCompat.getColor(context, titleStart),
                            ContextCompat.getColor(context, titleEnd),
                            Shader.TileMode.CLAMP
                        )
                        view.invalidate()
                    }
                })
            }
        }
        // Each title shrinks from 43sp down to 28sp in 1sp steps to fit its bounds.
        listOf(binding.timbre, binding.timbreEn).forEach { view ->
            view.setAutoSizeTextTypeUniformWithConfiguration(28, 43, 1, TypedValue.COMPLEX_UNIT_SP)
        }
        binding.timbre.text = card.mainTimbre.orEmpty()
        binding.timbreEn.text = card.mainTimbreEn.orEmpty()
        // A blank English title is removed from layout rather than left as empty space.
        binding.timbreEn.visibility = if (card.mainTimbreEn.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.introduction.text = card.introduction.orEmpty()
        binding.cp.text = context.getString(R.string.voice_tone_cp, card.bestCp.orEmpty())
        binding.cp.setBackgroundResource(
            if (card.voiceGender == 0) {
                R.drawable.voice_tone_cp_female
            } else {
                R.drawable.voice_tone_cp_male
            }
        )
        binding.cp.setPadding(dpToPx(44), 0, dpToPx(7), 0)
        binding.cp.visibility = if (card.bestCp.isNullOrBlank()) View.GONE else View.VISIBLE
        // figure is hidden outright without an image URL, while figureSpace only turns INVISIBLE.
        // It keeps the width set in onMeasure, so the surrounding layout does not shift.
        binding.figure.visibility = if (card.imgUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.figureSpace.visibility = if (card.imgUrl.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.figurePanel.setBackgroundResource(
            if (card.voiceGender == 0) {
                R.drawable.voice_tone_figure_panel_female
            } else {
                R.drawable.voice_tone_figure_panel_male
            }
        )
        binding.figurePortraitPanel.setBackgroundResource(
            if (card.voiceGender == 0) {
                R.drawable.voice_tone_figure_portrait_female
            } else {
                R.drawable.voice_tone_figure_portrait_male
            }
        )
        // Only the female variant tints the stars; null removes a tint left by an earlier female
        // bind.
        binding.figureStars.imageTintList = if (card.voiceGender == 0) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.voice_tone_figure_portrait_female))
        } else {
            null
        }
        // In share mode the image is cleared even when imgUrl is set, while visibility still
        // follows imgUrl.
        binding.figure.setImageURI(if (share) "" else card.imgUrl.orEmpty())
        // Cleared before rebuilding so repeated binds do not stack rows.
        binding.keywords.removeAllViews()
        val keywordBackgrounds = intArrayOf(
            R.color.voice_tone_keyword_bg_1,
            R.color.voice_tone_keyword_bg_2,
            R.color.voice_tone_keyword_bg_3,
            R.color.voice_tone_keyword_bg_4
        )
        val keywordTextColors = intArrayOf(
            R.color.voice_tone_keyword_text_1,
            R.color.voice_tone_keyword_text_2,
            R.color.voice_tone_keyword_text_3,
            R.color.voice_tone_keyword_text_4
        )
        // Blank labels are dropped before indexing, so the colour cycle counts only shown rows.
        // With four colours, the fifth shown row uses index 4 % 4 = 0 and repeats the first
        // colours.
        card.secondaryTimbres.orEmpty()
            .filter { !it.label.isNullOrBlank() }
            .forEachIndexed { index, secondary ->
                val item = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dpToPx(9), 0, dpToPx(9), 0)
                    background = GradientDrawable().apply {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                keywordBackgrounds[index % keywordBackgrounds.size]
                            )
                        )
                        cornerRadius = dpToPx(24).toFloat()
                    }
                }
                // The label has zero width and weight 1, so it takes whatever the percentage
                // leaves and is ellipsized to one line; a long label cannot push the percentage
                // out.
                item.addView(
                    TextView(context).apply {
                        text = secondary.label
                        textSize = 11f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(ContextCompat.getColor(context, R.color.voice_tone_ink))
                    },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                )
                // 0, 100 and any value outside 1..99 are omitted, and the row then shows only the
                // label.
                if (secondary.matchPercent in 1..99) {
                    item.addView(
                        TextView(context).apply {
                            text = context.getString(R.string.voice_tone_percent, secondary.matchPercent)
                            textSize = 11f
                            typeface = ResourcesCompat.getFont(
                                context,
                                R.font.mf_yuan_hei_noncommercial_regular
                            )
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    keywordTextColors[index % keywordTextColors.size]
                                )
                            )
                        }
                    )
                }
                // Each row is 33dp tall with a 9dp gap below it.
                binding.keywords.addView(
                    item,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(33)).apply {
                        bottomMargin = dpToPx(9)
                    }
                )
            }
        binding.scores.removeAllViews()
        // A missing score, or a null scores object, drops its entry. Between zero and three tiles
        // are built, always in the order romance, heartbeat, charm.
        val scoreEntries = listOf(
            R.string.voice_tone_romance to card.scores?.romance,
            R.string.voice_tone_heartbeat to card.scores?.heartbeat,
            R.string.voice_tone_charm to card.scores?.charm
        ).mapNotNull { (labelId, value) ->
            value?.let { labelId to it }
        }
        // Background and label colour are chosen from the label id; the else branches serve charm,
        // the only remaining case.
        scoreEntries.forEachIndexed { index, (labelId, value) ->
            val background = when (labelId) {
                R.string.voice_tone_romance -> R.drawable.voice_tone_romance_decoration
                R.string.voice_tone_heartbeat -> R.drawable.voice_tone_heartbeat_decoration
                else -> R.drawable.voice_tone_charm_decoration
            }
            val labelColor = when (labelId) {
                R.string.voice_tone_romance -> R.color.voice_tone_romance_text
                R.string.voice_tone_heartbeat -> R.color.voice_tone_heartbeat_text
                else -> R.color.voice_tone_charm_text
            }
            // Locale.US keeps a dot as the decimal separator on any device locale; one decimal
            // place rounds, so 7.46 becomes 7.5.
            val scoreText = String.format(Locale.US, "%.1f", value)
            binding.scores.addView(
                TextView(context).apply {
                    setBackgroundResource(background)
                    val text = context.getString(
                        R.string.voice_tone_score,
                        scoreText,
                        context.getString(labelId)
                    )
                    // The colour span starts one character after the formatted score and runs to
                    // the end; with 7.5 it starts at index 4. It covers exactly the label only if
                    // the score string puts the score first, followed by one separator character.
                    this.text = SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, labelColor)),
                            scoreText.length + 1,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    textSize = 18f
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    includeFontPadding = false
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    setPadding(0, dpToPx(17), 0, 0)
                    // Extra 11dp line spacing separates the score and label lines inside the 91dp
                    // tile.
                    setLineSpacing(dpToPx(11).toFloat(), 1f)
                    setTextColor(ContextCompat.getColor(context, R.color.voice_tone_ink))
                },
                LinearLayout.LayoutParams(0, dpToPx(91), 1f).apply {
                    if (index < scoreEntries.lastIndex) {
                        marginEnd = dpToPx(9)
                    }
                }
            )
        }
        // Hides the row when no score survived the null filter.
        binding.scores.visibility = if (binding.scores.childCount == 0) View.GONE else View.VISIBLE
        binding.brand.visibility = if (share) View.VISIBLE else View.GONE
        binding.userAudio.visibility = if (hasAudio) View.VISIBLE else View.GONE
        binding.play.text = context.getString(R.string.voice_tone_play_seconds, card.duration)
        binding.play.visibility = if (hasAudio) View.VISIBLE else View.GONE
        // Without audio the listener is set to null, dropping any callback from an earlier bind.
        binding.play.setOnClickListener(if (hasAudio) {
            View.OnClickListener { clicked ->
                Tracker.onClick(clicked)
                play?.invoke()
            }
        } else {
            null
        })
    }

    /**
     * Truncates rather than rounds: at density 2.625, 21dp gives 55.125 and becomes 55px.
     */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * The figure slot is the offered width minus 74dp, scaled by 163/301 and capped at 163dp. At
     * density 2 with 1080px offered: 932 * 163 / 301 = 504, capped to 326px, and the caption is
     * min(160, 326 - 114) = 160px. With 400px offered: 252 gives 136px, and the caption is
     * min(160, 22) = 22px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = (View.MeasureSpec.getSize(widthMeasureSpec) - dpToPx(74)).coerceAtLeast(0)
        val figureWidth = minOf(
            dpToPx(163),
            (availableWidth * 163f / 301f).toInt()
        )
        // Reassigned only on change, since setting layout params requests another layout. This
        // must happen before super.onMeasure so the children measure with the new widths.
        if (binding.figureSpace.layoutParams.width != figureWidth) {
            binding.figureSpace.layoutParams = binding.figureSpace.layoutParams.apply { width = figureWidth }
        }
        val captionWidth = minOf(dpToPx(80), (figureWidth - dpToPx(57)).coerceAtLeast(0))
        if (binding.figureCaption.layoutParams.width != captionWidth) {
            binding.figureCaption.layoutParams =
                binding.figureCaption.layoutParams.apply { width = captionWidth }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Selects the button and dims it to 60% while active. The view keeps no playback state, so the
     * caller must call this on both start and stop.
     */
    fun playback(active: Boolean) {
        binding.play.isSelected = active
        binding.play.alpha = if (active) 0.6f else 1f
    }
}
