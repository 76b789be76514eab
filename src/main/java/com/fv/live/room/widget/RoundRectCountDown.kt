/*
 * Draws a countdown as a white stroke that grows along a rounded-rectangle outline over a grey
 * outline, with centered text drawn on top. `onLayout` rebuilds the outline path and measures its
 * length. A `ValueAnimator` started by `startAnimation` drives `progress` from 0 to 1, and each
 * frame invalidates the view so `onDraw` can cut the matching segment out of the measured path. A
 * finish callback fires only when the animation runs to its end; `stopAnimation` cancels it.
 */
package com.fv.live.room.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 圆角矩形倒计时控件 - 自定义View实现
 */
class RoundRectCountDown @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Holds the animator from the latest `startAnimation` call so that `stopAnimation` can cancel
     * it.
     */
    private var animator: ValueAnimator? = null

    // 绘制参数
    private var progress = 0f
    /**
     * `bounds`, `progressPath` and `pathLength` are recomputed on each layout and read on each
     * draw.
     */
    private var bounds = RectF()
    private var progressPath = Path()
    private var pathLength = 0f

    // 样式参数
    private var cornerRadius = 20f // 圆角半径
    /**
     * Values are in raw pixels and are not scaled for density.
     */
    private val progressStrokeWidth = 4f   // 进度描边宽度

    private val backgroundStrokeWidth = 2f   // 背景描边宽度

    // 路径测量
    private val rectPath = Path()
    private val pathMeasure = PathMeasure()

    // 画笔
    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = progressStrokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFFFF")
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = backgroundStrokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#9F9C9B")
    }

    /**
     * Replaces the 20px default radius with 20sp converted to pixels, so the radius follows the
     * user's font scale.
     */
    init {
        // 将sp转换为px
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            context.resources.displayMetrics
        )
        gravity = Gravity.CENTER
    }

    /**
     * Runs on every animation frame. It copies the animated fraction into `progress` and sets the
     * text, size and color again each time, so callers cannot keep custom text while the countdown
     * runs.
     */
    private fun onProgressUpdate(countDown: RoundRectCountDown, animator: ValueAnimator) {
        countDown.progress = animator.animatedValue as Float
        countDown.textSize = 15f
        countDown.setTextColor(Color.WHITE)
        countDown.text = "自动进入直播间"
        countDown.invalidate()
    }

    /**
     * Insets the outline by the full `progressStrokeWidth` on every side. For example, a 200x60
     * view gives bounds of 4..196 horizontally and 4..56 vertically. The closed path's length is
     * then stored for `drawProgress`.
     */
    fun updatePath() {
        // 计算绘制区域，四周向内缩进描边宽度
        val halfStroke = progressStrokeWidth

        bounds.set(
            halfStroke,
            halfStroke,
            width - halfStroke,
            height - halfStroke
        )
        
        // 创建矩形路径
        rectPath.reset()
        rectPath.addRoundRect(
            bounds,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        // 测量路径长度
        pathMeasure.setPath(rectPath, true)
        pathLength = pathMeasure.length
    }

    private fun drawBackground(canvas: Canvas?) {
        canvas?.drawRoundRect(
            bounds,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )
    }

    /**
     * The drawn segment starts a quarter of the way along the path and covers `progress` of its
     * length. For example, with a length of 400 and progress 0.9, it starts at 100 and ends at
     * 460. Because that passes 400, the segment is drawn as 100..400 plus 0..60.
     */
    private fun drawProgress(canvas: Canvas?) {
        // 根据进度计算绘制的路径长度
        progressPath.reset()
        
        // 从路径长度四分之一处开始绘制
        val startOffset = pathLength * 0.25f
        val endOffset = startOffset + (pathLength * progress)

        // 处理路径可能跨越起点的情况
        @Suppress("KotlinConstantConditions")
        if (endOffset > pathLength) {
            // 如果超过起点，需要分两段绘制
            pathMeasure.getSegment(
                startOffset,
                pathLength,
                progressPath,
                true
            )
            // Adds the wrapped part from the path start up to `endOffset % pathLength`;
            // `getSegment` appends it to `progressPath`.
            pathMeasure.getSegment(
                0f,
                endOffset % pathLength,
                progressPath,
                true
            )
        } else {
            pathMeasure.getSegment(
                startOffset,
                endOffset,
                progressPath,
                true
            )
        }
        // 设置透明度
        progressPaint.alpha = 255  // 完全不透明

        canvas?.drawPath(progressPath, progressPaint)
    }

    /**
     * The outlines are drawn first so that `super.onDraw` paints the text above them.
     */
    override fun onDraw(canvas: Canvas) {

        // 绘制灰色背景圆角矩形
        drawBackground(canvas)
        // 绘制进度
        drawProgress(canvas)
        super.onDraw(canvas)
    }

    /**
     * The path depends on the measured width and height, so it is rebuilt after every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updatePath()
    }

    /**
     * 开始动画
     */
    fun startAnimation(time: Int, animatorListenerAdapter: AnimatorListenerAdapter, onCountdownFinishListener: OnCountdownFinishListener?) {
        // Animates from 0 to 1 at a constant rate, so after half the duration half of the outline
        // is drawn.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { onProgressUpdate(this@RoundRectCountDown, it) }
            addListener(object : AnimatorListenerAdapter() {
                // Set on cancel, because a cancelled animator still delivers `onAnimationEnd`.
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!canceled) {
                        onCountdownFinishListener?.onCountdownFinish()
                    }
                }
            })
            // The caller's adapter is added after the internal one and receives every event,
            // including the end that follows a cancel.
            addListener(animatorListenerAdapter)
            // `time` is in seconds; for example, 5 gives 5000ms.
            duration = (time * 1000).toLong()
            start()
        }
    }
    
    /**
     * 停止动画
     */
    fun stopAnimation() {
        // cancel() also delivers onAnimationEnd; the finish listener added in startAnimation
        // skips it after a cancel, so it fires only on completion.
        animator?.cancel()
    }
    
    /**
     * 倒计时完成的回调接口
     */
    interface OnCountdownFinishListener {
        /**
         * 倒计时完成时调用
         */
        fun onCountdownFinish()
    }
    
}
