/*
 * Takes vertical drags away from its children while recyclerView is visible and reports the drag's
 * direction once for each intercepted gesture.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

class InterceptTouchFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    var recyclerView: View? = null

    var onInterceptListener: ((isUp: Boolean) -> Unit)? = null

    // 阈值，用来判断手势是否是竖向滑动，可根据需要调整
    private val interceptThreshold = 50

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下的初始点
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // 判断是否为竖向滑动（且在 RecyclerView 显示时）
                if (dy > dx + interceptThreshold) {
                    if (recyclerView?.visibility == VISIBLE) {
                        // 判断滑动方向：向上为 true，向下为 false
                        val isUp = ev.y - downY < 0
                        // Once true is returned, the children receive a cancel and later moves
                        // skip this method, so the listener fires only once per gesture.
                        onInterceptListener?.invoke(isUp)
                        // 拦截触摸事件，后续滑动由自身处理
                        return true
                    }
                }
            }
        }
        // 其他情况不拦截，交给子 View 处理
        return false
    }

}
