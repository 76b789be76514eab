/*
 * Draws banner page indicators from two drawables given in XML: one for the current page and one
 * for the others. With one page or less, or with either drawable missing, it falls back to the
 * base indicator's drawing and measuring. Measuring and drawing share one layout rule: each slot
 * is as wide as the wider drawable, with the indicator space between slots.
 */
package com.hf.baselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.hf.baselib.R
import com.youth.banner.indicator.BaseIndicator
import kotlin.math.max

class BannerHorizontalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(
    context, attrs, defStyleAttr
) {
    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    /**
     * The row is centered horizontally. For example, with widths 8 and 20, space 6 and 3 pages,
     * each slot is 20 and the total is 26*3-6 = 72, so a 100px view starts at 14. Each drawable is
     * drawn at its own size from the left and top of its slot.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.getIndicatorSize()
        if (count <= 1) {
            return
        }
        if (normalDrawable == null || selectedDrawable == null) {
            return
        }

        val normalWidth = normalDrawable!!.getIntrinsicWidth()
        val selectedDrawableWidth = selectedDrawable!!.getIntrinsicWidth()
        val totalWidth = (max(normalWidth, selectedDrawableWidth)
                + config.getIndicatorSpace()) * count - config.getIndicatorSpace()
        var startX = (getWidth() - totalWidth) / 2f

        for (i in 0..<count) {
            val drawable = if (config.getCurrentPosition() == i) selectedDrawable else normalDrawable
            drawable?.setBounds(
                startX.toInt(),
                0,
                (startX + drawable.getIntrinsicWidth()).toInt(),
                drawable.getIntrinsicHeight()
            )
            drawable?.draw(canvas)
            startX += (max(normalWidth, selectedDrawableWidth) + config.getIndicatorSpace()).toFloat()
        }
    }

    /**
     * Uses the same total width as onDraw, written as slots plus gaps. The height is the taller
     * drawable, so the view wraps the indicators exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count= config.getIndicatorSize()
        if (count <= 1) {
            return
        }
        if (normalDrawable == null || selectedDrawable == null) {
            return
        }

        val normalWidth = normalDrawable!!.getIntrinsicWidth()
        val selectedDrawableWidth = selectedDrawable!!.getIntrinsicWidth()
        val normalHeight = normalDrawable!!.getIntrinsicHeight()
        val selectedDrawableHeight = selectedDrawable!!.getIntrinsicHeight()
        val totalWidth =
            max(normalWidth, selectedDrawableWidth) * count + config.getIndicatorSpace() * (count - 1)
        setMeasuredDimension(totalWidth, max(normalHeight, selectedDrawableHeight))
    }

    /**
     * Reads both drawables once at construction; recycle returns the TypedArray after use.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator)
        normalDrawable = array.getDrawable(R.styleable.BannerIndicator_normal_drawable)
        selectedDrawable = array.getDrawable(R.styleable.BannerIndicator_selected_drawable)
        array.recycle()
    }
}
