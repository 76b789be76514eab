package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * dx and dy are measured from the down point in pixels. The end of a gesture is reported as
     * (0, 0, true).
     */
    var onGestureListener: ((dx: Float, dy: Float, up: Boolean) -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = 10f  // 最小滑动阈值

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ev.action is compared unmasked, so a second finger going down or up matches no branch.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // 记录起始点，允许后续事件传递以便判断是否竖滑
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // 当竖直方向滑动明显大于水平方向滑动时，拦截事件
                if (Math.abs(dy) > Math.abs(dx) + touchSlop) {
                    // 拦截后，通过 onGestureListener 向上传递滑动距离
                    onGestureListener?.invoke(dx, dy, false)
                    // Once this returns true, onInterceptTouchEvent is not called again for this
                    // gesture. The up callback below therefore comes only from gestures that were
                    // never intercepted; intercepted gestures are reported from onTouchEvent.
                    return true // 拦截事件
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 触发滑动结束回调
                onGestureListener?.invoke(0f, 0f, true)
            }
        }
        // 未拦截则传递事件给子View
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                onGestureListener?.invoke(event.x - downX, event.y - downY, false)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onGestureListener?.invoke(0f, 0f, true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
