/*
 * Draws a divider Drawable after each attached RecyclerView child except the last, and reserves
 * matching space below or to the right of every item. The init block reads
 * android:attr/listDivider and the orientation into this class's own fields, and every override
 * reads those fields instead of the superclass state. onDraw picks drawVertical when orientation
 * equals VERTICAL and drawHorizontal for any other value, and getItemOffsets uses the same test.
 * setDrawable replaces the theme drawable for all later draws and offsets.
 */
package com.hf.baselib.recyclerview.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDivider(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation) {

    val HORIZONTAL = DividerItemDecoration.HORIZONTAL
    val VERTICAL = DividerItemDecoration.VERTICAL
    private val logTag = "DividerItem"
    private val attrs = intArrayOf(android.R.attr.listDivider)

    private var divider: Drawable? = null


    /**
     * Set from the constructor argument in init; any value other than VERTICAL is treated as
     * horizontal.
     */
    private  var orientation: Int = 0

    /**
     * Scratch rect reused for each child's decorated bounds, so drawing does not allocate per
     * child.
     */
    private val bounds = Rect()

    init {
        this.DividerItemDecoration(context, orientation)
    }

    /**
     * Looks up the theme divider, logs a warning when the theme lacks one, releases the
     * TypedArray, then stores the orientation. Without a divider, onDraw draws nothing and
     * getItemOffsets reserves nothing until setDrawable is called.
     */
    fun DividerItemDecoration(context: Context, orientation: Int) {
        val a = context.obtainStyledAttributes(attrs)
        divider = a.getDrawable(0)
        if (divider == null) {
            Log.w(
                logTag,
                "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        a.recycle()
        setOrientation(orientation)
    }

    override fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    override fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getDrawable(): Drawable? {
        return divider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the line spans only the padded width and the canvas is clipped to the
        // padded area, so lines of partly scrolled children stay out of the padding; otherwise the
        // line spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // The last attached child gets no line, so nothing is drawn under the final visible
            // item.
            if (i == childCount - 1) {
                continue
            }

            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The line's bottom edge is the child's decorated bottom plus its rounded
            // translationY; for example, a bottom of 300 and a translationY of 12.4 give bottom
            // 312, and a 2px-high drawable gives top 310.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            if (i == childCount - 1) {
                continue
            }
            val child = parent.getChildAt(i)
            parent.getLayoutManager()!!.getDecoratedBoundsWithMargins(child, bounds)

            // Horizontal lines sit at the child's right edge shifted by translationX and extend
            // left by the drawable's intrinsic width.
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider!!.intrinsicWidth

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item reserves space, the last one included: for example, a 2px-high divider adds
        // 2px below each item in vertical mode, and otherwise the intrinsic width is added on the
        // right.
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }
}
