/*
 * Draws a countdown as a text view with a dark rounded-rectangle outline and a yellow stroke that
 * grows around the outline as progress goes from 0 to 1. Each layout rebuilds the outline path and
 * measures its length. onDraw then draws the outline, the progress segment cut from that path, and
 * finally the text. startAnimation moves progress linearly over the given number of seconds and
 * redraws on every frame. When it ends, it notifies the finish listener and then the caller's
 * listener.
 */
package com.fv.live.wallpaper.weight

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

class RoundRectCountDown : AppCompatTextView {
    /**
     * The value is given in sp and turned into pixels by the constructors. For example, 25 at a
     * scale of 2 gives 50px.
     */
    var cornerRadius = 25f
    /**
     * Sets both the progress line width and how far the outline is inset from the view edges.
     */
    private val strokeWidth = 4f
    private val innerStrokeWidth = 2f
    private var rect = RectF()
    private var progress = 0f
    private var progressPath = Path()
    private val roundRectPath = Path()
    /**
     * Zero until the first layout, so nothing is traced before then.
     */
    private var pathLength = 0f
    private val pathMeasure = PathMeasure()
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    var animator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            cornerRadius,
            context.resources.displayMetrics
        )
        initPaints()
        this.gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            cornerRadius,
            context.resources.displayMetrics
        )
        initPaints()
        this.gravity = Gravity.CENTER

    }

    private fun updatePath() {
        // The inset keeps the stroke from being clipped. For example, a 200x100 view gives the
        // rect (4, 4, 196, 96).
        rect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
        roundRectPath.reset()
        roundRectPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Forcing the path closed makes the length cover the whole loop.
        pathMeasure.setPath(roundRectPath, true)
        pathLength = pathMeasure.length
    }

    private fun drawBackground(canvas: Canvas?) {
        canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

    }

    private fun drawProgress(canvas: Canvas?) {
        progressPath.reset()
        val start = pathLength * 0.25f;
        // For example, with a length of 400, progress starts at 100. At progress 0.9, finalPos is
        // 460, so the code draws 100 to 400 and then 0 to 60, which is 360, or 0.9 of the loop.
        val finalPos = start + progress * pathLength;
        // 如果 finalPos > pathLength，我们需要把路径分两部分画
        if (finalPos > pathLength) {
            // Each segment starts with its own moveTo, so the two pieces are not joined by a stray
            // line.
            pathMeasure.getSegment(start, pathLength, progressPath, true)
            pathMeasure.getSegment(0f, finalPos % pathLength, progressPath, true)
        } else {
            pathMeasure.getSegment(start, finalPos, progressPath, true)
        }

        progressPaint.alpha = 255
        canvas?.drawPath(progressPath, progressPaint)
    }

    private fun initPaints() {
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = strokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = Color.parseColor("#F6FA00")

        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.isAntiAlias = true
        backgroundPaint.strokeWidth = innerStrokeWidth
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = Color.parseColor("#1c1c1c")

    }

    /**
     * The text is drawn last so it sits on top of both strokes.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawProgress(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The path is rebuilt on every layout so the outline follows size changes.
        updatePath()
    }

    override fun onDetachedFromWindow() {
        // Cancelling a running animator also delivers onAnimationEnd, so the finish listener fires
        // here too.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun startAnimation(
        time: Int,
        listener: AnimatorListenerAdapter,
        finishListener: OnCountdownFinishListener?
    ) {
        // Listeners are dropped before cancel so the old run's end callback cannot report a finish
        // for this new countdown.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                // A float text size is read as sp. The text properties are set again on every
                // frame.
                textSize = 15f
                setTextColor(Color.WHITE)
                text = "生成中"
                invalidate()
            }
            // This listener is added before the caller's, so onCountdownFinish runs first.
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    finishListener?.onCountdownFinish()
                }
            })
            addListener(listener)
            // The time is in seconds, so a value of 3 gives 3000 ms.
            duration = time * 1000L
            start()
        }
    }

    fun stopAnimation() {
        // This keeps the listeners, so the finish callback and the caller's end callback still
        // run.
        animator?.cancel()
    }

    interface OnCountdownFinishListener {
        fun onCountdownFinish()
    }
}
