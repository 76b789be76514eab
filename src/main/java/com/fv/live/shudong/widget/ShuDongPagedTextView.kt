/*
 * Draws a single page of a PagedTextLayout that was laid out beforehand, optionally scaled.
 * setPage stores the layout, clamps the page index and scale, sets the page text as the content
 * description and redraws; clearPage empties the view. onDraw shifts the whole text layout up so
 * the current page starts below the top padding, and clips away the lines after it.
 */
package com.fv.live.shudong.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

internal class ShuDongPagedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var layout: ShuDongCardLayout.PagedTextLayout? = null
    private var pageIndex: Int = 0
    private var renderScale: Float = 1f

    fun setPage(layout: ShuDongCardLayout.PagedTextLayout, pageIndex: Int, renderScale: Float = 1f) {
        this.layout = layout
        // The layout needs at least one page, because coerceIn throws on the empty range that an
        // empty page list gives.
        this.pageIndex = pageIndex.coerceIn(layout.pages.indices)
        // The scale never drops below 0.01.
        this.renderScale = renderScale.coerceAtLeast(0.01f)
        contentDescription = layout.pageText(this.pageIndex)
        invalidate()
    }

    fun clearPage() {
        layout = null
        renderScale = 1f
        contentDescription = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textLayout = layout ?: return
        val page = textLayout.pages[pageIndex]
        // A page with no lines draws nothing.
        if (page.endLineExclusive <= page.startLine) return
        // With padding 20, page top 400, bottom 700 and scale 0.5, the clip is (20 + 300) × 0.5 =
        // 160px, capped at the view height.
        val clipHeight = ((textLayout.topPaddingPx + page.bottom - page.top) * renderScale)
            .coerceAtMost(height.toFloat())
        canvas.save()
        canvas.clipRect(0f, 0f, width.toFloat(), clipHeight)
        canvas.scale(renderScale, renderScale)
        // This runs after scaling, so the offset is in unscaled layout pixels and moves the page's
        // top line to topPaddingPx.
        canvas.translate(0f, (textLayout.topPaddingPx - page.top).toFloat())
        textLayout.layout.draw(canvas)
        canvas.restore()
    }
}
