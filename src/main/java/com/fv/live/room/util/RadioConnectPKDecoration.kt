package com.fv.live.room.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hf.baselib.utils.DensityUtil

/**
 * Spacing of the cross-room voice PK seat grid: a small gap around every seat.
 */
class RadioConnectPKDecoration : RecyclerView.ItemDecoration() {

    private val space = DensityUtil.dip2px(2f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
