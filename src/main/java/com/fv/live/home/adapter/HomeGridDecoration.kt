/*
 * Pins one adapter position to the top of a RecyclerView by drawing that item's view a second
 * time, over the list, from onDrawOver through drawHeader.
 */
package com.fv.live.home.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 吸顶悬浮的 RecyclerView ItemDecoration：在列表上层重绘 headerPosition 位置的条目
 */
class HomeGridDecoration : RecyclerView.ItemDecoration() {

    /**
     * Adapter position of the pinned item; isHeaderPosition compares against it, and it defaults
     * to the first item.
     */
    @JvmField
    var headerPosition: Int = 0


    //沉浸式悬浮头部布局。。。。。
    fun drawHeader(c: Canvas, parent: RecyclerView, header: View, top: Int, bottom: Int) {
        c.save()
        // View.draw paints at the canvas origin, so translating by top moves the copy to that
        // offset; save and restore keep the shift out of later drawing.
        c.translate(0f, top.toFloat())
        header.alpha = 1f
        header.draw(c)
        c.restore()
    }


    /**
     * 判断此位置上的view是否为Header
     *
     * @param position
     * @return
     */
    fun isHeaderPosition(position: Int): Boolean {
        return position == headerPosition
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = state.itemCount
        if (count == 0) {
            return
        }
        for (i in 0 until count) {
            val view = parent.layoutManager!!.findViewByPosition(i)
            if (view != null) {
                val bottom = view.bottom
                if (isHeaderPosition(i)) {
                    // Clamping holds the header at the top edge as it scrolls up: a view at top
                    // -40 is drawn at 0, one at 120 stays at 120.
                    val headerTop = Math.max(0, view.top)
                    val headBottom = Math.max(0, bottom)
                    drawHeader(c, parent, view, headerTop, headBottom)
                    break
                }
            }
        }
    }

}
