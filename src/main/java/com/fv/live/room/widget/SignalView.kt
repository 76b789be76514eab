/*
 * Draws three white rounded bars whose heights rise and fall like a signal-strength icon. Each
 * bar's height is stored as a fraction of the view height in `barHeights`. `startAnimation` gives
 * every bar its own repeating animator that writes into that array and invalidates, and `onDraw`
 * turns the fractions into rectangles aligned to the bottom. Animators are cancelled by
 * `stopAnimation`, which also runs when the view leaves the window.
 */
package com.fv.live.room.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 自定义控件，用于显示类似手机信号状态的动画
 */
class SignalView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * These are the static heights shown before any animation; the animators overwrite them in
     * place.
     */
    private var barHeights = floatArrayOf(0.2f, 0.4f, 0.6f)
    private val animators = mutableListOf<ValueAnimator>()
    private val barRadius = 4f // 圆角半径

    /**
     * Cancelling here stops infinitely repeating animators from continuing to invalidate a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // Bars are 2dp wide with 4dp gaps. At density 3, bar 2 starts at 2 × 18 = 36px; with a
        // 30px-high view and a ratio of 0.6, its top is at 12px.
        val barWidth = 2 * resources.displayMetrics.density // 柱子宽度
        val barGap = 4 * resources.displayMetrics.density   // 柱子间距
        
        barHeights.forEachIndexed { index, heightRatio ->
            val left = index * (barWidth + barGap)
            val top = height * (1 - heightRatio)
            val bottom = height.toFloat()
            
            val rectF = RectF(left, top, left + barWidth, bottom)
            // 绘制带圆角的矩形
            canvas.drawRoundRect(rectF, barRadius, barRadius, paint)
        }
    }

    private fun onBarAnimationUpdate(signalView: SignalView, index: Int, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        signalView.barHeights[index] = value
        signalView.invalidate()
    }

    /**
     * 开始信号动画
     */
    fun startAnimation() {
        // Existing animators are cleared first, so repeated calls do not stack several animators
        // on the same bar.
        stopAnimation()
        
        barHeights.forEachIndexed { index, _ ->
            val animator = ValueAnimator.ofFloat(0.2f, 1.0f, 0.2f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                startDelay = index * 200L // 错开每个竖线的动画开始时间
                addUpdateListener { onBarAnimationUpdate(this@SignalView, index, it) }
            }
            animators.add(animator)
            animator.start()
        }
    }

    /**
     * 停止信号动画
     */
    fun stopAnimation() {
        // Clearing the list after cancelling lets a later `startAnimation` begin with no animators
        // left over.
        animators.forEach { it.cancel() }
        animators.clear()
    }
}
