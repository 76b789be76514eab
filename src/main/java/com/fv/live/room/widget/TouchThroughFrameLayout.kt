/*
 * A FrameLayout whose touch handling can be switched off at runtime: while touchThrough is true,
 * events are refused before reaching this layout or its children.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchThroughFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) { // 继承自FrameLayout的自定义TouchThroughFrameLayout类

    var touchThrough: Boolean = false // 定义一个公共的布尔变量touchThrough，初始值为false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean { // 重写dispatchTouchEvent方法
        // Returning false for ACTION_DOWN lets the parent offer the event to other views, and the
        // rest of that gesture is not sent here.
        return if (touchThrough) { // 如果touchThrough为true
            false // 返回false，表示事件没有被处理，继续传递给下一个事件处理器
        } else {
            super.dispatchTouchEvent(ev) // 否则，调用父类的dispatchTouchEvent方法来处理事件
        }
    }
}
