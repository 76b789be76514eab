/*
 * Raises the drag distance a ViewPager2 needs before it starts paging, by editing the private slop
 * of its inner RecyclerView.
 */
package com.fv.live.room.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 脱敏 Viewpager2
 *      通过反射把内部 RecyclerView 的 mTouchSlop 放大为 3 倍, 失败时忽略
 */

object ViewPagerUtil {

    //脱敏
    fun desensitization(viewPager: ViewPager2) {
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // The current value is read and then multiplied, so each further call on the same
            // pager scales it again.
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField[recyclerView] = touchSlop * 3
        } catch (e: Exception) {

        }
    }

}
