/*
 * Places up to nine RecyclerView items at fixed positions taken from a table of points, with no
 * scrolling. Each adapter position uses the point with the same index. Every layout pass scraps
 * all children and then adds them back in order. If there are more items than points, no child is
 * laid out at all.
 */
package com.fv.live.room.widget

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import com.hf.baselib.utils.DensityUtil

class RadioLoveLayoutManager(space: Int) : RecyclerView.LayoutManager() {
    /**
     * The index here is the adapter position. Only x is shifted by space. For example, with space
     * 10 on a screen where dip2px doubles its input, item 0 goes to (10+144, 0) = (154, 0).
     */
    private val points = arrayListOf(
        Point(space + DensityUtil.dip2px(72.0f), 0),
        Point(space + DensityUtil.dip2px(70.0f), DensityUtil.dip2px(100.0f)),
        Point(space, DensityUtil.dip2px(142.0f)),
        Point(space + DensityUtil.dip2px(5.0f), DensityUtil.dip2px(227.0f)),
        Point(space + DensityUtil.dip2px(75.0f), DensityUtil.dip2px(268.0f)),
        Point(space + DensityUtil.dip2px(187.0f), DensityUtil.dip2px(268.0f)),
        Point(space + DensityUtil.dip2px(257.0f), DensityUtil.dip2px(227.0f)),
        Point(space + DensityUtil.dip2px(262.0f), DensityUtil.dip2px(142.0f)),
        Point(space + DensityUtil.dip2px(190.0f), DensityUtil.dip2px(100.0f))
    )

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Auto-measure lets a wrap_content RecyclerView size itself from the bounds of the children
     * placed in onLayoutChildren.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty adapter or a pre-layout pass returns early, so predictive animations get no
        // separate layout.
        if (state.itemCount == 0 || state.isPreLayout) {
            return
        }
        // All attached views are scrapped, so each pass rebuilds the children from scratch.
        detachAndScrapAttachedViews(recycler)
        layoutItems(recycler)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        // With more than nine items this block is skipped, and the children scrapped above are not
        // added back.
        if (itemCount <= this.points.size) {
            for (index in 0 until itemCount) {
                val view = recycler.getViewForPosition(index)
                addView(view)
                // Children are measured with no space used, so their wrap_content size is kept as
                // is.
                measureChildWithMargins(view, 0, 0)
                val width = view.measuredWidth
                val height = view.measuredHeight
                val point = this.points[index]
                val x = point.x
                val y = point.y
                // The point is the top-left corner, including decorations, and the child keeps its
                // measured size.
                layoutDecorated(view, x, y, x + width, y + height)
            }
        }
    }
}
