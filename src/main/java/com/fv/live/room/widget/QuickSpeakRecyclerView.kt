/*
 * A RecyclerView that fades its right 13 dp to transparent while more content lies to the right,
 * and that controls when its parent may take over touch. The gradient is rebuilt on each size
 * change and drawn in dispatchDraw over an offscreen copy of the children.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class QuickSpeakRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 13 dp in pixels, which is 39 px at density 3.
     */
    private val fadeWidth = resources.displayMetrics.density * 13f
    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fadeShader: Shader? = null

    init {
        // DST_IN keeps drawn pixels in proportion to the paint's alpha, so white keeps them and
        // transparent erases them.
        fadePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0) {
            fadeShader = null
            return
        }
        // On a view narrower than the fade, the gradient starts at 0 instead of off-screen.
        val startX = (w - fadeWidth).coerceAtLeast(0f)
        fadeShader = LinearGradient(
            startX,
            0f,
            w.toFloat(),
            0f,
            Color.WHITE,
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        val shader = fadeShader
        // No fade once the list is scrolled to its right end.
        if (shader != null && canScrollHorizontally(1)) {
            // The offscreen layer limits the erasing to the children, leaving whatever lies behind
            // the view intact.
            val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            super.dispatchDraw(canvas)
            fadePaint.shader = shader
            val left = (width - fadeWidth).coerceAtLeast(0f)
            canvas.drawRect(left, 0f, width.toFloat(), height.toFloat(), fadePaint)
            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The pair ends at true, so the parent cannot intercept the start of a gesture.
                parent.requestDisallowInterceptTouchEvent(false)
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The parent stays blocked after the list leaves its start and may intercept while
                // the list is at its start.
                parent.requestDisallowInterceptTouchEvent(false)
                // 决定是否交给父布局处理上下滑动
                parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(-1))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 触摸结束时释放容器拦截
                parent.requestDisallowInterceptTouchEvent(true)
                // Ending at false lets the parent intercept the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
