/*
 * Renders a Src's markup text as a single line into a bitmap of the Src's size. The text is parsed
 * into styled runs, ellipsized to the bitmap width, measured for total width and vertical extent,
 * then drawn run by run from left to right. The one TextPaint is shared, so applyRunStyle is
 * reapplied before every measure and draw.
 */
package com.hf.hf_anim_player.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import com.hf.hf_anim_player.mix.Src

internal object BitmapUtil {

    fun createTxtBitmap(src: Src): Bitmap {
        val bW = src.w
        val bH = src.h
        // src.w and src.h must be positive, or createBitmap throws.
        val bl = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bl);
        val bRect = Rect(0, 0, bW, bH)
        val textPaint = TextPaint().apply {
            textSize = bRect.height() * 0.8f
            textAlign = Paint.Align.LEFT
            style = Paint.Style.FILL
            isAntiAlias = true
            color = src.color
        }

        val baseRuns: List<StyledTextRun> = HtmlTextParser.parse(src.txt)
        // Empty markup returns the blank bitmap and leaves useBitmapTextColor unchanged.
        if (baseRuns.isEmpty()) return bl

        // The measure lambda styles the paint for each run, so the ellipsizer compares real
        // per-run widths against the bitmap width.
        val runs: List<StyledTextRun> = StyledTextEllipsizer.ellipsize(baseRuns, bRect.width()) {
            run ->
            applyRunStyle(textPaint, src, run);
            textPaint.measureText(run.text)
        }
        src.useBitmapTextColor = HtmlTextParser.requiresBitmapColor(runs)
        if (runs.isEmpty()) return bl

        val totalWidth = measureTotalWidth(runs, src, textPaint)
        val (ascent, descent) = measureVerticalBounds(runs, src, textPaint)
        // Centers the combined top-to-bottom span vertically: with h=100, top -80 and bottom 20,
        // baseline = 50 + 40 - 10 = 80, so glyphs span 0 to 100.
        val baseline = bRect.centerY().toFloat() - ascent / 2f - descent / 2f

        // Alignment only moves the start x: CENTER with width 200 and total 120 starts at 40.
        var x = when (src.textAlign) {
            Src.TextAlign.LEFT -> bRect.left.toFloat()
            Src.TextAlign.RIGHT -> bRect.right.toFloat() - totalWidth
            Src.TextAlign.CENTER -> bRect.centerX().toFloat() - totalWidth / 2f
        }

        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        for (run in runs) {
            applyRunStyle(textPaint, src, run)
            val advance = textPaint.measureText(run.text)
            // The background covers this run's own ascent to descent, not the combined bounds.
            parseColorOrNull(run.backgroundColor)?.let { bg ->
                val metrics = textPaint.fontMetrics
                backgroundPaint.color = bg
                canvas.drawRect(x, baseline + metrics.ascent, x + advance, baseline + metrics.descent, backgroundPaint)
            }
            canvas.drawText(run.text, x, baseline, textPaint)
            x += advance
        }
        return bl
    }

    // 初始化一个空的bitmap
    fun createEmptyBitmap(): Bitmap {
        val b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        b.eraseColor(Color.TRANSPARENT)
        return b
    }

    private fun parseColorOrNull(value: String?): Int? {
        if (value.isNullOrBlank()) return null
        // Unparseable colors become null, so the run falls back to src.color or gets no
        // background.
        return runCatching { Color.parseColor(value) }.getOrNull()
    }

    private fun applyRunStyle(paint: TextPaint, src: Src, run: StyledTextRun) {
        // Without a run size, the fallback matches the 0.8 × height used at creation.
        paint.textSize = run.fontSizePx?.toFloat() ?: (src.h * 0.8f)
        val requestedWeight = run.fontWeight
            ?: if (src.style == Src.Style.BOLD) 700 else 400
        // API 28+ takes numeric weights clamped to 1..1000; older versions map 600 and above to
        // BOLD, otherwise NORMAL.
        paint.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.DEFAULT, requestedWeight.coerceIn(1, 1000), false)
        } else {
            Typeface.create(Typeface.DEFAULT, if (requestedWeight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
        paint.color = parseColorOrNull(run.color) ?: src.color
    }

    private fun measureTotalWidth(runs: List<StyledTextRun>, src: Src, paint: TextPaint): Float {
        var width = 0f
        for (run in runs) {
            applyRunStyle(paint, src, run)
            width += paint.measureText(run.text)
        }
        return width
    }

    private fun measureVerticalBounds(runs: List<StyledTextRun>, src: Src, paint: TextPaint): Pair<Float, Float> {
        var ascent = 0f
        var descent = 0f
        for (run in runs) {
            applyRunStyle(paint, src, run)
            val metrics = paint.fontMetrics
            // top is negative, so minOf keeps the greatest extent above the baseline; starting at
            // 0 keeps the baseline inside the bounds.
            ascent = minOf(ascent, metrics.top)
            descent = maxOf(descent, metrics.bottom)
        }
        return ascent to descent
    }
}
