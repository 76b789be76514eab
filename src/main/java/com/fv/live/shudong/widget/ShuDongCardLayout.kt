/*
 * Lays out a post's text once with a StaticLayout at a fixed card size, then cuts its lines into
 * pages that each fit the card's content height. createCardPagedTextLayout picks the font size and
 * letter spacing from the text length and passes dp-converted sizes to paginate. paginate walks
 * the layout line by line and records each page's line range, character offsets and pixel top and
 * bottom. PagedTextLayout keeps the source, the layout and the pages together so callers can fetch
 * each page's text. cardTextSpec scales the text box for cards of other widths.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.math.max

object ShuDongCardLayout {

    /**
     * Reference card width; cardTextSpec divides by it to get its scale factor.
     */
    const val CARD_WIDTH_DP = 164f
    const val CARD_HEIGHT_DP = 217f

    /**
     * Covers lines startLine until endLineExclusive; the offsets index into the source text, and
     * top and bottom are layout pixels.
     */
    data class Page(
        val startLine: Int,
        val endLineExclusive: Int,
        val startOffset: Int,
        val endOffset: Int,
        val top: Int,
        val bottom: Int
    )

    data class CardTextSpec(
        val widthDp: Float,
        val heightDp: Float,
        val marginStartDp: Float,
        val marginTopDp: Float,
        val renderScale: Float
    )

    class PagedTextLayout(
        val source: String,
        val layout: StaticLayout,
        val pages: List<Page>,
        val topPaddingPx: Int
    ) {
        val pageCount: Int
            get() = pages.size

        /**
         * The index is clamped, so an out-of-range index gives the first or last page; paginate
         * always adds at least one page, so the range is never empty.
         */
        fun pageText(index: Int): String {
            val page = pages[index.coerceIn(pages.indices)]
            return source.substring(page.startOffset, page.endOffset).trimEnd('\n')
        }
    }

    /**
     * The 136 by 174 dp box matches the size createCardPagedTextLayout paginates at. For example,
     * a 328 dp card gives s = 2, a 272 by 348 dp box, margins of 28 and 43 dp, and renderScale 2.
     */
    fun cardTextSpec(cardWidthDp: Float): CardTextSpec {
        val s = cardWidthDp / CARD_WIDTH_DP
        return CardTextSpec(
            widthDp = 136f * s,
            heightDp = 174f * s,
            marginStartDp = 14f * s,
            marginTopDp = 21.5f * s,
            renderScale = s
        )
    }

    fun createCardPagedTextLayout(context: Context, value: String): PagedTextLayout {
        // Counts code points rather than chars, so a surrogate pair counts once toward the limit
        // of 35.
        val codePointCount = value.codePointCount(0, value.length)
        // Short text gets a larger font size and tighter letter spacing.
        val isShort = codePointCount <= 35
        val fontSizeSp = if (isShort) 22f else 13f
        val letterSpacingEm = if (isShort) 0.04f else 0.15f
        // Pages are always cut at the 164 dp card's text box, whatever width the card is later
        // shown at.
        return paginate(
            context = context,
            source = value,
            widthPx = dp(context, 136f),
            heightPx = dp(context, 174f),
            textColor = resolveTextColor(context),
            textSizeSp = fontSizeSp,
            lineSpacingExtraPx = dp(context, 6f).toFloat(),
            letterSpacingEm = letterSpacingEm,
            topPaddingPx = dp(context, 4f)
        )
    }

    fun paginate(
        context: Context,
        source: String,
        widthPx: Int,
        heightPx: Int,
        textColor: Int,
        textSizeSp: Float,
        lineSpacingExtraPx: Float,
        letterSpacingEm: Float,
        topPaddingPx: Int
    ): PagedTextLayout {
        val width = widthPx.coerceAtLeast(1)
        // Clamps the padding so at least one pixel of content height remains; for example,
        // heightPx 10 with padding 20 gives padding 9 and content height 1.
        val effectiveTopPadding = topPaddingPx.coerceIn(0, (heightPx - 1).coerceAtLeast(0))
        val contentHeight = (heightPx - effectiveTopPadding).coerceAtLeast(1)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = spToPx(context, textSizeSp)
            letterSpacing = letterSpacingEm
            // Falls back to the default typeface if getFont returns null.
            typeface = androidx.core.content.res.ResourcesCompat
                .getFont(context, com.hf.baselib.R.font.mf_yuan_hei_noncommercial_regular)
                ?: Typeface.DEFAULT
        }
        val layout = StaticLayout.Builder.obtain(source, 0, source.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .setLineSpacing(lineSpacingExtraPx, 1f)
            .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setJustificationMode(Layout.JUSTIFICATION_MODE_NONE)
            .build()
        // fontMetrics.bottom is the glyph extent below the baseline, rounded up. Taking the larger
        // of it and the line bottom makes the page bottom cover painted descent.
        val extraBottom = ceil(paint.fontMetrics.bottom.toDouble()).toFloat().toInt()
        val pages = mutableListOf<Page>()
        var startLine = 0
        while (startLine < layout.lineCount) {
            val pageTop = layout.getLineTop(startLine)
            var endLine = startLine
            var pageBottom = pageTop
            while (endLine < layout.lineCount) {
                val lineBot = layout.getLineBottom(endLine)
                val paintBot = layout.getLineBaseline(endLine) + extraBottom
                val candidateBottom = max(lineBot, paintBot)
                // The first line of a page is always taken, even if it is taller than the content
                // height. Later lines are left for the next page once they reach the content
                // height; reaching it exactly also counts. Example: with content height 100 and
                // line bottoms 40, 80 and 120, the page holds two lines and its bottom is 80.
                if (endLine > startLine && candidateBottom - pageTop >= contentHeight) break
                pageBottom = candidateBottom
                endLine += 1
                if (candidateBottom - pageTop >= contentHeight) break
            }
            // Makes each page hold at least one line, so startLine always advances and the loop
            // ends.
            if (endLine == startLine) endLine = startLine + 1
            pages += Page(
                startLine = startLine,
                endLineExclusive = endLine,
                startOffset = layout.getLineStart(startLine),
                endOffset = layout.getLineEnd(endLine - 1),
                top = pageTop,
                bottom = pageBottom
            )
            startLine = endLine
        }
        // If the layout produced no lines, one empty page keeps pageCount at least 1.
        if (pages.isEmpty()) {
            pages += Page(0, 0, 0, 0, 0, 0)
        }
        return PagedTextLayout(source, layout, pages, effectiveTopPadding)
    }

    /**
     * Truncates toward zero; for example, 21.5 dp at density 2.75 gives 59.125, which becomes 59
     * px.
     */
    fun dp(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density).toInt()

    fun dp(context: Context, value: Int): Int =
        (value * context.resources.displayMetrics.density).toInt()

    fun spToPx(context: Context, value: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            value,
            context.resources.displayMetrics
        )

    fun resolveTextColor(context: Context): Int =
        ContextCompat.getColor(context, com.hf.baselib.R.color.shudong_background_preview_text)
}
